/*
 * Declares the typed view holder for the leave fragment layout. A list and a refresh layout are
 * fixed at construction, and a LeaveViewModel and a LeaveEvent handler are bindable fields whose
 * setters a subclass supplies. The inflate and bind overloads all go through ViewDataBinding with
 * the layout fragment_leave and, unless a component is passed, DataBindingUtil's default
 * component.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.classesIn.fragments.leave.LeaveFragment;
import com.renrador.luoyiwangluo.activities.classesIn.fragments.leave.LeaveViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLeaveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcLeave;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected LeaveViewModel mViewModel;

  @Bindable
  protected LeaveFragment.LeaveEvent mEvent;

  /**
   * Both views arrive already located by the subclass, and _localFieldCount sizes the base class's
   * observable slots.
   */
  protected FragmentLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcLeave, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcLeave = rcLeave;
    this.srRefresh = srRefresh;
  }

  /**
   * Abstract so the concrete binding decides whether a new view model marks anything dirty or
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable LeaveViewModel viewModel);

  @Nullable
  public LeaveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract for the same reason: the concrete binding decides what storing the event handler
   * triggers.
   */
  public abstract void setEvent(@Nullable LeaveFragment.LeaveEvent event);

  @Nullable
  public LeaveFragment.LeaveEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaveBinding>inflateInternal(inflater, R.layout.fragment_leave, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated without a parent and is not attached.
    return ViewDataBinding.<FragmentLeaveBinding>inflateInternal(inflater, R.layout.fragment_leave, null, false, component);
  }

  public static FragmentLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout: the base bind looks up the binding for
    // fragment_leave and the result is cast to this type.
    return (FragmentLeaveBinding)bind(component, view, R.layout.fragment_leave);
  }
}
