/*
 * Typed handle for the fragment_couse_list layout. It holds the layout's list RecyclerView, its
 * SmartRefreshLayout and one bindable CoursewareListViewModel slot. Callers get an instance from a
 * static inflate or bind factory, and every factory ends in ViewDataBinding with the same layout
 * resource. The view model is then handed in through the abstract setViewModel, which a concrete
 * subclass supplies.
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
import com.renrador.luoyiwangluo.activities.coursesList.courseListFragment.CoursewareListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCouseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Holds whatever the subclass setter last stored. getViewModel returns it as is, so it is null
   * until a setter call.
   */
  @Bindable
  protected CoursewareListViewModel mViewModel;

  protected FragmentCouseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(CoursewareListViewModel viewModel);

  public CoursewareListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, so both routes reach
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight to inflateInternal. A null component means no
    // custom binding adapters component is used.
    return ViewDataBinding.<FragmentCouseListBinding>inflateInternal(inflater, R.layout.fragment_couse_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // container and the caller must attach it.
    return ViewDataBinding.<FragmentCouseListBinding>inflateInternal(inflater, R.layout.fragment_couse_list, null, false, component);
  }

  public static FragmentCouseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating one. The cast holds only if the
    // view came from fragment_couse_list.
    return (FragmentCouseListBinding)bind(component, view, R.layout.fragment_couse_list);
  }
}
