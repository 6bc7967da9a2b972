/*
 * Declares the view fields and bindable variables of the live-room layout, plus static factories
 * that inflate or bind that layout. The constructor only stores the views it is given, in a fixed
 * parameter order that a concrete subclass must match. setViewModel and setEvent are abstract and
 * left to that subclass, while the getters return the stored mViewModel and mEvent. Each factory
 * without a component argument passes the default component to its overload that takes one, and
 * those overloads build the binding for R.layout.activity_live_room.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomViewModel;
import com.renrador.selfview.periscopeLike.LyPeriscope;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityLiveRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseContainer;

  @NonNull
  public final AppCompatImageView btnChat;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnPeriscope;

  @NonNull
  public final AppCompatImageView btnShow;

  @NonNull
  public final CardView cardChat;

  @NonNull
  public final CardView cardClose;

  @NonNull
  public final CardView cardExit;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final CardView cardPeriscope;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final CardView cardShow;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgUserCount;

  @NonNull
  public final AppCompatTextView infoError;

  @NonNull
  public final AppCompatImageView liveBack;

  @NonNull
  public final StandardGSYVideoPlayer livePlayer;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final LyPeriscope periscope;

  @NonNull
  public final SurfaceView previewVideo;

  @NonNull
  public final AppCompatImageView shareImg;

  @NonNull
  public final AppCompatTextView topView;

  @NonNull
  public final AppCompatTextView txvAnchorName;

  @NonNull
  public final AppCompatTextView txvMemberCounts;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel; null until one is
   * set.
   */
  @Bindable
  protected LiveRoomViewModel mViewModel;

  /**
   * Click or action handler for the room, held like mViewModel and returned by getEvent.
   */
  @Bindable
  protected LiveRoomViewModel.LiveRoomEvent mEvent;

  protected ActivityLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseContainer, AppCompatImageView btnChat, AppCompatImageView btnClose,
      AppCompatImageView btnPeriscope, AppCompatImageView btnShow, CardView cardChat,
      CardView cardClose, CardView cardExit, CardView cardIcon, CardView cardPeriscope,
      CardView cardShare, CardView cardShow, CardView cardTop, RecyclerView chatList,
      AppCompatImageView imgIcon, AppCompatImageView imgUserCount, AppCompatTextView infoError,
      AppCompatImageView liveBack, StandardGSYVideoPlayer livePlayer,
      ContentLoadingProgressBar loadingView, LyPeriscope periscope, SurfaceView previewVideo,
      AppCompatImageView shareImg, AppCompatTextView topView, AppCompatTextView txvAnchorName,
      AppCompatTextView txvMemberCounts) {
    // _localFieldCount is the number of observable slots the subclass tracks. The views that
    // follow are stored as given, so argument order must match the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContainer = baseContainer;
    this.btnChat = btnChat;
    this.btnClose = btnClose;
    this.btnPeriscope = btnPeriscope;
    this.btnShow = btnShow;
    this.cardChat = cardChat;
    this.cardClose = cardClose;
    this.cardExit = cardExit;
    this.cardIcon = cardIcon;
    this.cardPeriscope = cardPeriscope;
    this.cardShare = cardShare;
    this.cardShow = cardShow;
    this.cardTop = cardTop;
    this.chatList = chatList;
    this.imgIcon = imgIcon;
    this.imgUserCount = imgUserCount;
    this.infoError = infoError;
    this.liveBack = liveBack;
    this.livePlayer = livePlayer;
    this.loadingView = loadingView;
    this.periscope = periscope;
    this.previewVideo = previewVideo;
    this.shareImg = shareImg;
    this.topView = topView;
    this.txvAnchorName = txvAnchorName;
    this.txvMemberCounts = txvMemberCounts;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LiveRoomViewModel viewModel);

  @Nullable
  public LiveRoomViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable LiveRoomViewModel.LiveRoomEvent event);

  @Nullable
  public LiveRoomViewModel.LiveRoomEvent getEvent() {
    return mEvent;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root right away.
   */
  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_live_room and returns its binding, cast to this type.
    return ViewDataBinding.<ActivityLiveRoomBinding>inflateInternal(inflater, R.layout.activity_live_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityLiveRoomBinding>inflateInternal(inflater, R.layout.activity_live_room, null, false, component);
  }

  /**
   * Binds an already-inflated view using the default component.
   */
  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of activity_live_room.
    return (ActivityLiveRoomBinding)bind(component, view, R.layout.activity_live_room);
  }
}
