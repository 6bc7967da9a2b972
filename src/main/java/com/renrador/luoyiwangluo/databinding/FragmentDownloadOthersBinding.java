/*
 * Gives typed access to the views of the fragment_download_others layout and to the two variables
 * the layout reads: a DownloadOthersViewModel and a DownloadOthersFragment.DownloadEvent. Every
 * static inflate and bind method ends in a ViewDataBinding helper that is keyed by that layout id
 * and returns the concrete binding for it. The concrete subclass implements the abstract setters.
 * A caller first inflates or binds, then sets the view model and event. Each getter returns the
 * last value set, or null before any set.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersFragment;
import com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The view fields are final and set once in the constructor. Only the two bindable variables
 * change over the object's life.
 */
public abstract class FragmentDownloadOthersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatTextView btnAll;

  @NonNull
  public final AppCompatImageView btnAllChosen;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatTextView countSize;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final ConstraintLayout frameLayout10;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. The subclass also reads
   * it when it refreshes the views.
   */
  @Bindable
  protected DownloadOthersViewModel mViewModel;

  @Bindable
  protected DownloadOthersFragment.DownloadEvent mEvent;

  /**
   * Receives views that the subclass has already located in the inflated tree. _localFieldCount is
   * the number of observable slots the subclass will watch.
   */
  protected FragmentDownloadOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomView, AppCompatTextView btnAll, AppCompatImageView btnAllChosen,
      AppCompatTextView btnEdit, AppCompatTextView countSize, AppCompatTextView delete,
      ConstraintLayout frameLayout10, RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnAll = btnAll;
    this.btnAllChosen = btnAllChosen;
    this.btnEdit = btnEdit;
    this.countSize = countSize;
    this.delete = delete;
    this.frameLayout10 = frameLayout10;
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable DownloadOthersViewModel viewModel);

  @Nullable
  public DownloadOthersViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable DownloadOthersFragment.DownloadEvent event);

  @Nullable
  public DownloadOthersFragment.DownloadEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component, so this is the form callers normally use.
   */
  @NonNull
  public static FragmentDownloadOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentDownloadOthersBinding>inflateInternal(inflater, R.layout.fragment_download_others, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the layout's root gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentDownloadOthersBinding>inflateInternal(inflater, R.layout.fragment_download_others, null, false, component);
  }

  /**
   * For a view already inflated from fragment_download_others, such as a fragment's view.
   */
  public static FragmentDownloadOthersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is fragment_download_others.
    return (FragmentDownloadOthersBinding)bind(component, view, R.layout.fragment_download_others);
  }
}
