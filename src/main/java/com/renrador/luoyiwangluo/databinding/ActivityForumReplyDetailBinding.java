/*
 * Declares the views of the activity_forum_reply_detail layout as public final fields, plus two
 * bindable variables: a ForumReplyDetailViewModel and a ReplyEvent. A concrete subclass turns
 * these into view updates through setViewModel and setEvent. The static inflate and bind factories
 * pass the layout id to ViewDataBinding, which builds the binding for that layout. The overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailActivity;
import com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailViewModel;
import com.renrador.selfview.fixedPager.FixedPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityForumReplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View btBack;

  @NonNull
  public final AppCompatTextView btDivider;

  @NonNull
  public final AppCompatImageView btImg;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatTextView download;

  @NonNull
  public final AppCompatTextView imageVoirOrient;

  @NonNull
  public final ConstraintLayout input;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final RecyclerView rcReply;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View top;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FixedPager vpImg;

  @Bindable
  protected ForumReplyDetailViewModel mViewModel;

  /**
   * Stored by the subclass's setEvent and read back by getEvent; it is held here, not copied.
   */
  @Bindable
  protected ForumReplyDetailActivity.ReplyEvent mEvent;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass can
   * register. The view arguments are stored as they are, in the order the subclass passes them.
   */
  protected ActivityForumReplyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionView, AppCompatImageView back, View btBack,
      AppCompatTextView btDivider, AppCompatImageView btImg, AppCompatTextView btnSend,
      AppCompatTextView download, AppCompatTextView imageVoirOrient, ConstraintLayout input,
      AppCompatImageView more, RecyclerView rcReply, SmartRefreshLayout srRefresh,
      AppCompatTextView title, View top, FrameLayout topContainer, FixedPager vpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.btBack = btBack;
    this.btDivider = btDivider;
    this.btImg = btImg;
    this.btnSend = btnSend;
    this.download = download;
    this.imageVoirOrient = imageVoirOrient;
    this.input = input;
    this.more = more;
    this.rcReply = rcReply;
    this.srRefresh = srRefresh;
    this.title = title;
    this.top = top;
    this.topContainer = topContainer;
    this.vpImg = vpImg;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind, so getViewModel returns
   * whatever was last set, including null.
   */
  public abstract void setViewModel(@Nullable ForumReplyDetailViewModel viewModel);

  @Nullable
  public ForumReplyDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ForumReplyDetailActivity.ReplyEvent event);

  @Nullable
  public ForumReplyDetailActivity.ReplyEvent getEvent() {
    return mEvent;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; either way, a non-null root
   * supplies layout params for the inflated root view.
   */
  @NonNull
  public static ActivityForumReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityForumReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to build; the type argument only fixes the
    // return type.
    return ViewDataBinding.<ActivityForumReplyDetailBinding>inflateInternal(inflater, R.layout.activity_forum_reply_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForumReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere and gets no layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityForumReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForumReplyDetailBinding>inflateInternal(inflater, R.layout.activity_forum_reply_detail, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityForumReplyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityForumReplyDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (ActivityForumReplyDetailBinding)bind(component, view, R.layout.activity_forum_reply_detail);
  }
}
