/*
 * Declares the typed view fields and bindable variables for the forum video player layout,
 * including a StandardGSYVideoPlayer and a score input. It also provides static factories that
 * inflate R.layout.activity_forum_video_player or bind a view already inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the component-taking versions,
 * which hand the layout id to ViewDataBinding.inflateInternal or bind. setViewModel and setEvent
 * are left abstract, and the getters return the stored mViewModel and mEvent.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerActivity;
import com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityForumVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final StandardGSYVideoPlayer gsyVideo;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final View top;

  @NonNull
  public final AppCompatEditText txvScore;

  @Bindable
  protected ForumVideoPlayerViewModel mViewModel;

  @Bindable
  protected ForumVideoPlayerActivity.VideoEvent mEvent;

  /**
   * Stores each view argument in its final field; _localFieldCount goes to ViewDataBinding as the
   * number of observable fields watched.
   */
  protected ActivityForumVideoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionView, StandardGSYVideoPlayer gsyVideo,
      AppCompatImageView imgBack, AppCompatTextView score, View top, AppCompatEditText txvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.gsyVideo = gsyVideo;
    this.imgBack = imgBack;
    this.score = score;
    this.top = top;
    this.txvScore = txvScore;
  }

  public abstract void setViewModel(@Nullable ForumVideoPlayerViewModel viewModel);

  @Nullable
  public ForumVideoPlayerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ForumVideoPlayerActivity.VideoEvent event);

  @Nullable
  public ForumVideoPlayerActivity.VideoEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityForumVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForumVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_forum_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForumVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityForumVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_forum_video_player, null, false, component);
  }

  @NonNull
  public static ActivityForumVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_forum_video_player.
    return (ActivityForumVideoPlayerBinding)bind(component, view, R.layout.activity_forum_video_player);
  }
}
