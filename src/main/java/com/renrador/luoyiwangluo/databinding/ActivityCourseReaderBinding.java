/*
 * Declares the typed view handles and two bindable variables, a CourseReaderViewModel and a
 * CourseReaderActivity.ReaderEvent, for the activity_course_reader layout. It also offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_course_reader.
 * The binding library then supplies the concrete subclass, which implements the abstract setters
 * and pushes values into the views.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.courseReader.CourseReaderActivity;
import com.renrador.luoyiwangluo.activities.courseReader.CourseReaderViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivityCourseReaderBinding extends ViewDataBinding {

  @Bindable
  protected CourseReaderViewModel mViewModel;

  /**
   * Holds the last click handler given to setEvent; the getter only reads this field back, so it
   * reflects whatever the subclass setter stored.
   */
  @Bindable
  protected CourseReaderActivity.ReaderEvent mEvent;

  /**
   * These handles are final and assigned once in the constructor from views the subclass has
   * already found in the inflated tree.
   */
  public final ConstraintLayout actionView;

  public final AppCompatImageView back;

  public final AppCompatTextView blackWhite;

  public final ConstraintLayout bottom;

  public final AppCompatTextView catalog;

  public final AppCompatTextView changeColor;

  public final FrameLayout containerOverly;

  public final AppCompatTextView description;

  public final AppCompatImageView eyes;

  public final AppCompatTextView grid;

  public final FrameLayout gridOverly;

  public final AppCompatImageView more;

  public final FixedPager pager;

  public final RecyclerView rcCatalog;

  public final AppCompatTextView showOrient;

  public final View top;

  /**
   * Receives the views in a fixed order chosen by the subclass; _localFieldCount is the number of
   * observable slots the subclass may watch for changes.
   */
  protected ActivityCourseReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionView, AppCompatImageView back, AppCompatTextView blackWhite,
      ConstraintLayout bottom, AppCompatTextView catalog, AppCompatTextView changeColor,
      FrameLayout containerOverly, AppCompatTextView description, AppCompatImageView eyes,
      AppCompatTextView grid, FrameLayout gridOverly, AppCompatImageView more, FixedPager pager,
      RecyclerView rcCatalog, AppCompatTextView showOrient, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.blackWhite = blackWhite;
    this.bottom = bottom;
    this.catalog = catalog;
    this.changeColor = changeColor;
    this.containerOverly = containerOverly;
    this.description = description;
    this.eyes = eyes;
    this.grid = grid;
    this.gridOverly = gridOverly;
    this.more = more;
    this.pager = pager;
    this.rcCatalog = rcCatalog;
    this.showOrient = showOrient;
    this.top = top;
  }

  /**
   * The subclass implementation must store the value, mark the binding dirty and schedule a
   * rebind, or the views will not reflect the new model.
   */
  public abstract void setViewModel(@Nullable CourseReaderViewModel viewModel);

  @Nullable
  public CourseReaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable CourseReaderActivity.ReaderEvent event);

  @Nullable
  public CourseReaderActivity.ReaderEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default component held by DataBindingUtil, so callers that do not pass one share the
   * same application-wide component.
   */
  @NonNull
  public static ActivityCourseReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag has the usual LayoutInflater meaning: when true, the inflated tree is
    // added to root as a child.
    return ViewDataBinding.<ActivityCourseReaderBinding>inflateInternal(inflater, R.layout.activity_course_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ActivityCourseReaderBinding>inflateInternal(inflater, R.layout.activity_course_reader, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_course_reader instead of inflating a new
   * one.
   */
  public static ActivityCourseReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for this layout id is of this type.
    return (ActivityCourseReaderBinding)bind(component, view, R.layout.activity_course_reader);
  }
}
