/*
 * Gives typed access to the views of the activity_courseware_cover layout and to its two bindable
 * variables, a view model and a click event, plus static factories that inflate or attach that
 * layout. The constructor assigns each view handle once, so the handles never change for the life
 * of the binding. The view model and event live in protected fields that only a subclass writes,
 * through the abstract setters, while the getters here just read them back. Each inflate or bind
 * overload without a component forwards to the one that takes DataBindingUtil's default component,
 * and that one passes the layout id to the base class.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.coursewareCover.CoursewareCoverActivity;
import com.renrador.luoyiwangluo.activities.coursewareCover.CoursewareCoverViewModel;

/**
 * Abstract, so callers get an instance only through the inflate or bind factories below, which
 * return the concrete subclass that the base class builds for this layout.
 */
public abstract class ActivityCoursewareCoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addToShelf;

  @NonNull
  public final AppCompatImageView authorIcon;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final CardView back;

  @NonNull
  public final AppCompatTextView btnDownload;

  @NonNull
  public final AppCompatTextView btnRead;

  @NonNull
  public final CardView cdBtn;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final ConstraintLayout gAuthor;

  @NonNull
  public final ConstraintLayout gDescription;

  @NonNull
  public final ConstraintLayout gLabs;

  @NonNull
  public final ConstraintLayout gTitle;

  @NonNull
  public final ConstraintLayout groupBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView inputDescription;

  @NonNull
  public final AppCompatTextView labName;

  @NonNull
  public final AppCompatTextView labThing;

  @NonNull
  public final LinearLayout lineThing;

  @NonNull
  public final RecyclerView listSuggest;

  @NonNull
  public final CardView more;

  @NonNull
  public final AppCompatTextView pup;

  @NonNull
  public final View top;

  @NonNull
  public final AppCompatTextView txvAdd;

  @NonNull
  public final AppCompatTextView txvDe;

  @NonNull
  public final AppCompatTextView txvName;

  @NonNull
  public final AppCompatTextView txvSuggest;

  /**
   * Written only by the subclass's setViewModel, which also marks the binding dirty, so assigning
   * this field directly would leave the views showing stale values.
   */
  @Bindable
  protected CoursewareCoverViewModel mViewModel;

  /**
   * Holds the event handler whose onEvent is wired to the clickable views, and like mViewModel it
   * is written only through setEvent.
   */
  @Bindable
  protected CoursewareCoverActivity.CoverEvent mEvent;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The subclass must
   * pass the views in exactly this parameter order, because each argument is stored into the field
   * of the same name.
   */
  protected ActivityCoursewareCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addToShelf, AppCompatImageView authorIcon, AppCompatTextView authorName,
      CardView back, AppCompatTextView btnDownload, AppCompatTextView btnRead, CardView cdBtn,
      AppCompatImageView cover, ConstraintLayout gAuthor, ConstraintLayout gDescription,
      ConstraintLayout gLabs, ConstraintLayout gTitle, ConstraintLayout groupBottom,
      Guideline guideline, AppCompatTextView inputDescription, AppCompatTextView labName,
      AppCompatTextView labThing, LinearLayout lineThing, RecyclerView listSuggest, CardView more,
      AppCompatTextView pup, View top, AppCompatTextView txvAdd, AppCompatTextView txvDe,
      AppCompatTextView txvName, AppCompatTextView txvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToShelf = addToShelf;
    this.authorIcon = authorIcon;
    this.authorName = authorName;
    this.back = back;
    this.btnDownload = btnDownload;
    this.btnRead = btnRead;
    this.cdBtn = cdBtn;
    this.cover = cover;
    this.gAuthor = gAuthor;
    this.gDescription = gDescription;
    this.gLabs = gLabs;
    this.gTitle = gTitle;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.inputDescription = inputDescription;
    this.labName = labName;
    this.labThing = labThing;
    this.lineThing = lineThing;
    this.listSuggest = listSuggest;
    this.more = more;
    this.pup = pup;
    this.top = top;
    this.txvAdd = txvAdd;
    this.txvDe = txvDe;
    this.txvName = txvName;
    this.txvSuggest = txvSuggest;
  }

  /**
   * Implementations must store the value, flag the view-model part as dirty and request a rebind;
   * a null value clears every bound view.
   */
  public abstract void setViewModel(@Nullable CoursewareCoverViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null before any call.
   */
  @Nullable
  public CoursewareCoverViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable CoursewareCoverActivity.CoverEvent event);

  @Nullable
  public CoursewareCoverActivity.CoverEvent getEvent() {
    return mEvent;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityCoursewareCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Consider migrating to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursewareCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The default-component overload leads here, and the result is built from
    // R.layout.activity_courseware_cover, so any other layout id would not yield this binding
    // type.
    return ViewDataBinding.<ActivityCoursewareCoverBinding>inflateInternal(inflater, R.layout.activity_courseware_cover, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityCoursewareCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Consider migrating to {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursewareCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which is the same as the three-argument inflate with no parent.
    return ViewDataBinding.<ActivityCoursewareCoverBinding>inflateInternal(inflater, R.layout.activity_courseware_cover, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_courseware_cover layout, and the result
   * is cast to this type.
   */
  @NonNull
  public static ActivityCoursewareCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Consider migrating to {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCoursewareCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up or creates the binding for this view and layout id, and the cast
    // narrows that result to this class.
    return (ActivityCoursewareCoverBinding)bind(component, view, R.layout.activity_courseware_cover);
  }
}
