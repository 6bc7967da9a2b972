/*
 * Declares the typed view handles and the two bound variables for the activity_video_list layout,
 * among them a ViewPager, a TabLayout and several image and text views. The constructor sets the
 * view fields once. The event handler and view model sit in protected fields that only the
 * abstract setters of the concrete binding change. Every inflate overload and both bind methods
 * pass the activity_video_list layout id to ViewDataBinding, which chooses that concrete class.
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
import com.renrador.luoyiwangluo.activities.videoList.VideoListActivity;
import com.renrador.luoyiwangluo.activities.videoList.VideoListViewModel;

public abstract class ActivityVideoListBinding extends ViewDataBinding {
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
   * Stored by the concrete setEvent and returned as is by getEvent; null until set.
   */
  @Bindable
  protected VideoListActivity.VideoListEvent mEvent;

  /**
   * Stored by the concrete setViewModel and returned as is by getViewModel; null until set.
   */
  @Bindable
  protected VideoListViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the view arguments come from
   * the inflated layout and are stored unchanged.
   */
  protected ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Implementations store the handler and schedule a rebind.
   */
  public abstract void setEvent(@Nullable VideoListActivity.VideoListEvent event);

  @Nullable
  public VideoListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model and schedule a rebind of the expressions that depend on it.
   */
  public abstract void setViewModel(@Nullable VideoListViewModel viewModel);

  @Nullable
  public VideoListActivity.VideoListEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding matched to it; root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<ActivityVideoListBinding>inflateInternal(inflater, R.layout.activity_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view unattached, without layout
    // params from any parent.
    return ViewDataBinding.<ActivityVideoListBinding>inflateInternal(inflater, R.layout.activity_video_list, null, false, component);
  }

  public static ActivityVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the binding mapper for the class registered for activity_video_list and wraps the
    // existing view hierarchy; the cast relies on that mapping.
    return (ActivityVideoListBinding)bind(component, view, R.layout.activity_video_list);
  }
}
