/*
 * Declares typed references to the views of the activity_source_search layout, among them an
 * editable search field, a RecyclerView list and a SmartRefreshLayout. It also holds two bindable
 * variables, a SourceSearchViewModel and a SearchEvent. The static inflate and bind methods return
 * a concrete subclass that fills the view fields through the protected constructor. Callers then
 * supply the view model and event through the abstract setters, while the getters only return the
 * stored values.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchActivity;
import com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySourceSearchBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgSearch;

  /**
   * An AppCompatEditText, so unlike a plain text view it accepts typed input.
   */
  @NonNull
  public final AppCompatEditText inputSearch;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final AppCompatTextView sendSearch;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final View top;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, which is where any rebind is
   * scheduled.
   */
  @Bindable
  protected SourceSearchViewModel mViewModel;

  @Bindable
  protected SourceSearchActivity.SearchEvent mEvent;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Every view argument is
   * kept in a final field, so these references never change after construction.
   */
  protected ActivitySourceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatImageView imgClear,
      AppCompatImageView imgSearch, AppCompatEditText inputSearch, RecyclerView rcList,
      ConstraintLayout search, AppCompatTextView sendSearch, SmartRefreshLayout srRefresh,
      View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.rcList = rcList;
    this.search = search;
    this.sendSearch = sendSearch;
    this.srRefresh = srRefresh;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable SourceSearchViewModel viewModel);

  @Nullable
  public SourceSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable SourceSearchActivity.SearchEvent event);

  @Nullable
  public SourceSearchActivity.SearchEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the tree to root, otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivitySourceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySourceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySourceSearchBinding>inflateInternal(inflater, R.layout.activity_source_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is attached.
   */
  @NonNull
  public static ActivitySourceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySourceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySourceSearchBinding>inflateInternal(inflater, R.layout.activity_source_search, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_source_search, since the lookup is
   * keyed by that layout id.
   */
  public static ActivitySourceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the cast assumes the layout id resolves to this binding type.
   */
  @Deprecated
  public static ActivitySourceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySourceSearchBinding)bind(component, view, R.layout.activity_source_search);
  }
}
