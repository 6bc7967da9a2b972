/*
 * Declares the typed handle for the silence list layout: three view references fixed at
 * construction, two bindable variables (a view model and an event object) read through getters,
 * and static factories. Callers get an instance either by inflating the layout with an inflate
 * overload or by wrapping an already inflated view with bind. Both paths pass the layout id, so
 * the data binding library returns the concrete subclass. Variables are written only through the
 * abstract setters, which that subclass implements.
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
import com.renrador.luoyiwangluo.activities.forumManager.fragments.silence.SilenceListFragment;
import com.renrador.luoyiwangluo.activities.forumManager.fragments.silence.SilenceViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSilenceListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout9;

  @NonNull
  public final RecyclerView rcSilence;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until that setter
   * has run.
   */
  @Bindable
  protected SilenceViewModel mViewModel;

  /**
   * Same rule as the view model: it stays null until setEvent or setVariable stores a value.
   */
  @Bindable
  protected SilenceListFragment.SilenceEvent mEvent;

  /**
   * The view arguments arrive already cast by the subclass from its mapped bindings array.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentSilenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayout9, RecyclerView rcSilence, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout9 = frameLayout9;
    this.rcSilence = rcSilence;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable SilenceViewModel viewModel);

  @Nullable
  public SilenceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable SilenceListFragment.SilenceEvent event);

  @Nullable
  public SilenceListFragment.SilenceEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default component from DataBindingUtil. With a non-null root and attachToRoot false,
   * root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentSilenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSilenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSilenceListBinding>inflateInternal(inflater, R.layout.fragment_silence_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSilenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSilenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root has no container layout
    // params and is attached nowhere.
    return ViewDataBinding.<FragmentSilenceListBinding>inflateInternal(inflater, R.layout.fragment_silence_list, null, false, component);
  }

  public static FragmentSilenceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSilenceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this layout before building the binding,
    // and the result is cast to this type.
    return (FragmentSilenceListBinding)bind(component, view, R.layout.fragment_silence_list);
  }
}
