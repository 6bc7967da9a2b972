/*
 * Gives typed access to the fragment_course layout: public fields for the course list and its
 * pull-to-refresh layout, a bindable CourseViewModel and a bindable CourseFragment.CourseEvent,
 * plus static factories that inflate the layout or attach to an inflated view. Each factory hands
 * the fragment_course layout id to ViewDataBinding, and the subclass implements both setters.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseFragment;
import com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcCourse;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected CourseViewModel mViewModel;

  /**
   * Stored by setEvent in the subclass; getEvent returns it, or null before any is set.
   */
  @Bindable
  protected CourseFragment.CourseEvent mEvent;

  protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcCourse, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcCourse = rcCourse;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable CourseViewModel viewModel);

  @Nullable
  public CourseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Unlike setViewModel, the subclass's version only stores the value, so nothing in the layout is
   * rebound when it changes.
   */
  public abstract void setEvent(@Nullable CourseFragment.CourseEvent event);

  @Nullable
  public CourseFragment.CourseEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, attachToRoot false: the root comes back unattached for the caller to place.
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, null, false, component);
  }

  public static FragmentCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of a fragment_course layout, which the cast depends on.
    return (FragmentCourseBinding)bind(component, view, R.layout.fragment_course);
  }
}
