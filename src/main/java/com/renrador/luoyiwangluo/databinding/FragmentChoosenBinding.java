/*
 * Gives typed access to the fragment_choosen layout: public fields for its list and the
 * pull-to-refresh container around it, a bindable ChosenViewModel slot, and static factories that
 * either inflate the layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_choosen layout id, and a concrete
 * subclass must supply setViewModel.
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
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen.ChosenViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentChoosenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it, or null before any is
   * set.
   */
  @Bindable
  protected ChosenViewModel mViewModel;

  protected FragmentChoosenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable ChosenViewModel viewModel);

  @Nullable
  public ChosenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChoosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoosenBinding>inflateInternal(inflater, R.layout.fragment_choosen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, for the caller to add to
    // a container.
    return ViewDataBinding.<FragmentChoosenBinding>inflateInternal(inflater, R.layout.fragment_choosen, null, false, component);
  }

  public static FragmentChoosenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoosenBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view that is the root of a fragment_choosen layout; the cast relies on that
    // layout id.
    return (FragmentChoosenBinding)bind(component, view, R.layout.fragment_choosen);
  }
}
