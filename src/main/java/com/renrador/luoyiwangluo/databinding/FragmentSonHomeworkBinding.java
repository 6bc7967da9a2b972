/*
 * Declares the typed handle for the homework layout: a list and a refresh layout captured at
 * construction, one bindable view model, and static factories. An instance comes from an inflate
 * overload, which creates the view tree, or from bind, which wraps a tree already inflated. Either
 * way the layout id is handed to the data binding library so it returns the concrete subclass. The
 * view model is set through the abstract setter that subclass implements.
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
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonHomework.SonHomeworkViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSonHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcHomework;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Null until the subclass's setViewModel or setVariable stores a value; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected SonHomeworkViewModel mViewModel;

  /**
   * The subclass passes both views already cast from its bindings array, plus how many observable
   * fields the base class should track.
   */
  protected FragmentSonHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcHomework, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcHomework = rcHomework;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable SonHomeworkViewModel viewModel);

  @Nullable
  public SonHomeworkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Falls back to DataBindingUtil's default component. With attachToRoot false, a non-null root
   * only provides layout parameters.
   */
  @NonNull
  public static FragmentSonHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSonHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSonHomeworkBinding>inflateInternal(inflater, R.layout.fragment_son_homework, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSonHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSonHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached and without container layout
    // params.
    return ViewDataBinding.<FragmentSonHomeworkBinding>inflateInternal(inflater, R.layout.fragment_son_homework, null, false, component);
  }

  public static FragmentSonHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSonHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is used to match the view before building, and the result is cast to this
    // type.
    return (FragmentSonHomeworkBinding)bind(component, view, R.layout.fragment_son_homework);
  }
}
