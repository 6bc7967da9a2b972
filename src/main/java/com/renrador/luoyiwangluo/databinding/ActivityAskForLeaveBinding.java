/*
 * Declares the views and bindable variables of the ask-for-leave layout, plus the factory methods
 * that create a binding for it. The constructor receives each view already located by a subclass
 * and stores it in a final field. The view-model and event setters are abstract, so a subclass
 * decides how a new value schedules a rebind. The inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_ask_for_leave. They use
 * DataBindingUtil's default component unless one is passed.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveActivity;
import com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveViewModel;

public abstract class ActivityAskForLeaveBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatTextView askTime;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView btnSetAskTime;

  @NonNull
  public final AppCompatTextView btnSetEndTime;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView iconAsk;

  @NonNull
  public final AppCompatTextView iconEnd;

  @NonNull
  public final AppCompatEditText inputReason;

  @NonNull
  public final RecyclerView rcPic;

  @NonNull
  public final AppCompatTextView send;

  @NonNull
  public final View top;

  /**
   * Returned by getViewModel. It is written only by a subclass's setViewModel, which also flags
   * the views for rebinding.
   */
  @Bindable
  protected AskForLeaveViewModel mViewModel;

  @Bindable
  protected AskForLeaveActivity.AskForLeaveEvent mEvent;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. Subclasses pass the
   * views by position, so this parameter order must match theirs.
   */
  protected ActivityAskForLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatTextView askTime, AppCompatImageView back,
      AppCompatTextView btnSetAskTime, AppCompatTextView btnSetEndTime, View divider,
      AppCompatTextView endTime, AppCompatTextView iconAsk, AppCompatTextView iconEnd,
      AppCompatEditText inputReason, RecyclerView rcPic, AppCompatTextView send, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.askTime = askTime;
    this.back = back;
    this.btnSetAskTime = btnSetAskTime;
    this.btnSetEndTime = btnSetEndTime;
    this.divider = divider;
    this.endTime = endTime;
    this.iconAsk = iconAsk;
    this.iconEnd = iconEnd;
    this.inputReason = inputReason;
    this.rcPic = rcPic;
    this.send = send;
    this.top = top;
  }

  /**
   * A subclass must store the value in mViewModel and request a rebind; assigning the field alone
   * would not refresh the views.
   */
  public abstract void setViewModel(@Nullable AskForLeaveViewModel viewModel);

  @Nullable
  public AskForLeaveViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable AskForLeaveActivity.AskForLeaveEvent event);

  @Nullable
  public AskForLeaveActivity.AskForLeaveEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path, so the layout root is inflated without a parent's layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. LayoutInflater rejects a null
    // root in that case.
    return ViewDataBinding.<ActivityAskForLeaveBinding>inflateInternal(inflater, R.layout.activity_ask_for_leave, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attach, but with an explicit
    // component.
    return ViewDataBinding.<ActivityAskForLeaveBinding>inflateInternal(inflater, R.layout.activity_ask_for_leave, null, false, component);
  }

  public static ActivityAskForLeaveBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskForLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ask_for_leave.
    return (ActivityAskForLeaveBinding)bind(component, view, R.layout.activity_ask_for_leave);
  }
}
