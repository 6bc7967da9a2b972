/*
 * Declares the typed binding for the fragment_list_fragments layout. It exposes the RecyclerView
 * and SmartRefreshLayout found in that layout, holds the DetailListViewModel and ListEvent
 * variables, and offers static inflate and bind factories. The factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which give the
 * layout id to ViewDataBinding. A subclass supplies setViewModel and setEvent.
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
import com.renrador.luoyiwangluo.activities.course.fragments.list.DetailListViewModel;
import com.renrador.luoyiwangluo.activities.course.fragments.list.ListFragments;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentListFragmentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcListContent;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected DetailListViewModel mViewModel;

  @Bindable
  protected ListFragments.ListEvent mEvent;

  /**
   * _localFieldCount is the number of observation slots the subclass needs. Both views arrive
   * already located by the subclass.
   */
  protected FragmentListFragmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcListContent, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcListContent = rcListContent;
    this.srRefresh = srRefresh;
  }

  /**
   * In the shown subclass this also sets the view model dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DetailListViewModel viewModel);

  /**
   * Returns the field as last stored, or null before any view model is set.
   */
  @Nullable
  public DetailListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ListFragments.ListEvent event);

  @Nullable
  public ListFragments.ListEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static FragmentListFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the view comes back
    // unattached.
    return ViewDataBinding.<FragmentListFragmentsBinding>inflateInternal(inflater, R.layout.fragment_list_fragments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentListFragmentsBinding>inflateInternal(inflater, R.layout.fragment_list_fragments, null, false, component);
  }

  @NonNull
  public static FragmentListFragmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListFragmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_list_fragments; a view of another
    // layout yields another binding type.
    return (FragmentListFragmentsBinding)bind(component, view, R.layout.fragment_list_fragments);
  }
}
