/*
 * Exposes the views of the activity_my_grade layout, among them a RecyclerView inside a
 * SmartRefreshLayout and a search row, along with the view model and event handler bound to it.
 * Instances come only from the inflate and bind factories. Each factory resolves the same layout
 * resource through ViewDataBinding. The concrete subclass passes every view to the constructor and
 * implements the two setters, and the getters read back the protected fields those setters write.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.myGrade.MyGradeActivity;
import com.renrador.luoyiwangluo.activities.myGrade.MyGradeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyGradeBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View bgSearch;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final AppCompatTextView inputSearch;

  @NonNull
  public final RecyclerView rcGrade;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final View top;

  @Bindable
  protected MyGradeViewModel mViewModel;

  @Bindable
  protected MyGradeActivity.GradeEvent mEvent;

  /**
   * Eight views are fixed here in the order the subclass passes them. A wrong order would swap
   * same-typed fields silently, such as back and clear, or actionView, bgSearch and top.
   */
  protected ActivityMyGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, View bgSearch, AppCompatImageView clear,
      AppCompatTextView inputSearch, RecyclerView rcGrade, SmartRefreshLayout srRefresh,
      View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.bgSearch = bgSearch;
    this.clear = clear;
    this.inputSearch = inputSearch;
    this.rcGrade = rcGrade;
    this.srRefresh = srRefresh;
    this.top = top;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. getViewModel returns the
   * stored value, or null before the first call.
   */
  public abstract void setViewModel(@Nullable MyGradeViewModel viewModel);

  @Nullable
  public MyGradeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable MyGradeActivity.GradeEvent event);

  @Nullable
  public MyGradeActivity.GradeEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The deprecated overload exists only to pass a custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGradeBinding>inflateInternal(inflater, R.layout.activity_my_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is not attached, and the caller must add it to a container.
    return ViewDataBinding.<ActivityMyGradeBinding>inflateInternal(inflater, R.layout.activity_my_grade, null, false, component);
  }

  public static ActivityMyGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for a view inflated from
    // activity_my_grade. The cast relies on that match.
    return (ActivityMyGradeBinding)bind(component, view, R.layout.activity_my_grade);
  }
}
