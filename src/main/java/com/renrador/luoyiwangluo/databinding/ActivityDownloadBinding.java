/*
 * Declares the download screen's binding, which holds the six views of R.layout.activity_download
 * and the bindable DownloadViewModel and DownloadEvent. A subclass supplies the two setters. The
 * static inflate and bind methods create or attach an instance through ViewDataBinding, using the
 * default component unless one is given.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.download.DownloadActivity;
import com.renrador.luoyiwangluo.activities.download.DownloadViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final View top;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final FixedPager vpImg;

  @Bindable
  protected DownloadViewModel mViewModel;

  @Bindable
  protected DownloadActivity.DownloadEvent mEvent;

  /**
   * _localFieldCount is passed to the superclass and sets the number of observable slots that the
   * subclass may register.
   */
  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, TabLayout tab, View top, ViewPager vp,
      FixedPager vpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.tab = tab;
    this.top = top;
    this.vp = vp;
    this.vpImg = vpImg;
  }

  public abstract void setViewModel(@Nullable DownloadViewModel viewModel);

  /**
   * Returns the last model stored in mViewModel, or null if none has been set.
   */
  @Nullable
  public DownloadViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable DownloadActivity.DownloadEvent event);

  @Nullable
  public DownloadActivity.DownloadEvent getEvent() {
    return mEvent;
  }

  /**
   * When root is given it is passed on to inflateInternal, and the view is attached to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, null, false, component);
  }

  /**
   * Binds to a view that is already inflated from R.layout.activity_download, using the default
   * component.
   */
  public static ActivityDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the three-argument bind is cast to this type.
    return (ActivityDownloadBinding)bind(component, view, R.layout.activity_download);
  }
}
