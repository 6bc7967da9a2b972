/*
 * Abstract binding for the first_dir_fragment layout. It exposes two RecyclerViews and a
 * SmartRefreshLayout and holds a FirstDirViewModel for a subclass to bind. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.first_dir_fragment. When no component is given, the default from
 * DataBindingUtil.getDefaultComponent() is used.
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
import com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first.FirstDirViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FirstDirFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dirs;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected FirstDirViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in. _localFieldCount is the number of observable
   * slots it will track.
   */
  protected FirstDirFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dirs, RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dirs = dirs;
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  /**
   * The subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FirstDirViewModel viewModel);

  @Nullable
  public FirstDirViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FirstDirFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirstDirFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the inflated tree; the tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FirstDirFragmentBinding>inflateInternal(inflater, R.layout.first_dir_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FirstDirFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirstDirFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<FirstDirFragmentBinding>inflateInternal(inflater, R.layout.first_dir_fragment, null, false, component);
  }

  @NonNull
  public static FirstDirFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirstDirFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from this layout and casts the result to this
    // type.
    return (FirstDirFragmentBinding)bind(component, view, R.layout.first_dir_fragment);
  }
}
