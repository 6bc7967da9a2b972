/*
 * Declares the typed view fields and bindable variables for the forum send layout, plus static
 * factories that inflate R.layout.activity_forum_send or attach to an already inflated view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the component-taking
 * versions, which hand the layout id to ViewDataBinding.inflateInternal or bind. The view fields
 * are final and set once in the constructor. mViewModel and mEvent change only through
 * setViewModel and setEvent, which are left abstract.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.forumSend.ForumSendActivity;
import com.renrador.luoyiwangluo.activities.forumSend.ForumSendViewModel;
import com.renrador.selfview.LabsView;

public abstract class ActivityForumSendBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatEditText inputContent;

  @NonNull
  public final LabsView labs;

  @NonNull
  public final RecyclerView rcMore;

  @NonNull
  public final AppCompatTextView send;

  @NonNull
  public final SwitchCompat swAcquireScore;

  @NonNull
  public final View top;

  @NonNull
  public final AppCompatTextView txvChoose;

  /**
   * Changed only through setViewModel; getViewModel returns the stored reference as is.
   */
  @Bindable
  protected ForumSendViewModel mViewModel;

  @Bindable
  protected ForumSendActivity.SendEvent mEvent;

  /**
   * _localFieldCount is the number of observable fields the implementation watches; the view
   * arguments are stored in the final fields unchanged.
   */
  protected ActivityForumSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatEditText inputContent, LabsView labs,
      RecyclerView rcMore, AppCompatTextView send, SwitchCompat swAcquireScore, View top,
      AppCompatTextView txvChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.inputContent = inputContent;
    this.labs = labs;
    this.rcMore = rcMore;
    this.send = send;
    this.swAcquireScore = swAcquireScore;
    this.top = top;
    this.txvChoose = txvChoose;
  }

  /**
   * ActivityForumSendBindingImpl stores the model, sets dirty bit 0x4 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ForumSendViewModel viewModel);

  @Nullable
  public ForumSendViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ForumSendActivity.SendEvent event);

  @Nullable
  public ForumSendActivity.SendEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityForumSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForumSendBinding>inflateInternal(inflater, R.layout.activity_forum_send, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForumSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ActivityForumSendBinding>inflateInternal(inflater, R.layout.activity_forum_send, null, false, component);
  }

  @NonNull
  public static ActivityForumSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_forum_send.
    return (ActivityForumSendBinding)bind(component, view, R.layout.activity_forum_send);
  }
}
