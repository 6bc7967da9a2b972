/*
 * Declares the typed view holder for the information fragment layout. Its three views are fixed at
 * construction, while the view model and the event handler are bindable fields whose setters a
 * subclass supplies. Every static inflate and bind overload funnels into ViewDataBinding with the
 * layout fragment_infor_frament, using DataBindingUtil's default component unless one is passed.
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
import com.renrador.luoyiwangluo.activities.information.fragments.InforFrament;
import com.renrador.luoyiwangluo.activities.information.fragments.InforViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentInforFramentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listInfo;

  @NonNull
  public final RecyclerView listName;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected InforViewModel mViewModel;

  @Bindable
  protected InforFrament.InforEvent mEvent;

  /**
   * The views arrive already located by the subclass, and _localFieldCount tells the base class
   * how many observable slots to allocate.
   */
  protected FragmentInforFramentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listInfo, RecyclerView listName, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listInfo = listInfo;
    this.listName = listName;
    this.srRefresh = srRefresh;
  }

  /**
   * Left abstract so the concrete binding decides whether storing the view model marks anything
   * dirty.
   */
  public abstract void setViewModel(@Nullable InforViewModel viewModel);

  @Nullable
  public InforViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable InforFrament.InforEvent event);

  @Nullable
  public InforFrament.InforEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static FragmentInforFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInforFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInforFramentBinding>inflateInternal(inflater, R.layout.fragment_infor_frament, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInforFramentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInforFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated without a parent and is not attached.
    return ViewDataBinding.<FragmentInforFramentBinding>inflateInternal(inflater, R.layout.fragment_infor_frament, null, false, component);
  }

  public static FragmentInforFramentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInforFramentBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout: the base bind looks up the binding for
    // fragment_infor_frament and the result is cast to this type.
    return (FragmentInforFramentBinding)bind(component, view, R.layout.fragment_infor_frament);
  }
}
