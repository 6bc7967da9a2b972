/*
 * Holds typed references to the views of the activity_obtain_roll_call layout, plus two bindable
 * variables: a view model and a click-event handler. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding using that layout resource. The library then returns
 * the binding that matches the layout. The abstract setters are implemented by the subclass, which
 * decides when views refresh. Callers inflate or bind first, then set the view model and event,
 * and can read both back through the getters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallActivity;
import com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallViewModel;

/**
 * 活动签到UI
 * @see ObtainRollCallActivity
 */
public abstract class ActivityObtainRollCallBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null; the subclass constructor fills them from views
   * already located in the inflated tree.
   */
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatTextView all;

  @NonNull
  public final AppCompatTextView arrive;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView early;

  @NonNull
  public final AppCompatTextView escape;

  @NonNull
  public final AppCompatTextView late;

  @NonNull
  public final ConstraintLayout layoutAll;

  @NonNull
  public final AppCompatTextView leave;

  @NonNull
  public final RecyclerView rcUserCall;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final View top;

  /**
   * Written by the subclass setter, which also marks it changed and schedules a rebind; the getter
   * just returns the stored reference.
   */
  @Bindable
  protected ObtainRollCallViewModel mViewModel;

  @Bindable
  protected ObtainRollCallActivity.ObtainEvent mEvent;

  /**
   * Takes views already located by the subclass and the number of observable fields it will watch,
   * which is one for this layout.
   */
  protected ActivityObtainRollCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatTextView all, AppCompatTextView arrive, AppCompatImageView back,
      AppCompatTextView early, AppCompatTextView escape, AppCompatTextView late,
      ConstraintLayout layoutAll, AppCompatTextView leave, RecyclerView rcUserCall,
      AppCompatTextView submit, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.all = all;
    this.arrive = arrive;
    this.back = back;
    this.early = early;
    this.escape = escape;
    this.late = late;
    this.layoutAll = layoutAll;
    this.leave = leave;
    this.rcUserCall = rcUserCall;
    this.submit = submit;
    this.top = top;
  }

  /**
   * Passing null clears the model; on the next bind the top view's height then becomes 0.
   */
  public abstract void setViewModel(@Nullable ObtainRollCallViewModel viewModel);

  @Nullable
  public ObtainRollCallViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ObtainRollCallActivity.ObtainEvent event);

  @Nullable
  public ObtainRollCallActivity.ObtainEvent getEvent() {
    return mEvent;
  }

  /**
   * Inflates under the given parent with the default binding component; attachToRoot decides
   * whether the root view is added to that parent.
   */
  @NonNull
  public static ActivityObtainRollCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObtainRollCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityObtainRollCallBinding>inflateInternal(inflater, R.layout.activity_obtain_roll_call, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a
   * window or container itself.
   */
  @NonNull
  public static ActivityObtainRollCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObtainRollCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObtainRollCallBinding>inflateInternal(inflater, R.layout.activity_obtain_roll_call, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_obtain_roll_call and uses the default binding
   * component.
   */
  @NonNull
  public static ActivityObtainRollCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObtainRollCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityObtainRollCallBinding)bind(component, view, R.layout.activity_obtain_roll_call);
  }
}
