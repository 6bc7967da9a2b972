/*
 * Declares the typed handle for the attendance layout: a list and a refresh layout captured at
 * construction, one bindable view model, and static factories. Instances come either from an
 * inflate overload, which inflates the layout, or from bind, which wraps a view that is already
 * inflated. Each factory passes the layout id so the library builds the matching concrete
 * subclass. The view model is written through the abstract setter that subclass implements.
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
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.attendance.SonAttendanceViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSonAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcAttendance;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Stays null until the subclass's setViewModel or setVariable stores a value.
   */
  @Bindable
  protected SonAttendanceViewModel mViewModel;

  /**
   * The subclass supplies both views already cast from its bindings array, together with the
   * number of observable fields to track.
   */
  protected FragmentSonAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcAttendance, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcAttendance = rcAttendance;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable SonAttendanceViewModel viewModel);

  @Nullable
  public SonAttendanceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates using DataBindingUtil's default component. A non-null root with attachToRoot false
   * only lends layout parameters.
   */
  @NonNull
  public static FragmentSonAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSonAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSonAttendanceBinding>inflateInternal(inflater, R.layout.fragment_son_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSonAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSonAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached and gets no container
    // layout params.
    return ViewDataBinding.<FragmentSonAttendanceBinding>inflateInternal(inflater, R.layout.fragment_son_attendance, null, false, component);
  }

  public static FragmentSonAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSonAttendanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is checked against the view before the binding is built, and the result is
    // cast to this type.
    return (FragmentSonAttendanceBinding)bind(component, view, R.layout.fragment_son_attendance);
  }
}
