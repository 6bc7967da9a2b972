/*
 * Declares the typed binding for fragment_selectable_dir and the static ways to obtain one. An
 * instance can come from inflating the layout fresh, with or without a parent, or from binding a
 * view that is already inflated. The three view fields are filled once, through the constructor,
 * by the subclass.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Layout binding for fragment_selectable_dir. It has no variables, only the folder path list, the
 * item list and the refresh layout.
 */
public abstract class FragmentSelectableDirBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dirs;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the shown subclass
   * passes 0.
   */
  protected FragmentSelectableDirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dirs, RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dirs = dirs;
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  @NonNull
  public static FragmentSelectableDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectableDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root it is returned
    // detached.
    return ViewDataBinding.<FragmentSelectableDirBinding>inflateInternal(inflater, R.layout.fragment_selectable_dir, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectableDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectableDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout params are applied to the root.
    return ViewDataBinding.<FragmentSelectableDirBinding>inflateInternal(inflater, R.layout.fragment_selectable_dir, null, false, component);
  }

  @NonNull
  public static FragmentSelectableDirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectableDirBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_selectable_dir layout.
    return (FragmentSelectableDirBinding)bind(component, view, R.layout.fragment_selectable_dir);
  }
}
