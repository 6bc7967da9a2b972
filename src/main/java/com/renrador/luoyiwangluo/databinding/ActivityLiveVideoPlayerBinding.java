/*
 * Abstract binding type for the live video player layout, exposing its one video player view. The
 * static inflate and bind factories resolve R.layout.activity_live_video_player through
 * ViewDataBinding and return the concrete binding. The overloads without a component delegate to
 * the deprecated ones, passing the default component.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityLiveVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer gsyVideo;

  /**
   * _localFieldCount is the number of observed fields; the concrete subclass passes 0.
   */
  protected ActivityLiveVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer gsyVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gsyVideo = gsyVideo;
  }

  @NonNull
  public static ActivityLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLiveVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_live_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters from a container are applied.
    return ViewDataBinding.<ActivityLiveVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_live_video_player, null, false, component);
  }

  @NonNull
  public static ActivityLiveVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for this layout id, so the view must be the root of an
    // activity_live_video_player inflation.
    return (ActivityLiveVideoPlayerBinding)bind(component, view, R.layout.activity_live_video_player);
  }
}
