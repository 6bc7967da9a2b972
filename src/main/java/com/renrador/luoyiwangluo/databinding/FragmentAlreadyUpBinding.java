/*
 * Abstract binding for the fragment_already_up layout. It exposes a ConstraintLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView, and holds an AlreadUpViewModel. A subclass
 * supplies the found views through the constructor and implements setViewModel. The static inflate
 * and bind overloads all resolve to inflateInternal or bind with R.layout.fragment_already_up,
 * falling back to DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.alreadyUp.AlreadUpViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAlreadyUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout8;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected AlreadUpViewModel mViewModel;

  /**
   * The views arrive already found by the subclass, and _localFieldCount is the number of observed
   * slots it will track.
   */
  protected FragmentAlreadyUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayout8, RecyclerView rcList, SmartRefreshLayout srRefresh,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout8 = frameLayout8;
    this.rcList = rcList;
    this.srRefresh = srRefresh;
    this.textView3 = textView3;
  }

  /**
   * The subclass chooses whether assigning a new view model also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AlreadUpViewModel viewModel);

  @Nullable
  public AlreadUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlreadyUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload with the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlreadyUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated tree, which is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAlreadyUpBinding>inflateInternal(inflater, R.layout.fragment_already_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlreadyUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlreadyUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so no container layout params apply.
    return ViewDataBinding.<FragmentAlreadyUpBinding>inflateInternal(inflater, R.layout.fragment_already_up, null, false, component);
  }

  @NonNull
  public static FragmentAlreadyUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlreadyUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view tree already inflated from this layout and casts the result to
    // this type.
    return (FragmentAlreadyUpBinding)bind(component, view, R.layout.fragment_already_up);
  }
}
