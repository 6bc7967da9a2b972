/*
 * Declares the binding for fragment_report_list with public final handles to the RecyclerView
 * rcReport and the SmartRefreshLayout srRefresh, both set once in the constructor. The static
 * inflate and bind overloads without a component forward to their deprecated component-taking
 * versions with DataBindingUtil's default component. Those versions then call inflateInternal or
 * bind with R.layout.fragment_report_list.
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
 * Layout binding for fragment_report_list. It has no variables, only the report list and the
 * refresh layout.
 */
public abstract class FragmentReportListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcReport;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * The implementation supplies both views from its bindings array, rcReport from slot 1 and
   * srRefresh from slot 2.
   */
  protected FragmentReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcReport, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcReport = rcReport;
    this.srRefresh = srRefresh;
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place binding.getRoot() itself.
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, null, false, component);
  }

  @NonNull
  public static FragmentReportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's binding for this view and layout id to this type.
    return (FragmentReportListBinding)bind(component, view, R.layout.fragment_report_list);
  }
}
