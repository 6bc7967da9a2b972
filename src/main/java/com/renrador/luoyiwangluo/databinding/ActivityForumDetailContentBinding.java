/*
 * Gives typed access to the views of the forum detail screen's layout and holds the two bindable
 * inputs, a ForumDetailViewModel and a DetailEvent handler. A caller first gets an instance from
 * one of the static inflate methods, or from bind when the view already exists, and then supplies
 * the model and handler through setViewModel and setEvent. The view fields are set once in the
 * constructor. The getters read back whatever the setters stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailContentActivity;
import com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailViewModel;
import com.renrador.selfview.NineGridLayout;
import com.renrador.selfview.fixedPager.FixedPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

/**
 * Each public final field refers to one view inside the activity_forum_detail_content layout.
 * Because the fields are final and assigned only in the constructor, a reference taken from them
 * stays the same for the whole life of the binding.
 */
public abstract class ActivityForumDetailContentBinding extends ViewDataBinding {

  public final AppCompatTextView acquireScore;

  public final View actionView;

  public final AppBarLayout appbar;

  public final AppCompatImageView back;

  public final ConstraintLayout bottomView;

  public final AppCompatTextView commentCount;

  public final AppCompatTextView commentTitle;

  public final AppCompatTextView date;

  public final AppCompatTextView description;

  public final AppCompatTextView discussCount;

  public final AppCompatImageView discussImg;

  public final AppCompatTextView download;

  public final AppCompatImageView honorImg;

  public final CircleImageView iconUser;

  public final AppCompatTextView imageVoirOrient;

  public final AppCompatTextView input;

  public final AppCompatImageView inputImg;

  public final AppCompatImageView manager;

  public final AppCompatTextView markDown;

  public final NineGridLayout pictures;

  public final RecyclerView rcComment;

  public final AppCompatTextView score;

  public final AppCompatTextView shareCount;

  public final AppCompatImageView shareImg;

  public final SmartRefreshLayout srRefresh;

  public final AppCompatImageView status;

  public final AppCompatTextView tips;

  public final View top;

  public final AppCompatTextView txvName;

  public final AppCompatEditText txvScore;

  public final CircleImageView uHead;

  public final AppCompatTextView uHeadText;

  public final AppCompatTextView uName;

  public final FixedPager vpImg;

  @Bindable
  protected ForumDetailViewModel mViewModel;

  /**
   * This is the click and action handler that the layout binds to. It is null until setEvent
   * stores one.
   */
  @Bindable
  protected ForumDetailContentActivity.DetailEvent mEvent;

  protected ActivityForumDetailContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView acquireScore, View actionView, AppBarLayout appbar,
      AppCompatImageView back, ConstraintLayout bottomView, AppCompatTextView commentCount,
      AppCompatTextView commentTitle, AppCompatTextView date, AppCompatTextView description,
      AppCompatTextView discussCount, AppCompatImageView discussImg, AppCompatTextView download,
      AppCompatImageView honorImg, CircleImageView iconUser, AppCompatTextView imageVoirOrient,
      AppCompatTextView input, AppCompatImageView inputImg, AppCompatImageView manager,
      AppCompatTextView markDown, NineGridLayout pictures, RecyclerView rcComment,
      AppCompatTextView score, AppCompatTextView shareCount, AppCompatImageView shareImg,
      SmartRefreshLayout srRefresh, AppCompatImageView status, AppCompatTextView tips, View top,
      AppCompatTextView txvName, AppCompatEditText txvScore, CircleImageView uHead,
      AppCompatTextView uHeadText, AppCompatTextView uName, FixedPager vpImg) {
    // The base ViewDataBinding must be set up with the component, root view and local field count
    // before the view fields below are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.acquireScore = acquireScore;
    this.actionView = actionView;
    this.appbar = appbar;
    this.back = back;
    this.bottomView = bottomView;
    this.commentCount = commentCount;
    this.commentTitle = commentTitle;
    this.date = date;
    this.description = description;
    this.discussCount = discussCount;
    this.discussImg = discussImg;
    this.download = download;
    this.honorImg = honorImg;
    this.iconUser = iconUser;
    this.imageVoirOrient = imageVoirOrient;
    this.input = input;
    this.inputImg = inputImg;
    this.manager = manager;
    this.markDown = markDown;
    this.pictures = pictures;
    this.rcComment = rcComment;
    this.score = score;
    this.shareCount = shareCount;
    this.shareImg = shareImg;
    this.srRefresh = srRefresh;
    this.status = status;
    this.tips = tips;
    this.top = top;
    this.txvName = txvName;
    this.txvScore = txvScore;
    this.uHead = uHead;
    this.uHeadText = uHeadText;
    this.uName = uName;
    this.vpImg = vpImg;
  }

  /**
   * This is abstract, so the concrete subclass decides how the model is stored and applied.
   * Passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable ForumDetailViewModel viewModel);

  @Nullable
  public ForumDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, this is implemented by the concrete subclass. A null handler is accepted.
   */
  public abstract void setEvent(@Nullable ForumDetailContentActivity.DetailEvent event);

  @Nullable
  public ForumDetailContentActivity.DetailEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityForumDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in DataBindingUtil's default component, so it behaves the same as the
    // deprecated four-argument form when no custom component is wanted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates activity_forum_detail_content. If attachToRoot is true, the new view is added
    // to root. If it is false, root only supplies layout parameters, and the caller must attach
    // the view itself.
    return ViewDataBinding.<ActivityForumDetailContentBinding>inflateInternal(inflater, R.layout.activity_forum_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForumDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the result is never attached anywhere. The caller adds
    // binding.getRoot() itself, for example by passing it to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot mean the inflated root gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityForumDetailContentBinding>inflateInternal(inflater, R.layout.activity_forum_detail_content, null, false, component);
  }

  public static ActivityForumDetailContentBinding bind(@NonNull View view) {
    // This wraps a view that already exists rather than inflating a new one. The view must be the
    // root of activity_forum_detail_content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForumDetailContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is looked up by layout id and returns a general ViewDataBinding, so the result
    // is cast to this class.
    return (ActivityForumDetailContentBinding)bind(component, view, R.layout.activity_forum_detail_content);
  }
}
