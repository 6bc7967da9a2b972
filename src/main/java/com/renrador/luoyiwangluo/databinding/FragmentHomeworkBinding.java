/*
 * Declares the three views and the bindable HomeWorkViewModel of the homework layout, together
 * with the static entry points. These entry points either inflate R.layout.fragment_homework or
 * attach to a view already inflated from it. Each inflate or bind overload without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil's default component. The
 * concrete subclass supplies setViewModel.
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

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.course.fragments.homework.HomeWorkViewModel;

public abstract class FragmentHomeworkBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView none;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcListHomework;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh;

  @Bindable
  protected HomeWorkViewModel mViewModel;

  /**
   * The subclass passes the views after mapping the layout, and _localFieldCount is the number of
   * observable slots it tracks.
   */
  protected FragmentHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView none,
      androidx.recyclerview.widget.RecyclerView rcListHomework,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.none = none;
    this.rcListHomework = rcListHomework;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable HomeWorkViewModel viewModel);

  /**
   * Returns whatever mViewModel currently holds; it is null until a view model has been stored.
   */
  @Nullable
  public HomeWorkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentHomeworkBinding>inflateInternal(inflater, R.layout.fragment_homework, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached, and its root layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentHomeworkBinding>inflateInternal(inflater, R.layout.fragment_homework, null, false, component);
  }

  @NonNull
  public static FragmentHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_homework layout.
    return (FragmentHomeworkBinding)bind(component, view, R.layout.fragment_homework);
  }
}
