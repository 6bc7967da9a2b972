/*
 * Exposes the views of the activity_my_growth_track layout, among them a RecyclerView inside a
 * SmartRefreshLayout, along with the view model and event handler bound to it. Instances come only
 * from the inflate and bind factories. Each factory resolves the same layout resource through
 * ViewDataBinding. The concrete subclass passes each view to the constructor and implements both
 * setters, and the getters read back the fields those setters write.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackActivity;
import com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyGrowthTrackBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView rcGrowth;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final View top;

  @Bindable
  protected MyGrowthTrackViewModel mViewModel;

  @Bindable
  protected MyGrowthTrackActivity.MyGrowthTrackEvent mEvent;

  /**
   * The five views are fixed in the order the subclass passes them. actionView and top share the
   * View type, so swapping them in the call would compile and go unnoticed.
   */
  protected ActivityMyGrowthTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, RecyclerView rcGrowth,
      SmartRefreshLayout srRefresh, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.rcGrowth = rcGrowth;
    this.srRefresh = srRefresh;
    this.top = top;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. getViewModel returns it,
   * or null before the first call.
   */
  public abstract void setViewModel(@Nullable MyGrowthTrackViewModel viewModel);

  @Nullable
  public MyGrowthTrackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel. The stored event handles clicks on back after the next rebind.
   */
  public abstract void setEvent(@Nullable MyGrowthTrackActivity.MyGrowthTrackEvent event);

  @Nullable
  public MyGrowthTrackActivity.MyGrowthTrackEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityMyGrowthTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The deprecated overload is only needed to pass a
    // custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGrowthTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGrowthTrackBinding>inflateInternal(inflater, R.layout.activity_my_growth_track, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGrowthTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGrowthTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned unattached, so the caller must add it to a container.
    return ViewDataBinding.<ActivityMyGrowthTrackBinding>inflateInternal(inflater, R.layout.activity_my_growth_track, null, false, component);
  }

  public static ActivityMyGrowthTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGrowthTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for a view inflated from
    // activity_my_growth_track. The cast relies on that match.
    return (ActivityMyGrowthTrackBinding)bind(component, view, R.layout.activity_my_growth_track);
  }
}
