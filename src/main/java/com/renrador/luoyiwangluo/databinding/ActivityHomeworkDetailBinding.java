/*
 * Declares the views and bindable variables of the homework detail layout (a
 * HomeworkDetailViewModel and a HomeworkDetailActivity.DetailEvent), with static factories that
 * inflate the layout or bind an existing view to it. Callers reach views through the public final
 * fields, which the constructor fills once. A concrete subclass implements setViewModel and
 * setEvent and decides which views the variables drive. Overloads without a component use
 * DataBindingUtil's default component, and every path hands activity_homework_detail to the data
 * binding library.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailActivity;
import com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailViewModel;
import com.renrador.selfview.NineGridLayout;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivityHomeworkDetailBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is assigned once from the constructor and never reassigned.
   */
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView btnDownload;

  @NonNull
  public final AppCompatTextView chosen;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final AppCompatTextView countMemText;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * fragmentContainer is a plain ViewPager, unlike vpImg, which is a FixedPager.
   */
  @NonNull
  public final ViewPager fragmentContainer;

  /**
   * The guidelines are exposed like any other view in the layout.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView homeworkT;

  @NonNull
  public final AppCompatTextView imageVoirOrient;

  @NonNull
  public final AppCompatTextView nameCreate;

  /**
   * others is a NineGridLayout from the com.renrador.selfview package.
   */
  @NonNull
  public final NineGridLayout others;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView textCreate;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView timeCreate;

  @NonNull
  public final AppCompatTextView timeLeft;

  @NonNull
  public final View top;

  @NonNull
  public final FixedPager vpImg;

  /**
   * Change it only through setViewModel so the subclass can mark its bindings dirty. The getter
   * just returns the current value.
   */
  @Bindable
  protected HomeworkDetailViewModel mViewModel;

  @Bindable
  protected HomeworkDetailActivity.DetailEvent mEvent;

  /**
   * The view arguments follow the alphabetical order of the field names. Many share the type
   * AppCompatTextView, so a subclass that passes two of them in swapped order still compiles but
   * exposes the wrong views.
   */
  protected ActivityHomeworkDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionView, AppCompatImageView back, AppCompatTextView btnDownload,
      AppCompatTextView chosen, AppCompatTextView content, ConstraintLayout countLayout,
      AppCompatTextView countMemText, View divider, View divider2, ViewPager fragmentContainer,
      Guideline guideline1, Guideline guideline2, AppCompatTextView homeworkT,
      AppCompatTextView imageVoirOrient, AppCompatTextView nameCreate, NineGridLayout others,
      AppCompatTextView status, ConstraintLayout statusLayout, AppCompatTextView submitBtn,
      TabLayout tabs, AppCompatTextView textCreate, AppCompatTextView textName,
      AppCompatTextView timeCreate, AppCompatTextView timeLeft, View top, FixedPager vpImg) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.btnDownload = btnDownload;
    this.chosen = chosen;
    this.content = content;
    this.countLayout = countLayout;
    this.countMemText = countMemText;
    this.divider = divider;
    this.divider2 = divider2;
    this.fragmentContainer = fragmentContainer;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.homeworkT = homeworkT;
    this.imageVoirOrient = imageVoirOrient;
    this.nameCreate = nameCreate;
    this.others = others;
    this.status = status;
    this.statusLayout = statusLayout;
    this.submitBtn = submitBtn;
    this.tabs = tabs;
    this.textCreate = textCreate;
    this.textName = textName;
    this.timeCreate = timeCreate;
    this.timeLeft = timeLeft;
    this.top = top;
    this.vpImg = vpImg;
  }

  /**
   * Abstract so the subclass can set the dirty bits tied to the view model.
   */
  public abstract void setViewModel(@Nullable HomeworkDetailViewModel viewModel);

  @Nullable
  public HomeworkDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, for the click event.
   */
  public abstract void setEvent(@Nullable HomeworkDetailActivity.DetailEvent event);

  @Nullable
  public HomeworkDetailActivity.DetailEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null if none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_homework_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is inflated with root's layout params but not added to
    // root.
    return ViewDataBinding.<ActivityHomeworkDetailBinding>inflateInternal(inflater, R.layout.activity_homework_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_homework_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<ActivityHomeworkDetailBinding>inflateInternal(inflater, R.layout.activity_homework_detail, null, false, component);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeworkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_homework_detail layout. The cast relies on the
    // library returning this binding type.
    return (ActivityHomeworkDetailBinding)bind(component, view, R.layout.activity_homework_detail);
  }
}
