/*
 * Declares the typed binding for the course list screen's layout. It exposes the layout's views as
 * final fields, holds the view model and click-event handler variables, and offers static inflate
 * and bind factories that return a concrete subclass. The views are fixed once by the constructor
 * from what the subclass has looked up, while the setters are abstract so the subclass can mark
 * what changed and schedule a rebind. A caller inflates or binds first, then sets the event and
 * view model before the bindings are applied.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.coursesList.CourseListViewModel;
import com.renrador.luoyiwangluo.activities.coursesList.CoursewareListActivity;

public abstract class ActivityCouseListBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatTextView inputSearch;

  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View top;

  /**
   * Only written through the subclass's setViewModel, which also marks it dirty; getViewModel just
   * reads it back, so it is null until a view model is set.
   */
  @Bindable
  protected CourseListViewModel mViewModel;

  @Bindable
  protected CoursewareListActivity.CoursewareListEvent mEvent;

  /**
   * _localFieldCount tells the base class how many observed fields it keeps listeners for; each
   * view argument is stored as given, so the subclass must pass them in this parameter order.
   */
  protected ActivityCouseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, ViewPager container, AppCompatImageView imgClear,
      AppCompatImageView imgSearch, AppCompatTextView inputSearch, ConstraintLayout search,
      TabLayout tabs, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.container = container;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.search = search;
    this.tabs = tabs;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable CourseListViewModel viewModel);

  @Nullable
  public CourseListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable CoursewareListActivity.CoursewareListEvent event);

  @Nullable
  public CoursewareListActivity.CoursewareListEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component from DataBindingUtil, which is null
    // unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params for the inflated root; with
    // true the root is added to it.
    return ViewDataBinding.<ActivityCouseListBinding>inflateInternal(inflater, R.layout.activity_couse_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is neither attached nor given parent layout
    // params; the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityCouseListBinding>inflateInternal(inflater, R.layout.activity_couse_list, null, false, component);
  }

  public static ActivityCouseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view; the cast relies on the view
    // having come from this same layout.
    return (ActivityCouseListBinding)bind(component, view, R.layout.activity_couse_list);
  }
}
