/*
 * Holds typed references to the activity_item_add_to_course layout's views, among them submit and
 * voirReview text views beside the tab, pager and back views, plus a bindable view model and add
 * event handler. Each inflate and bind overload passes this layout's id to ViewDataBinding to
 * build an instance bound to it. Setting the two variables is left abstract for a subclass that
 * applies them to the views.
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
import com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseActivity;
import com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseViewModel;

public abstract class ActivityItemAddToCourseBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView noteTitle;

  @NonNull
  public final ViewPager pager;

  /**
   * Text view held under the name submit; only the layout and a subclass decide what it shows or
   * does.
   */
  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final View top;

  /**
   * Text view held under the name voirReview, stored like the other views for direct access.
   */
  @NonNull
  public final AppCompatTextView voirReview;

  /**
   * Set through the abstract setViewModel and returned by getViewModel; it is null until assigned.
   */
  @Bindable
  protected ItemAddToCourseViewModel mViewModel;

  /**
   * Returned by getEvent; it holds the add event handler given to setEvent.
   */
  @Bindable
  protected ItemAddToCourseActivity.AddEvent mEvent;

  /**
   * Gets eight views already located by a subclass; _localFieldCount is how many observable fields
   * that subclass may register.
   */
  protected ActivityItemAddToCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionView, AppCompatImageView back, AppCompatTextView noteTitle,
      ViewPager pager, AppCompatTextView submit, TabLayout tab, View top,
      AppCompatTextView voirReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.noteTitle = noteTitle;
    this.pager = pager;
    this.submit = submit;
    this.tab = tab;
    this.top = top;
    this.voirReview = voirReview;
  }

  public abstract void setViewModel(@Nullable ItemAddToCourseViewModel viewModel);

  @Nullable
  public ItemAddToCourseViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ItemAddToCourseActivity.AddEvent event);

  @Nullable
  public ItemAddToCourseActivity.AddEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component; with a null root and attachToRoot false the view is not
   * attached.
   */
  @NonNull
  public static ActivityItemAddToCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemAddToCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemAddToCourseBinding>inflateInternal(inflater, R.layout.activity_item_add_to_course, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, suiting an activity's content view.
   */
  @NonNull
  public static ActivityItemAddToCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemAddToCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityItemAddToCourseBinding>inflateInternal(inflater, R.layout.activity_item_add_to_course, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from activity_item_add_to_course.
   */
  public static ActivityItemAddToCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemAddToCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityItemAddToCourseBinding)bind(component, view, R.layout.activity_item_add_to_course);
  }
}
