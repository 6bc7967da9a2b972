/*
 * Declares the binding for fragment_schedule with public final handles to the AppCompatImageView
 * image and the SmartRefreshLayout srRefresh. It also holds two bindable variables, a
 * ScheduleFragment.ScheduleEvent and a ScheduleViewModel. Their setters are abstract, so an
 * implementation decides how a new value reaches the views; the getters only return the protected
 * fields, which are null until set. Static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those twins call inflateInternal
 * or bind with R.layout.fragment_schedule.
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

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleFragment;
import com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Layout binding for fragment_schedule: the timetable image, which opens the preview through the
 * event, and the refresh layout.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Assigned by the implementation's setEvent and read back unchanged by getEvent.
   */
  @Bindable
  protected ScheduleFragment.ScheduleEvent mEvent;

  @Bindable
  protected ScheduleViewModel mViewModel;

  /**
   * Called by an implementation with the views it looked up; the count is passed on to
   * ViewDataBinding unchanged.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.srRefresh = srRefresh;
  }

  public abstract void setEvent(@Nullable ScheduleFragment.ScheduleEvent event);

  @Nullable
  public ScheduleFragment.ScheduleEvent getEvent() {
    return mEvent;
  }

  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false keeps it detached, while root, if given,
    // shapes its layout parameters.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller adds binding.getRoot() to a view tree.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_schedule and casts the result.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
