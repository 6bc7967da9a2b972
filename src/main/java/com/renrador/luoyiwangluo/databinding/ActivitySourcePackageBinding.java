/*
 * Declares typed references to the views of the activity_source_package layout and two bindable
 * variables, a SourcePackageViewModel and a PackageEvent, which the layout's expressions read. The
 * static inflate methods build the view tree from that layout, and bind attaches to a tree already
 * inflated from it. Both return a concrete subclass that fills every view field through the
 * protected constructor. Callers then supply the view model and event through the abstract
 * setters, whose implementations store the value and schedule a rebind, while the getters return
 * the stored field.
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

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageActivity;
import com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivitySourcePackageBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView btnDownload;

  @NonNull
  public final AppCompatTextView imageVoirOrient;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatTextView inputSearch;

  @NonNull
  public final AppCompatImageView listType;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final View top;

  @NonNull
  public final FixedPager vpImg;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, which also marks the bindings
   * dirty so the views pick up the new model.
   */
  @Bindable
  protected SourcePackageViewModel mViewModel;

  /**
   * Holds the click handler that the subclass wires to its clickable views; null leaves them with
   * no listener.
   */
  @Bindable
  protected SourcePackageActivity.PackageEvent mEvent;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument
   * comes from the inflated layout and is kept in a final field, so the public view references
   * never change after construction.
   */
  protected ActivitySourcePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView btnDownload,
      AppCompatTextView imageVoirOrient, AppCompatImageView imgClear, AppCompatImageView imgSearch,
      AppCompatTextView inputSearch, AppCompatImageView listType, ViewPager pager,
      ConstraintLayout search, TabLayout tab, View top, FixedPager vpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.btnDownload = btnDownload;
    this.imageVoirOrient = imageVoirOrient;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.listType = listType;
    this.pager = pager;
    this.search = search;
    this.tab = tab;
    this.top = top;
    this.vpImg = vpImg;
  }

  public abstract void setViewModel(@Nullable SourcePackageViewModel viewModel);

  @Nullable
  public SourcePackageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable SourcePackageActivity.PackageEvent event);

  @Nullable
  public SourcePackageActivity.PackageEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root,
   * otherwise root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static ActivitySourcePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it differs from the other three-argument form only in taking an explicit
   * binding component, and all four inflate forms end in this inflateInternal call or its
   * parentless twin.
   */
  @NonNull
  @Deprecated
  public static ActivitySourcePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySourcePackageBinding>inflateInternal(inflater, R.layout.activity_source_package, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until something attaches
   * it.
   */
  @NonNull
  public static ActivitySourcePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySourcePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySourcePackageBinding>inflateInternal(inflater, R.layout.activity_source_package, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_source_package, because the lookup
   * below is keyed by that layout id.
   */
  public static ActivitySourcePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySourcePackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySourcePackageBinding)bind(component, view, R.layout.activity_source_package);
  }
}
