/*
 * Gives typed access to the views of the fragment_download_video layout and to its two variables:
 * a DownloadVideoViewModel and a DownloadVideoFragment.DownloadEvent. It has the same shape as the
 * others-tab binding but no frameLayout10 field. The static inflate and bind methods go through
 * ViewDataBinding with the fragment_download_video layout id and return the concrete binding for
 * that layout. The subclass implements setViewModel and setEvent. The getters return the last
 * value set, or null before any set.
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
import com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoFragment;
import com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDownloadVideoBinding extends ViewDataBinding {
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
   * Stored by the subclass's setViewModel and returned as is by getViewModel.
   */
  @Bindable
  protected DownloadVideoViewModel mViewModel;

  @Bindable
  protected DownloadVideoFragment.DownloadEvent mEvent;

  /**
   * The eight views arrive already located in the inflated tree. _localFieldCount tells the base
   * class how many observable slots the subclass tracks.
   */
  protected FragmentDownloadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable DownloadVideoViewModel viewModel);

  @Nullable
  public DownloadVideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable DownloadVideoFragment.DownloadEvent event);

  @Nullable
  public DownloadVideoFragment.DownloadEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component, so this is the usual way to create the binding.
   */
  @NonNull
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<FragmentDownloadVideoBinding>inflateInternal(inflater, R.layout.fragment_download_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentDownloadVideoBinding>inflateInternal(inflater, R.layout.fragment_download_video, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_download_video.
   */
  public static FragmentDownloadVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout is fragment_download_video.
    return (FragmentDownloadVideoBinding)bind(component, view, R.layout.fragment_download_video);
  }
}
