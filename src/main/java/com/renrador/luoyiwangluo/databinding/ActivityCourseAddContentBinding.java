/*
 * Holds references to the views of the activity_course_add_content layout, plus two bound inputs:
 * a course-add-content view model and an AddEvent click handler. A concrete subclass supplies the
 * views through the constructor and implements the two setters, which write the protected fields
 * and schedule a rebind. The static inflate and bind methods create or attach a binding for that
 * layout, and the shorter overloads pass the default binding component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentActivity;
import com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentViewModel;

public abstract class ActivityCourseAddContentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected CourseAddContentViewModel mViewModel;

  /**
   * Handler whose click callback the subclass attaches to clickable views; null leaves those views
   * without a listener.
   */
  @Bindable
  protected CourseAddContentActivity.AddEvent mEvent;

  public final View actionView;

  public final AppCompatImageView back;

  public final AppCompatTextView lookAlreadySelect;

  public final ViewPager pager;

  public final AppCompatTextView submit;

  public final TabLayout tab;

  public final View top;

  /**
   * _localFieldCount is the number of observable values the subclass watches; each view argument
   * is stored in a final field, so the references cannot change after construction.
   */
  protected ActivityCourseAddContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView lookAlreadySelect, ViewPager pager,
      AppCompatTextView submit, TabLayout tab, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.lookAlreadySelect = lookAlreadySelect;
    this.pager = pager;
    this.submit = submit;
    this.tab = tab;
    this.top = top;
  }

  /**
   * Abstract so the subclass can record which input changed before rebinding.
   */
  public abstract void setViewModel(@Nullable CourseAddContentViewModel viewModel);

  @Nullable
  public CourseAddContentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable CourseAddContentActivity.AddEvent event);

  @Nullable
  public CourseAddContentActivity.AddEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityCourseAddContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAddContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to resolve layout parameters, and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<ActivityCourseAddContentBinding>inflateInternal(inflater, R.layout.activity_course_add_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseAddContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAddContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityCourseAddContentBinding>inflateInternal(inflater, R.layout.activity_course_add_content, null, false, component);
  }

  public static ActivityCourseAddContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseAddContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_course_add_content.
    return (ActivityCourseAddContentBinding)bind(component, view, R.layout.activity_course_add_content);
  }
}
