/*
 * Declares the activity_chat layout's views, with a ChatViewModel and a ChatEvent as binding
 * variables, and static helpers that inflate the layout or bind an existing view to this type.
 * setViewModel and setEvent are left to a subclass.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.chatPage.ChatActivity;
import com.renrador.luoyiwangluo.activities.chatPage.ChatViewModel;

public abstract class ActivityChatBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView plus;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View top;

  @NonNull
  public final ViewPager vp;

  /**
   * Returned by getViewModel and written through the abstract setViewModel.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  @Bindable
  protected ChatActivity.ChatEvent mEvent;

  /**
   * Stores the six views once; _localFieldCount goes to the base class for the observed fields a
   * subclass tracks.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionView, AppCompatImageView back, AppCompatImageView plus,
      TabLayout tabs, View top, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.plus = plus;
    this.tabs = tabs;
    this.top = top;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ChatActivity.ChatEvent Event);

  @Nullable
  public ChatActivity.ChatEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_chat under root and builds the matching binding subclass.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the views start detached.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the activity_chat layout id selects this binding type.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
