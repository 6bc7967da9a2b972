/*
 * Declares the views and bindable variables of the home-school detail layout, plus static
 * factories that inflate the layout or bind an existing view to it. A concrete subclass implements
 * setViewModel and setEvent and performs the view updates in its executeBindings. Each inflate and
 * bind overload that takes no component uses DataBindingUtil's default component, then hands
 * activity_home_school_detail to the data binding library.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailActivity;
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivityHomeSchoolDetailBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is assigned once in the constructor and is final.
   */
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View top;

  @NonNull
  public final FixedPager vp;

  /**
   * Read by the subclass's executeBindings. Change it through setViewModel so the binding is
   * marked dirty; assigning the field alone does not trigger a rebind.
   */
  @Bindable
  protected HomeSchoolDetailViewModel mViewModel;

  @Bindable
  protected HomeSchoolDetailActivity.HomeSchoolDetailEvent mEvent;

  /**
   * The view parameters follow the alphabetical order of the field names, and the subclass must
   * pass views in that order. actionView and top are both plain Views, so swapping them would
   * still compile.
   */
  protected ActivityHomeSchoolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, TabLayout tabs, View top, FixedPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.tabs = tabs;
    this.top = top;
    this.vp = vp;
  }

  /**
   * The subclass stores the value and schedules a rebind rather than updating views immediately.
   */
  public abstract void setViewModel(@Nullable HomeSchoolDetailViewModel viewModel);

  @Nullable
  public HomeSchoolDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable HomeSchoolDetailActivity.HomeSchoolDetailEvent event);

  @Nullable
  public HomeSchoolDetailActivity.HomeSchoolDetailEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityHomeSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home_school_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. The binding is returned either
    // way.
    return ViewDataBinding.<ActivityHomeSchoolDetailBinding>inflateInternal(inflater, R.layout.activity_home_school_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSchoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home_school_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return ViewDataBinding.<ActivityHomeSchoolDetailBinding>inflateInternal(inflater, R.layout.activity_home_school_detail, null, false, component);
  }

  @NonNull
  public static ActivityHomeSchoolDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeSchoolDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_home_school_detail. The cast assumes the library returns
    // this binding type for it.
    return (ActivityHomeSchoolDetailBinding)bind(component, view, R.layout.activity_home_school_detail);
  }
}
