/*
 * Defines the binding type for the photo viewer layout. It holds nine views from that layout as
 * public final fields, along with the bindable view model and event. Static factories inflate or
 * bind the layout through ViewDataBinding. Subclasses implement setViewModel and setEvent, and the
 * getters return the protected fields.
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
import androidx.viewpager.widget.ViewPager;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerActivity;
import com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerViewModel;
import com.renrador.selfview.LinnerIndicator;

public abstract class ActivityPhotoViewerBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final LinnerIndicator photoIndicator;

  @NonNull
  public final AppCompatTextView requireDianping;

  @NonNull
  public final AppCompatTextView requireScore;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View top;

  @NonNull
  public final ViewPager vpImg;

  /**
   * Returned unchanged by getViewModel; it is null until a value is stored.
   */
  @Bindable
  protected PhotoViewerViewModel mViewModel;

  @Bindable
  protected PhotoViewerActivity.PhotoViewerEvent mEvent;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are assigned strictly by
   * parameter position, so callers must pass them in this order.
   */
  protected ActivityPhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatImageView download,
      LinnerIndicator photoIndicator, AppCompatTextView requireDianping,
      AppCompatTextView requireScore, AppCompatTextView title, View top, ViewPager vpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.download = download;
    this.photoIndicator = photoIndicator;
    this.requireDianping = requireDianping;
    this.requireScore = requireScore;
    this.title = title;
    this.top = top;
    this.vpImg = vpImg;
  }

  public abstract void setViewModel(@Nullable PhotoViewerViewModel viewModel);

  @Nullable
  public PhotoViewerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable PhotoViewerActivity.PhotoViewerEvent event);

  @Nullable
  public PhotoViewerActivity.PhotoViewerEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_photo_viewer and returns its binding typed as
    // this class.
    return ViewDataBinding.<ActivityPhotoViewerBinding>inflateInternal(inflater, R.layout.activity_photo_viewer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view is not attached anywhere.
   */
  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoViewerBinding>inflateInternal(inflater, R.layout.activity_photo_viewer, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component.
   */
  public static ActivityPhotoViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_photo_viewer.
    return (ActivityPhotoViewerBinding)bind(component, view, R.layout.activity_photo_viewer);
  }
}
