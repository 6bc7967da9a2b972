/*
 * Declares typed view references for the fragment_forum_list layout, a RecyclerView and a
 * SmartRefreshLayout, plus a view model and a list action variable. Subclasses must supply the two
 * setters; the getters here only return the stored fields. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_forum_list. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.renrador.luoyiwangluo.activities.forum.ForumListActivity;
import com.renrador.luoyiwangluo.activities.forum.fragment.ForumFramentListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentForumListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcForum;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected ForumFramentListViewModel mViewModel;

  @Bindable
  protected ForumListActivity.ListAction mEvent;

  /**
   * Views arrive already located, rcForum first and srRefresh second; _localFieldCount sizes the
   * base class's observed-field slots.
   */
  protected FragmentForumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcForum, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcForum = rcForum;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable ForumFramentListViewModel viewModel);

  @Nullable
  public ForumFramentListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ForumListActivity.ListAction event);

  @Nullable
  public ForumListActivity.ListAction getEvent() {
    return mEvent;
  }

  /**
   * root may be null; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForumListBinding>inflateInternal(inflater, R.layout.fragment_forum_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters have no parent
   * to resolve against.
   */
  @NonNull
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForumListBinding>inflateInternal(inflater, R.layout.fragment_forum_list, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_forum_list layout; the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentForumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForumListBinding)bind(component, view, R.layout.fragment_forum_list);
  }
}
