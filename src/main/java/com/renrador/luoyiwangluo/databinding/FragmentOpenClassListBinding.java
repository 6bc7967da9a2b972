/*
 * Declares the typed handle for the fragment_open_class_list layout. It holds the list and its
 * enclosing refresh layout as public fields and a protected bindable OpenClassListViewModel.
 * Static inflate and bind methods return this type for the layout, and subclasses implement
 * setViewModel and supply the views through the constructor.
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

public abstract class FragmentOpenClassListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcList;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh;

    /**
     * Returned by getViewModel exactly as stored by a subclass; it may be null.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.openClass.fragments.OpenClassListViewModel mViewModel;

    /**
     * _localFieldCount is passed to the base class as the number of watched fields; the two views
     * are stored once and never replaced.
     */
    protected FragmentOpenClassListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcList
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcList = rcList;
        this.srRefresh = srRefresh;
    }

    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.openClass.fragments.OpenClassListViewModel viewModel);

    @Nullable
    public com.renrador.luoyiwangluo.activities.openClass.fragments.OpenClassListViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static FragmentOpenClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload with the default DataBindingComponent; root is the parent used for
    // layout params and, when attachToRoot is true, the view is attached to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentOpenClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenClassListBinding>inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.fragment_open_class_list, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentOpenClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentOpenClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenClassListBinding>inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.fragment_open_class_list, null, false, component);
  }
  @NonNull
  public static FragmentOpenClassListBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from fragment_open_class_list instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentOpenClassListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOpenClassListBinding)bind(component, view, com.renrador.luoyiwangluo.R.layout.fragment_open_class_list);
  }

}
