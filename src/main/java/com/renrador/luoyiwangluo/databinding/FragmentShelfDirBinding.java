/*
 * Declares the typed binding for fragment_shelf_dir, holding the list and refresh layout views and
 * a view model slot that subclasses fill through setViewModel. Static helpers inflate the layout
 * or bind an existing view. The overloads without a component delegate to the ones that take the
 * default component from DataBindingUtil.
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
import com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments.ShelfDirViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Layout binding for fragment_shelf_dir: the shelf list, the refresh layout and a bindable view
 * model.
 */
public abstract class FragmentShelfDirBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Read back by getViewModel; the Impl's setViewModel stores into it.
   */
  @Bindable
  protected ShelfDirViewModel mViewModel;

  protected FragmentShelfDirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  /**
   * Each implementation decides whether setting the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ShelfDirViewModel viewModel);

  @Nullable
  public ShelfDirViewModel getViewModel() {
    // Null until setViewModel is called with a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentShelfDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelfDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the shelf layout for root; with attachToRoot false the tree is returned unattached.
    return ViewDataBinding.<FragmentShelfDirBinding>inflateInternal(inflater, R.layout.fragment_shelf_dir, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShelfDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelfDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentShelfDirBinding>inflateInternal(inflater, R.layout.fragment_shelf_dir, null, false, component);
  }

  @NonNull
  public static FragmentShelfDirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelfDirBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_shelf_dir layout.
    return (FragmentShelfDirBinding)bind(component, view, R.layout.fragment_shelf_dir);
  }
}
