/*
 * Declares the typed binding for fragment_show_room, with its list and refresh layout and static
 * helpers that inflate the layout or bind an existing view. The overloads without a component pass
 * the default one from DataBindingUtil.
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
 * Layout binding for fragment_show_room. It has no variables, only the list and the refresh
 * layout.
 */
public abstract class FragmentShowRoomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Called by the subclass with views it found in the inflated tree; the final fields are set only
   * here.
   */
  protected FragmentShowRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  @NonNull
  public static FragmentShowRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root.
    return ViewDataBinding.<FragmentShowRoomBinding>inflateInternal(inflater, R.layout.fragment_show_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentShowRoomBinding>inflateInternal(inflater, R.layout.fragment_show_room, null, false, component);
  }

  @NonNull
  public static FragmentShowRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_show_room layout.
    return (FragmentShowRoomBinding)bind(component, view, R.layout.fragment_show_room);
  }
}
