/*
 * Holds references to the 18 views of the activity_course layout, plus two bound inputs: a course
 * view model and a CourseEvent handler. A concrete subclass passes the views in through the
 * constructor and implements both setters, which write the protected fields and schedule a rebind.
 * The static inflate and bind methods create a binding for the layout or attach one to existing
 * views, and the shorter overloads pass the default binding component.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.course.CourseActivity;
import com.renrador.luoyiwangluo.activities.course.CourseViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivityCourseBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; getViewModel returns it and gives null until one is
   * set.
   */
  @Bindable
  protected CourseViewModel mViewModel;

  /**
   * Event handler supplied by the activity; it stays null until setEvent is called.
   */
  @Bindable
  protected CourseActivity.CourseEvent mEvent;

  public final View actionView;

  public final AppBarLayout appbar;

  public final AppCompatImageView back;

  public final AppCompatTextView btnDownload;

  public final CardView cdCover;

  public final AppCompatTextView imageVoirOrient;

  public final AppCompatImageView imgBg;

  public final AppCompatImageView imgCover;

  public final AppCompatTextView manager;

  public final AppCompatTextView master;

  public final AppCompatImageView more;

  public final AppCompatTextView name;

  public final ViewPager pager;

  public final AppCompatImageView shadow;

  public final TabLayout tab;

  public final View top;

  public final AppCompatTextView txvName;

  public final FixedPager vpImg;

  /**
   * Every view argument is stored once in a final field, so these references stay fixed for the
   * life of the binding; _localFieldCount is the number of observable values the subclass watches.
   */
  protected ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppBarLayout appbar, AppCompatImageView back, AppCompatTextView btnDownload,
      CardView cdCover, AppCompatTextView imageVoirOrient, AppCompatImageView imgBg,
      AppCompatImageView imgCover, AppCompatTextView manager, AppCompatTextView master,
      AppCompatImageView more, AppCompatTextView name, ViewPager pager, AppCompatImageView shadow,
      TabLayout tab, View top, AppCompatTextView txvName, FixedPager vpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.appbar = appbar;
    this.back = back;
    this.btnDownload = btnDownload;
    this.cdCover = cdCover;
    this.imageVoirOrient = imageVoirOrient;
    this.imgBg = imgBg;
    this.imgCover = imgCover;
    this.manager = manager;
    this.master = master;
    this.more = more;
    this.name = name;
    this.pager = pager;
    this.shadow = shadow;
    this.tab = tab;
    this.top = top;
    this.txvName = txvName;
    this.vpImg = vpImg;
  }

  /**
   * Abstract so the subclass can mark the view model input dirty before rebinding.
   */
  public abstract void setViewModel(@Nullable CourseViewModel viewModel);

  @Nullable
  public CourseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass decides which views receive this handler.
   */
  public abstract void setEvent(@Nullable CourseActivity.CourseEvent event);

  @Nullable
  public CourseActivity.CourseEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // views are added to it.
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, null, false, component);
  }

  public static ActivityCourseBinding bind(@NonNull View view) {
    // For a view that was inflated from activity_course without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view belongs to activity_course.
    return (ActivityCourseBinding)bind(component, view, R.layout.activity_course);
  }
}
