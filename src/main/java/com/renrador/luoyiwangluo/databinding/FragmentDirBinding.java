/*
 * Typed handle for the fragment_dir layout. It exposes a guideline, a LabsView, the primary and
 * detail RecyclerViews and three text views, plus one bindable DirViewModel slot. Every static
 * factory leads to ViewDataBinding with R.layout.fragment_dir: inflate creates the views, while
 * bind attaches to views already inflated from that layout. The view model is handed in through
 * the abstract setViewModel, which a concrete subclass supplies.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.courseAddContent.fragments.DirViewModel;
import com.renrador.selfview.LabsView;

public abstract class FragmentDirBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LabsView labs;

  @NonNull
  public final AppCompatTextView numberContent;

  @NonNull
  public final RecyclerView rcDetail;

  @NonNull
  public final RecyclerView rcPrimary;

  @NonNull
  public final AppCompatTextView search;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until the subclass setter stores a view model. getViewModel returns whatever is stored.
   */
  @Bindable
  protected DirViewModel mViewModel;

  protected FragmentDirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LabsView labs, AppCompatTextView numberContent, RecyclerView rcDetail,
      RecyclerView rcPrimary, AppCompatTextView search, AppCompatTextView title) {
    // The fields are final, so a binding keeps the same view instances for its whole life.
    // Swapping views means making a new binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.labs = labs;
    this.numberContent = numberContent;
    this.rcDetail = rcDetail;
    this.rcPrimary = rcPrimary;
    this.search = search;
    this.title = title;
  }

  public abstract void setViewModel(DirViewModel viewModel);

  public DirViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dir into the given parent only if attachToRoot is true. Otherwise the
    // parent supplies layout params only.
    return ViewDataBinding.<FragmentDirBinding>inflateInternal(inflater, R.layout.fragment_dir, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentDirBinding>inflateInternal(inflater, R.layout.fragment_dir, null, false, component);
  }

  public static FragmentDirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDirBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist. The cast assumes they were inflated from fragment_dir.
    return (FragmentDirBinding)bind(component, view, R.layout.fragment_dir);
  }
}
