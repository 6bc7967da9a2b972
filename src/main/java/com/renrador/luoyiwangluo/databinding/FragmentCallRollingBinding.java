/*
 * Declares the fragment_call_rolling binding: the RecyclerView and SmartRefreshLayout found by id,
 * a bindable RollingCallViewModel, and inflate and bind methods. All of those methods resolve
 * through ViewDataBinding with R.layout.fragment_call_rolling. The concrete subclass implements
 * setViewModel.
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
import com.renrador.luoyiwangluo.activities.classesIn.fragments.rolling_call.RollingCallViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Layout binding for fragment_call_rolling: the roll-call list, the refresh layout and a bindable
 * view model.
 */
public abstract class FragmentCallRollingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views.
   */
  @NonNull
  public final RecyclerView rcListCall;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Holds what the subclass's setViewModel last stored; getViewModel returns it, and it is null
   * before any set.
   */
  @Bindable
  protected RollingCallViewModel mViewModel;

  protected FragmentCallRollingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcListCall, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcListCall = rcListCall;
    this.srRefresh = srRefresh;
  }

  /**
   * Implemented by the subclass, which decides whether setting the view model refreshes any view.
   */
  public abstract void setViewModel(@Nullable RollingCallViewModel viewModel);

  @Nullable
  public RollingCallViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCallRollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallRollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallRollingBinding>inflateInternal(inflater, R.layout.fragment_call_rolling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallRollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallRollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<FragmentCallRollingBinding>inflateInternal(inflater, R.layout.fragment_call_rolling, null, false, component);
  }

  @NonNull
  public static FragmentCallRollingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_call_rolling, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallRollingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing or new binding for the view, cast to this type.
    return (FragmentCallRollingBinding)bind(component, view, R.layout.fragment_call_rolling);
  }
}
