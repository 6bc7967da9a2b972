/*
 * Declares the typed view holder for the inner directory fragment layout. Eight views, including a
 * LabsView, two lists and three text views, are fixed at construction, and an InnerDirViewModel is
 * the one bindable variable. The static inflate and bind overloads route through ViewDataBinding
 * with the layout fragment_inner_dir, falling back to DataBindingUtil's default component when
 * none is given.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.innerSource.fragments.InnerDirViewModel;
import com.renrador.selfview.LabsView;

public abstract class FragmentInnerDirBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout4;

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

  @Bindable
  protected InnerDirViewModel mViewModel;

  /**
   * Each view reference is assigned once here and stays final, so the subclass must locate all
   * eight views before calling this constructor.
   */
  protected FragmentInnerDirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayout4, Guideline guideline, LabsView labs,
      AppCompatTextView numberContent, RecyclerView rcDetail, RecyclerView rcPrimary,
      AppCompatTextView search, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout4 = frameLayout4;
    this.guideline = guideline;
    this.labs = labs;
    this.numberContent = numberContent;
    this.rcDetail = rcDetail;
    this.rcPrimary = rcPrimary;
    this.search = search;
    this.title = title;
  }

  /**
   * Abstract so the concrete binding can mark the view model dirty and request a rebind when it
   * changes.
   */
  public abstract void setViewModel(@Nullable InnerDirViewModel viewModel);

  @Nullable
  public InnerDirViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInnerDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInnerDirBinding>inflateInternal(inflater, R.layout.fragment_inner_dir, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInnerDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated without a parent and is not attached.
    return ViewDataBinding.<FragmentInnerDirBinding>inflateInternal(inflater, R.layout.fragment_inner_dir, null, false, component);
  }

  public static FragmentInnerDirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInnerDirBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout: the base bind looks up the binding for
    // fragment_inner_dir and the result is cast to this type.
    return (FragmentInnerDirBinding)bind(component, view, R.layout.fragment_inner_dir);
  }
}
