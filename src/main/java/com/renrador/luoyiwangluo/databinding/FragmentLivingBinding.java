/*
 * Declares the typed binding for the fragment_living layout. It exposes its RecyclerView and
 * SmartRefreshLayout, holds a LivingViewModel and a LivingEvent variable, and offers static
 * inflate and bind factories. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which give the layout id to ViewDataBinding.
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
import com.renrador.luoyiwangluo.activities.live.fragments.living.LivingFragment;
import com.renrador.luoyiwangluo.activities.live.fragments.living.LivingViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLivingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected LivingViewModel mViewModel;

  @Bindable
  protected LivingFragment.LivingEvent mEvent;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of
   * observation slots it reserves.
   */
  protected FragmentLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  /**
   * The shown subclass only stores the value here.
   */
  public abstract void setViewModel(@Nullable LivingViewModel viewModel);

  @Nullable
  public LivingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with the view model, the getter returns the stored field directly.
   */
  public abstract void setEvent(@Nullable LivingFragment.LivingEvent event);

  @Nullable
  public LivingFragment.LivingEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentLivingBinding>inflateInternal(inflater, R.layout.fragment_living, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no layout params from a container.
    return ViewDataBinding.<FragmentLivingBinding>inflateInternal(inflater, R.layout.fragment_living, null, false, component);
  }

  @NonNull
  public static FragmentLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivingBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view whose layout maps to this binding type.
    return (FragmentLivingBinding)bind(component, view, R.layout.fragment_living);
  }
}
