/*
 * Declares the typed view references and the two bindable variables for the course creation
 * layout, along with static factories that inflate or bind that layout. The factories without a
 * component argument forward DataBindingUtil's default component to the overloads that take one. A
 * concrete subclass supplies setViewModel and setEvent.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateActivity;
import com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateViewModel;

/**
 * Each final view field is set once by the subclass constructor from its bindings array and is
 * marked non-null.
 */
public abstract class ActivityCourseCreateBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView btnAddTeacher;

  @NonNull
  public final AppCompatTextView btnComplete;

  @NonNull
  public final CardView cdCover;

  @NonNull
  public final GridLayout gcTeacher;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final ConstraintLayout layoutTeacher;

  @NonNull
  public final View top;

  @NonNull
  public final AppCompatTextView txvT;

  /**
   * Written only by the subclass setters, which also mark the binding dirty; getViewModel just
   * returns the current value without triggering an update.
   */
  @Bindable
  protected CourseCreateViewModel mViewModel;

  @Bindable
  protected CourseCreateActivity.CreateEvent mEvent;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, passed straight
   * through to ViewDataBinding.
   */
  protected ActivityCourseCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView btnAddTeacher,
      AppCompatTextView btnComplete, CardView cdCover, GridLayout gcTeacher,
      AppCompatImageView imgCover, AppCompatEditText inputName, ConstraintLayout layoutTeacher,
      View top, AppCompatTextView txvT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.btnAddTeacher = btnAddTeacher;
    this.btnComplete = btnComplete;
    this.cdCover = cdCover;
    this.gcTeacher = gcTeacher;
    this.imgCover = imgCover;
    this.inputName = inputName;
    this.layoutTeacher = layoutTeacher;
    this.top = top;
    this.txvT = txvT;
  }

  /**
   * The subclass stores the value and schedules a rebind; null is accepted, leaving the bound
   * texts and visibility without a source.
   */
  public abstract void setViewModel(@Nullable CourseCreateViewModel viewModel);

  @Nullable
  public CourseCreateViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable CourseCreateActivity.CreateEvent event);

  @Nullable
  public CourseCreateActivity.CreateEvent getEvent() {
    return mEvent;
  }

  /**
   * root may be null; with attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityCourseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseCreateBinding>inflateInternal(inflater, R.layout.activity_course_create, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller must place the binding's root view
   * itself.
   */
  @NonNull
  public static ActivityCourseCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseCreateBinding>inflateInternal(inflater, R.layout.activity_course_create, null, false, component);
  }

  /**
   * Binds an already inflated activity_course_create view tree using the default component.
   */
  public static ActivityCourseCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseCreateBinding)bind(component, view, R.layout.activity_course_create);
  }
}
