/*
 * Exposes the views of the forum review layout as typed fields and holds the bindable
 * ForumReviewViewModel and ForumReviewActivity.ReviewEvent. These views are an input field, an
 * image list, back and submit, and two plain Views. Instances come from the inflate overloads or
 * from bind, each resolving to activity_forum_review. The concrete subclass implements the setters
 * and decides which of them trigger a rebind, while the getters return the last stored value, or
 * null before any call.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.forumReview.ForumReviewActivity;
import com.renrador.luoyiwangluo.activities.forumReview.ForumReviewViewModel;

public abstract class ActivityForumReviewBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final RecyclerView rcImage;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final View top;

  @NonNull
  public final AppCompatTextView txvInput;

  @Bindable
  protected ForumReviewViewModel mViewModel;

  @Bindable
  protected ForumReviewActivity.ReviewEvent mEvent;

  /**
   * Stores views that the subclass has already located. The review implementation passes 0 for
   * _localFieldCount because it observes no LiveData.
   */
  protected ActivityForumReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatEditText input, RecyclerView rcImage,
      AppCompatTextView submit, View top, AppCompatTextView txvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.input = input;
    this.rcImage = rcImage;
    this.submit = submit;
    this.top = top;
    this.txvInput = txvInput;
  }

  public abstract void setViewModel(@Nullable ForumReviewViewModel viewModel);

  @Nullable
  public ForumReviewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ForumReviewActivity.ReviewEvent event);

  @Nullable
  public ForumReviewActivity.ReviewEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityForumReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate path ends here or in the root-less variant, passing the fixed layout id so the
   * library can pick the binding class that matches this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityForumReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForumReviewBinding>inflateInternal(inflater, R.layout.activity_forum_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForumReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static ActivityForumReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForumReviewBinding>inflateInternal(inflater, R.layout.activity_forum_review, null, false, component);
  }

  public static ActivityForumReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type, for a view inflated from activity_forum_review.
   */
  @Deprecated
  public static ActivityForumReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForumReviewBinding)bind(component, view, R.layout.activity_forum_review);
  }
}
