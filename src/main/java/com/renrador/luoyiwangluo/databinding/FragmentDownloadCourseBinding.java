/*
 * Declares the typed view handles and two bindable variables, a view model and a click event
 * handler, for the course download fragment layout, with static inflate and bind helpers. The view
 * fields are assigned once in the constructor and never reassigned. The variables are readable
 * here but are written only through the abstract setters left to a concrete subclass. Helpers
 * without a component argument delegate to the overloads that take one, supplying
 * DataBindingUtil's default component.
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
import com.renrador.luoyiwangluo.activities.download.fragments.courses.DownloadCourseFragment;
import com.renrador.luoyiwangluo.activities.download.fragments.courses.DownloadCourseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDownloadCourseBinding extends ViewDataBinding {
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
   * Written by setViewModel; getViewModel returns it unchanged, and it stays null until a view
   * model is set.
   */
  @Bindable
  protected DownloadCourseViewModel mViewModel;

  /**
   * Handler typed to DownloadCourseFragment.DownloadEvent; getEvent returns null until setEvent
   * supplies one.
   */
  @Bindable
  protected DownloadCourseFragment.DownloadEvent mEvent;

  protected FragmentDownloadCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomView, AppCompatTextView btnAll,
      AppCompatImageView btnAllChosen, AppCompatTextView btnEdit, AppCompatTextView countSize,
      AppCompatTextView delete, ConstraintLayout frameLayout10, RecyclerView rcList,
      SmartRefreshLayout srRefresh) {
    // _localFieldCount tells the base class how many observed LiveData slots the subclass uses.
    // The view arguments are stored exactly as given.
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

  /**
   * Implementations are expected to store the value and request a rebind; this class only declares
   * the contract.
   */
  public abstract void setViewModel(@Nullable DownloadCourseViewModel viewModel);

  @Nullable
  public DownloadCourseViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable DownloadCourseFragment.DownloadEvent event);

  @Nullable
  public DownloadCourseFragment.DownloadEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static FragmentDownloadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the layout is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.fragment_download_course, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_download_course under root and returns a binding
    // of this type for the resulting views.
    return ViewDataBinding.<FragmentDownloadCourseBinding>inflateInternal(inflater, R.layout.fragment_download_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.fragment_download_course, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<FragmentDownloadCourseBinding>inflateInternal(inflater, R.layout.fragment_download_course, null, false, component);
  }

  public static FragmentDownloadCourseBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDownloadCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_download_course; bind is given that
    // layout id to find the matching binding.
    return (FragmentDownloadCourseBinding)bind(component, view, R.layout.fragment_download_course);
  }
}
