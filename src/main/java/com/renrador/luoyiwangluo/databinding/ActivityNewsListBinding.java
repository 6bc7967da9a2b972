/*
 * Exposes the views of the news list layout and two bound variables, a view model and a click
 * event handler, through one typed object; a concrete subclass fills the fields and applies the
 * bindings. Instances come from inflate or bind, which both use the activity_news_list layout and
 * the data binding library. The view model and the event are then supplied through the setters.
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
import com.renrador.luoyiwangluo.activities.newsList.NewsListActivity;
import com.renrador.luoyiwangluo.activities.newsList.NewsListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The view fields are final and set once in the constructor, so they always refer to the views of
 * the hierarchy this binding was created for.
 */
public abstract class ActivityNewsListBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView none;

  @NonNull
  public final AppCompatTextView noteTitle;

  @NonNull
  public final RecyclerView rcNews;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final View top;

  /**
   * Returned by getViewModel and assigned by the subclass setter, which also flags a rebind.
   */
  @Bindable
  protected NewsListViewModel mViewModel;

  @Bindable
  protected NewsListActivity.NewsEvent mEvent;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks.
   */
  protected ActivityNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView none, AppCompatTextView noteTitle,
      RecyclerView rcNews, SmartRefreshLayout srRefresh, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.none = none;
    this.noteTitle = noteTitle;
    this.rcNews = rcNews;
    this.srRefresh = srRefresh;
    this.top = top;
  }

  /**
   * Abstract so the implementation can store the value and request a rebind in one call; null is
   * accepted.
   */
  public abstract void setViewModel(NewsListViewModel viewModel);

  @Nullable
  public NewsListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(NewsListActivity.NewsEvent event);

  @Nullable
  public NewsListActivity.NewsEvent getEvent() {
    return mEvent;
  }

  /**
   * With attachToRoot false, the given parent only supplies layout parameters and the returned
   * root stays detached.
   */
  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsListBinding>inflateInternal(inflater, R.layout.activity_news_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default binding component.
   */
  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsListBinding>inflateInternal(inflater, R.layout.activity_news_list, null, false, component);
  }

  /**
   * Wraps an existing view from the activity_news_list layout instead of inflating a new one.
   */
  public static ActivityNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsListBinding)bind(component, view, R.layout.activity_news_list);
  }
}
