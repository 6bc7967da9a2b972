/*
 * Declares the fragment_ask_for_leave binding: the two views found by id, the bindable view model
 * field, and the inflate and bind entry points. All of those entry points go through
 * ViewDataBinding with R.layout.fragment_ask_for_leave. The concrete subclass supplies
 * setViewModel and the binding logic.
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
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.askForLeave.SonLeaveViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Layout binding for fragment_ask_for_leave. It exposes the leave list, the refresh layout and a
 * bindable view model.
 */
public abstract class FragmentAskForLeaveBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views and, being final, never reassigned.
   */
  @NonNull
  public final RecyclerView rcLeave;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected SonLeaveViewModel mViewModel;

  protected FragmentAskForLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcLeave, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcLeave = rcLeave;
    this.srRefresh = srRefresh;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable SonLeaveViewModel viewModel);

  @Nullable
  public SonLeaveViewModel getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentAskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAskForLeaveBinding>inflateInternal(inflater, R.layout.fragment_ask_for_leave, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAskForLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<FragmentAskForLeaveBinding>inflateInternal(inflater, R.layout.fragment_ask_for_leave, null, false, component);
  }

  @NonNull
  public static FragmentAskForLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskForLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from fragment_ask_for_leave and casts it to
    // this type.
    return (FragmentAskForLeaveBinding)bind(component, view, R.layout.fragment_ask_for_leave);
  }
}
