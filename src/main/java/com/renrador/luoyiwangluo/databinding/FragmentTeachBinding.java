/*
 * Declares the typed handle for the teach layout: five view references fixed at construction, one
 * bindable view model, and static factories for inflating the layout or wrapping an existing view.
 * Each factory passes the layout id to the data binding library, which builds the matching
 * concrete subclass and hands it back as this type. The view model is read through getViewModel
 * and written only through the abstract setter that subclass implements.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.mainPage.fragments.teach.TeachViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTeachBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final ConstraintLayout frameLayout6;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final View top;

  /**
   * Null until the concrete subclass's setViewModel assigns it.
   */
  @Bindable
  protected TeachViewModel mViewModel;

  /**
   * All five views arrive already cast by the subclass in this parameter order, with the number of
   * observable fields the base class tracks.
   */
  protected FragmentTeachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, ConstraintLayout frameLayout6, RecyclerView rcList,
      SmartRefreshLayout srRefresh, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.frameLayout6 = frameLayout6;
    this.rcList = rcList;
    this.srRefresh = srRefresh;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable TeachViewModel viewModel);

  @Nullable
  public TeachViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. A non-null root with attachToRoot false only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeachBinding>inflateInternal(inflater, R.layout.fragment_teach, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and has no container layout
    // params.
    return ViewDataBinding.<FragmentTeachBinding>inflateInternal(inflater, R.layout.fragment_teach, null, false, component);
  }

  public static FragmentTeachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeachBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view against the layout id before building, then casts the result to this type.
    return (FragmentTeachBinding)bind(component, view, R.layout.fragment_teach);
  }
}
