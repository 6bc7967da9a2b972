/*
 * Declares the typed binding for fragment_verify. A subclass constructor supplies the review list
 * and refresh layout. The abstract setEvent and setViewModel leave it to that subclass what
 * storing each value does. The getters return whatever was last set. Every inflate and bind
 * overload routes to ViewDataBinding with R.layout.fragment_verify, using DataBindingUtil's
 * default component when none is given.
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
import com.renrador.luoyiwangluo.activities.forumManager.fragments.verify.VerifyFragment;
import com.renrador.luoyiwangluo.activities.forumManager.fragments.verify.VerifyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Layout binding for fragment_verify: the post list waiting for review, the refresh layout, and
 * the event and view model variables.
 */
public abstract class FragmentVerifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcVerify;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected VerifyFragment.VerifyEvent mEvent;

  @Bindable
  protected VerifyViewModel mViewModel;

  /**
   * FragmentVerifyBindingImpl passes 0 local fields, so no LiveData or observable field is watched
   * for this layout.
   */
  protected FragmentVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcVerify, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcVerify = rcVerify;
    this.srRefresh = srRefresh;
  }

  /**
   * This is abstract so the subclass decides whether setting the event triggers a rebind.
   * FragmentVerifyBindingImpl only stores it.
   */
  public abstract void setEvent(@Nullable VerifyFragment.VerifyEvent event);

  @Nullable
  public VerifyFragment.VerifyEvent getEvent() {
    // Returns null until setEvent has run.
    return mEvent;
  }

  /**
   * As with setEvent, FragmentVerifyBindingImpl stores the model without notifying observers or
   * rebinding.
   */
  public abstract void setViewModel(@Nullable VerifyViewModel viewModel);

  @Nullable
  public VerifyViewModel getViewModel() {
    // Returns null until setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. The deprecated overload takes it from the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.fragment_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.fragment_verify, null, false, component);
  }

  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from fragment_verify.
    return (FragmentVerifyBinding)bind(component, view, R.layout.fragment_verify);
  }
}
