/*
 * Declares the views and bindable variables of the image download screen's binding, and the
 * factories that build it from R.layout.fragment_download_image. The inflate and bind overloads
 * without a component fetch the default component and delegate to the deprecated overloads. Those
 * call ViewDataBinding's inflateInternal or bind, while a subclass supplies setViewModel and
 * setEvent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.download.fragments.images.DownloadImageFragment;
import com.renrador.luoyiwangluo.activities.download.fragments.images.DownloadImageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDownloadImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatTextView btnAll;

  @NonNull
  public final AppCompatImageView btnAllChosen;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatTextView countSize;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Holds the model given to setViewModel; protected so the subclass's executeBindings reads it
   * directly, and null until set.
   */
  @Bindable
  protected DownloadImageViewModel mViewModel;

  /**
   * Holds the click-event handler given to setEvent; null until set.
   */
  @Bindable
  protected DownloadImageFragment.DownloadEvent mEvent;

  /**
   * _localFieldCount is how many observable slots the subclass uses; the view references are set
   * once here and are final.
   */
  protected FragmentDownloadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomView, AppCompatTextView btnAll, AppCompatImageView btnAllChosen,
      AppCompatTextView btnEdit, AppCompatTextView countSize, AppCompatTextView delete,
      RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnAll = btnAll;
    this.btnAllChosen = btnAllChosen;
    this.btnEdit = btnEdit;
    this.countSize = countSize;
    this.delete = delete;
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable DownloadImageViewModel viewModel);

  @Nullable
  public DownloadImageViewModel getViewModel() {
    // Returns the stored model, or null if none was set.
    return mViewModel;
  }

  public abstract void setEvent(@Nullable DownloadImageFragment.DownloadEvent event);

  @Nullable
  public DownloadImageFragment.DownloadEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static FragmentDownloadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadImageBinding>inflateInternal(inflater, R.layout.fragment_download_image, null, false, component);
  }

  @NonNull
  public static FragmentDownloadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parent is used for layout parameters; the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentDownloadImageBinding>inflateInternal(inflater, R.layout.fragment_download_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadImageBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_download_image, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadImageBinding)bind(component, view, R.layout.fragment_download_image);
  }
}
