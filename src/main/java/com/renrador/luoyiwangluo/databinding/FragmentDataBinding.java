/*
 * Typed handle for the fragment_data layout. It exposes eight views: an action view, two
 * constraint layouts, clear and search icons, the search text view, a top view and a ViewPager. It
 * also holds three bindable slots: the page-level MainPageViewModel, the fragment's DataViewModel
 * and a DataFragment.DataEvent. Instances come from the static inflate or bind factories, all of
 * which use R.layout.fragment_data. A subclass supplies the three abstract setters, which store
 * each value and schedule a rebind.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.mainPage.MainPageViewModel;
import com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataFragment;
import com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataViewModel;

public abstract class FragmentDataBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final ConstraintLayout frameLayout5;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatTextView inputSearch;

  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final View top;

  @NonNull
  public final ViewPager vp;

  /**
   * Activity-level view model whose searchType, showClear and searchKey LiveData the subclass
   * reads. It is null until setActivityViewModel runs.
   */
  @Bindable
  protected MainPageViewModel mActivityViewModel;

  /**
   * Fragment view model that the subclass reads topHeight from.
   */
  @Bindable
  protected DataViewModel mViewModel;

  /**
   * Click target. The subclass wraps it in one OnClickListener shared by the clear icon and the
   * search box.
   */
  @Bindable
  protected DataFragment.DataEvent mEvent;

  /**
   * _localFieldCount tells the base class how many observables may be registered. The subclass
   * passes 4, one for each LiveData it watches.
   */
  protected FragmentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, ConstraintLayout frameLayout5, AppCompatImageView imgClear,
      AppCompatImageView imgSearch, AppCompatTextView inputSearch, ConstraintLayout search,
      View top, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.frameLayout5 = frameLayout5;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.search = search;
    this.top = top;
    this.vp = vp;
  }

  public abstract void setActivityViewModel(MainPageViewModel activityViewModel);

  public MainPageViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setViewModel(DataViewModel viewModel);

  public DataViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(DataFragment.DataEvent event);

  public DataFragment.DataEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataBinding>inflateInternal(inflater, R.layout.fragment_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.<FragmentDataBinding>inflateInternal(inflater, R.layout.fragment_data, null, false, component);
  }

  public static FragmentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated. The cast assumes the view came from fragment_data.
    return (FragmentDataBinding)bind(component, view, R.layout.fragment_data);
  }
}
