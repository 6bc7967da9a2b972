/*
 * Declares the binding type for the submit-homework layout. It holds the bindable view model and
 * event, and exposes six views: actionView, back, inputDescription, rcPics, submit and top. Its
 * factories either inflate R.layout.activity_submit_homework or bind an existing view. Subclasses
 * implement the setters, and the getters return the last stored values.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkActivity;
import com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkViewModel;

public abstract class ActivitySubmitHomeworkBinding extends ViewDataBinding {
  /**
   * Written by the subclass setters; getViewModel only reads it.
   */
  @Bindable
  protected SubmitHomeworkViewModel mViewModel;
  @Bindable
  protected SubmitHomeworkActivity.SubmitEvent mEvent;
  /**
   * View references are assigned once in the constructor and stay fixed for the binding's life.
   */
  public final View actionView;
  public final AppCompatImageView back;
  public final AppCompatEditText inputDescription;
  public final RecyclerView rcPics;
  public final AppCompatTextView submit;
  public final View top;
  /**
   * The view arguments arrive in the order the subclass casts them from its bindings array;
   * _localFieldCount is the number of observable slots.
   */
  protected ActivitySubmitHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatEditText inputDescription,
      RecyclerView rcPics, AppCompatTextView submit, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.inputDescription = inputDescription;
    this.rcPics = rcPics;
    this.submit = submit;
    this.top = top;
  }
  public abstract void setViewModel(@Nullable SubmitHomeworkViewModel viewModel);
  public SubmitHomeworkViewModel getViewModel() {
    return mViewModel;
  }
  public abstract void setEvent(@Nullable SubmitHomeworkActivity.SubmitEvent event);
  public SubmitHomeworkActivity.SubmitEvent getEvent() {
    return mEvent;
  }
  @NonNull
  public static ActivitySubmitHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySubmitHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_submit_homework into root, attaching it only if attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivitySubmitHomeworkBinding>inflateInternal(inflater, R.layout.activity_submit_homework, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySubmitHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySubmitHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, no layout params come from a parent.
    return ViewDataBinding.<ActivitySubmitHomeworkBinding>inflateInternal(inflater, R.layout.activity_submit_homework, null, false, component);
  }
  @NonNull
  public static ActivitySubmitHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySubmitHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_submit_homework.
    return (ActivitySubmitHomeworkBinding)bind(component, view, R.layout.activity_submit_homework);
  }
}
