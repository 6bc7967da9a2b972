/*
 * Declares the typed handle for the fragment_member_info_chosen layout. It exposes public fields
 * for the refresh layout and the list, a protected bindable view model, and static factories that
 * either inflate the layout or attach to an existing view and return this type. Subclasses fill
 * the view fields through the constructor and must implement setViewModel; getViewModel returns
 * whatever reference was last stored.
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

public abstract class FragmentMemberInfoChosenBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcList;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh;

    /**
     * Read by getViewModel and written by a subclass's setViewModel; it may be null.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen.MemberInfoChosenViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * two views arrive already resolved from the inflated layout and are never reassigned.
     */
    protected FragmentMemberInfoChosenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcList
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcList = rcList;
        this.srRefresh = srRefresh;
    }

    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen.MemberInfoChosenViewModel viewModel);

    @Nullable
    public com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen.MemberInfoChosenViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static FragmentMemberInfoChosenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot behaves as in LayoutInflater: the new
    // view is added to root only when it is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMemberInfoChosenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for it, cast to this type.
    return ViewDataBinding.<FragmentMemberInfoChosenBinding>inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.fragment_member_info_chosen, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentMemberInfoChosenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached anywhere and its layout params are
    // not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMemberInfoChosenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberInfoChosenBinding>inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.fragment_member_info_chosen, null, false, component);
  }
  @NonNull
  public static FragmentMemberInfoChosenBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMemberInfoChosenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberInfoChosenBinding)bind(component, view, com.renrador.luoyiwangluo.R.layout.fragment_member_info_chosen);
  }

}
