/*
 * Provides typed access to the views and variables of the activity_comment layout: nine non-null
 * view references (the doodle container, the toolbar icons and the screen image) and two bindable
 * variables, a CommentViewModel and a CommentActivity.CommentEvent. The static inflate and bind
 * methods pass the layout resource to ViewDataBinding, which builds the concrete subclass and
 * fills the view fields through the protected constructor. Subclasses implement both setters so
 * that storing a variable also schedules a rebind. The getters here only return the stored fields,
 * which stay null until a setter runs.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.comment.CommentActivity;
import com.renrador.luoyiwangluo.activities.comment.CommentViewModel;
import com.renrador.selfview.DoodlePanSizeImageView;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout commentDoodleContainer;

  @NonNull
  public final AppCompatImageView commentIconBackward;

  @NonNull
  public final AppCompatImageView commentIconColor;

  @NonNull
  public final AppCompatImageView commentIconErase;

  @NonNull
  public final AppCompatImageView commentIconForward;

  @NonNull
  public final FrameLayout commentIconRecord;

  @NonNull
  public final DoodlePanSizeImageView commentIconSize;

  @NonNull
  public final AppCompatImageView commentIconType;

  @NonNull
  public final AppCompatImageView screenImg;

  /**
   * Holds the view model most recently passed to setCommentViewModel; while it is null, every
   * bound view receives a default of null, 0 or 0f.
   */
  @Bindable
  protected CommentViewModel mCommentViewModel;

  /**
   * Holds the click handler most recently passed to setCommentEvent; while it is null, the
   * clickable icons have no listener attached.
   */
  @Bindable
  protected CommentActivity.CommentEvent mCommentEvent;

  /**
   * Receives views already located in the inflated layout, in the fixed order of this parameter
   * list; _localFieldCount tells the base class how many observable slots the subclass tracks.
   */
  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout commentDoodleContainer, AppCompatImageView commentIconBackward,
      AppCompatImageView commentIconColor, AppCompatImageView commentIconErase,
      AppCompatImageView commentIconForward, FrameLayout commentIconRecord,
      DoodlePanSizeImageView commentIconSize, AppCompatImageView commentIconType,
      AppCompatImageView screenImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDoodleContainer = commentDoodleContainer;
    this.commentIconBackward = commentIconBackward;
    this.commentIconColor = commentIconColor;
    this.commentIconErase = commentIconErase;
    this.commentIconForward = commentIconForward;
    this.commentIconRecord = commentIconRecord;
    this.commentIconSize = commentIconSize;
    this.commentIconType = commentIconType;
    this.screenImg = screenImg;
  }

  public abstract void setCommentViewModel(@Nullable CommentViewModel commentViewModel);

  @Nullable
  public CommentViewModel getCommentViewModel() {
    return mCommentViewModel;
  }

  public abstract void setCommentEvent(@Nullable CommentActivity.CommentEvent commentEvent);

  @Nullable
  public CommentActivity.CommentEvent getCommentEvent() {
    return mCommentEvent;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component; with attachToRoot true the inflated
    // layout is added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_comment and returns the binding created for it, so the
    // result type depends on that layout resource id.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and has
    // no parent layout parameters applied.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
  }

  public static ActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds the inflated activity_comment layout, without inflating it
    // again.
    return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
  }
}
