/*
 * Exposes the views of the homework list layout and two bound variables, a view model and a click
 * event handler, through one typed object; a concrete subclass fills the fields and applies the
 * bindings. Callers get an instance from inflate or bind, which both resolve the
 * activity_my_homework layout and hand the work to the data binding library. They then pass in the
 * view model and the event through the setters.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkActivity;
import com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkViewModel;
import com.renrador.selfview.fixedPager.FixedPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every view field is final and is assigned once in the constructor, so a binding keeps the same
 * view instances for as long as it exists.
 */
public abstract class ActivityMyHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView none;

  @NonNull
  public final RecyclerView rcListHomework;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final View top;

  @NonNull
  public final FixedPager vpImg;

  /**
   * Returned by getViewModel and assigned by the subclass setter, which also marks the bindings
   * that depend on it as needing a rebind.
   */
  @Bindable
  protected MyHomeworkViewModel mViewModel;

  @Bindable
  protected MyHomeworkActivity.MyHomeworkEvent mEvent;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the view arguments
   * arrive already located in the inflated hierarchy.
   */
  protected ActivityMyHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView none, RecyclerView rcListHomework,
      SmartRefreshLayout srRefresh, View top, FixedPager vpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.none = none;
    this.rcListHomework = rcListHomework;
    this.srRefresh = srRefresh;
    this.top = top;
    this.vpImg = vpImg;
  }

  /**
   * Abstract so that the implementation can both store the value and schedule a rebind; a null
   * value is accepted.
   */
  public abstract void setViewModel(MyHomeworkViewModel viewModel);

  @Nullable
  public MyHomeworkViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(MyHomeworkActivity.MyHomeworkEvent event);

  @Nullable
  public MyHomeworkActivity.MyHomeworkEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the library's default binding component; with attachToRoot false, the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyHomeworkBinding>inflateInternal(inflater, R.layout.activity_my_homework, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyHomeworkBinding>inflateInternal(inflater, R.layout.activity_my_homework, null, false, component);
  }

  /**
   * Wraps a view already inflated from the activity_my_homework layout instead of creating a new
   * one.
   */
  public static ActivityMyHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyHomeworkBinding)bind(component, view, R.layout.activity_my_homework);
  }
}
