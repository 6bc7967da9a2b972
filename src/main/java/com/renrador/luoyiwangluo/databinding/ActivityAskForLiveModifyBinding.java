/*
 * Declares the views and bindable variables for the ask-for-leave-modify layout, plus static
 * factories that inflate or bind it. A subclass locates every view and passes them to the
 * constructor, which keeps them in final fields. The subclass also implements the two abstract
 * setters that store mViewModel and mEvent and schedule a rebind. The inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with R.layout.activity_ask_for_live_modify.
 * DataBindingUtil's default component is used unless a component is passed.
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
import com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModify;
import com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModifyViewModel;

public abstract class ActivityAskForLiveModifyBinding extends ViewDataBinding {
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
   * Returned by getViewModel. Only a subclass setter writes it, so the views are flagged for
   * rebinding whenever it changes.
   */
  @Bindable
  protected AskForLeaveModifyViewModel mViewModel;

  /**
   * Handler for the layout's clickable views, kept here so getEvent can return it.
   */
  @Bindable
  protected AskForLeaveModify.ModifyEvent mEvent;

  /**
   * Views arrive by position, so this parameter order must match the subclass call.
   * _localFieldCount tells the base class how many observables to track.
   */
  protected ActivityAskForLiveModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionView, AppCompatTextView askTime, AppCompatImageView back,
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
   * An implementation has to store the value and request a rebind; writing mViewModel directly
   * would leave the views stale.
   */
  public abstract void setViewModel(@Nullable AskForLeaveModifyViewModel viewModel);

  @Nullable
  public AskForLeaveModifyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, an implementation stores the handler and requests a rebind so the views
   * receive it.
   */
  public abstract void setEvent(@Nullable AskForLeaveModify.ModifyEvent event);

  @Nullable
  public AskForLeaveModify.ModifyEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityAskForLiveModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root gets no parent's layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAskForLiveModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskForLiveModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the layout to root. LayoutInflater rejects a null root in that
    // case.
    return ViewDataBinding.<ActivityAskForLiveModifyBinding>inflateInternal(inflater, R.layout.activity_ask_for_live_modify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAskForLiveModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with an explicit component.
    return ViewDataBinding.<ActivityAskForLiveModifyBinding>inflateInternal(inflater, R.layout.activity_ask_for_live_modify, null, false, component);
  }

  public static ActivityAskForLiveModifyBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskForLiveModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_ask_for_live_modify.
    return (ActivityAskForLiveModifyBinding)bind(component, view, R.layout.activity_ask_for_live_modify);
  }
}
