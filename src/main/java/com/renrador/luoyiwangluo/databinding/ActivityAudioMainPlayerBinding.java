/*
 * Exposes the 21 views of the activity_audio_main_player layout as public final fields, and holds
 * the view model and event as bindable variables. A subclass implements the two setters and keeps
 * the views in step with them. The static inflate and bind methods hand the layout id to the data
 * binding library, which creates and returns the binding. The overloads without a component pass
 * the default component and are the ones not marked deprecated.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayer;
import com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayerViewModel;

public abstract class ActivityAudioMainPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addToDownload;

  @NonNull
  public final ConstraintLayout addToShelf;

  @NonNull
  public final AppCompatSeekBar audioSeek;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView backgroundImg;

  @NonNull
  public final ConstraintLayout changeSpeed;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView downloadImg;

  @NonNull
  public final AppCompatTextView downloadTxt;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatImageView imgAddToShelf;

  @NonNull
  public final AppCompatImageView list;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView playmode;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatImageView previous;

  @NonNull
  public final AppCompatTextView shelfTxt;

  @NonNull
  public final AppCompatTextView speedTxt;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final View top;

  /**
   * Protected so that a subclass setViewModel can store it; getViewModel returns it without
   * copying.
   */
  @Bindable
  protected AudioMainPlayerViewModel mViewModel;

  /**
   * Stored by a subclass setEvent and read back through getEvent.
   */
  @Bindable
  protected AudioMainPlayer.AudioEvent mEvent;

  /**
   * The views arrive by position in the same order as the fields, and many share a type. Swapping
   * two image views, for example, would compile and bind the wrong view.
   */
  protected ActivityAudioMainPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addToDownload, ConstraintLayout addToShelf,
      AppCompatSeekBar audioSeek, AppCompatImageView back, AppCompatImageView backgroundImg,
      ConstraintLayout changeSpeed, AppCompatImageView cover, AppCompatImageView downloadImg,
      AppCompatTextView downloadTxt, AppCompatTextView duration,
      AppCompatImageView imgAddToShelf, AppCompatImageView list, AppCompatImageView next,
      AppCompatImageView play, AppCompatImageView playmode, AppCompatTextView position,
      AppCompatImageView previous, AppCompatTextView shelfTxt, AppCompatTextView speedTxt,
      AppCompatTextView titleName, View top) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToDownload = addToDownload;
    this.addToShelf = addToShelf;
    this.audioSeek = audioSeek;
    this.back = back;
    this.backgroundImg = backgroundImg;
    this.changeSpeed = changeSpeed;
    this.cover = cover;
    this.downloadImg = downloadImg;
    this.downloadTxt = downloadTxt;
    this.duration = duration;
    this.imgAddToShelf = imgAddToShelf;
    this.list = list;
    this.next = next;
    this.play = play;
    this.playmode = playmode;
    this.position = position;
    this.previous = previous;
    this.shelfTxt = shelfTxt;
    this.speedTxt = speedTxt;
    this.titleName = titleName;
    this.top = top;
  }

  /**
   * Left abstract so the subclass can store the value and also mark its views for rebinding.
   */
  public abstract void setViewModel(@Nullable AudioMainPlayerViewModel viewModel);

  @Nullable
  public AudioMainPlayerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable AudioMainPlayer.AudioEvent event);

  @Nullable
  public AudioMainPlayer.AudioEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityAudioMainPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the result matches the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioMainPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as attachToRoot asks and returns its binding.
    return ViewDataBinding.<ActivityAudioMainPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_main_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioMainPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioMainPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ActivityAudioMainPlayerBinding>inflateInternal(inflater, R.layout.activity_audio_main_player, null, false, component);
  }

  public static ActivityAudioMainPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioMainPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout, and casts the result to this type.
    return (ActivityAudioMainPlayerBinding)bind(component, view, R.layout.activity_audio_main_player);
  }
}
