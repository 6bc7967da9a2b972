/*
 * Declares the typed handle for the grade layout: a list and a refresh layout fixed at
 * construction, one bindable view model, and static factories. Callers either inflate the layout
 * through an inflate overload or wrap an existing view with bind. Both hand the layout id to the
 * data binding library, which returns the concrete subclass. The view model is written only
 * through the abstract setter implemented there.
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
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonGrade.SonGradeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSonGradeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcGrade;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Null until the subclass's setViewModel or setVariable assigns it.
   */
  @Bindable
  protected SonGradeViewModel mViewModel;

  /**
   * Both views come from the subclass already cast from its mapped array, along with the
   * observable field count the base class tracks.
   */
  protected FragmentSonGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcGrade, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcGrade = rcGrade;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable SonGradeViewModel viewModel);

  @Nullable
  public SonGradeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. When attachToRoot is false, a non-null root supplies layout
   * parameters only.
   */
  @NonNull
  public static FragmentSonGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSonGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSonGradeBinding>inflateInternal(inflater, R.layout.fragment_son_grade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSonGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSonGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is unattached and lacks
    // container layout params.
    return ViewDataBinding.<FragmentSonGradeBinding>inflateInternal(inflater, R.layout.fragment_son_grade, null, false, component);
  }

  public static FragmentSonGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSonGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view against the layout id before building, then casts the result to this type.
    return (FragmentSonGradeBinding)bind(component, view, R.layout.fragment_son_grade);
  }
}
