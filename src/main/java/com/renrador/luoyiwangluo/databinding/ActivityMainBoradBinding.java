/*
 * Holds typed references to the views of the activity_main_borad layout, plus two bindable
 * variables: a MainBoradActivity.BoradEvent handler and a MainBoradViewModel. Storing those
 * variables and refreshing the views for them is left to a concrete subclass. Instances come from
 * the static inflate and bind methods, which all pass R.layout.activity_main_borad to
 * ViewDataBinding and differ only in parent, attachment and binding component. After that, the
 * activity hands over the handler and view model through the abstract setters, and the getters
 * read them back from the protected fields.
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

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity;
import com.renrador.luoyiwangluo.activities.minBorad.MainBoradViewModel;
import com.renrador.selfview.DoodlePanSizeImageView;

public abstract class ActivityMainBoradBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView changeImage;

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
  public final ConstraintLayout commentIconRecord;

  @NonNull
  public final AppCompatImageView commentIconSelect;

  @NonNull
  public final DoodlePanSizeImageView commentIconSize;

  @NonNull
  public final AppCompatImageView commentIconType;

  @NonNull
  public final View divNext;

  @NonNull
  public final View divPrevious;

  @NonNull
  public final View divTop;

  @NonNull
  public final ConstraintLayout innerEdit;

  @NonNull
  public final AppCompatTextView itemDelete;

  @NonNull
  public final AppCompatImageView screenImg;

  @NonNull
  public final AppCompatImageView showAll;

  @NonNull
  public final AppCompatTextView snapshot;

  @NonNull
  public final AppCompatTextView startRecord;

  @NonNull
  public final AppCompatTextView toBottom;

  @NonNull
  public final AppCompatTextView toNext;

  @NonNull
  public final AppCompatTextView toPrevious;

  @NonNull
  public final AppCompatTextView toTop;

  @NonNull
  public final View top;

  /**
   * Protected so the subclass setter can store into it; getEvent returns it as is, and that is
   * null when nothing has been stored.
   */
  @Bindable
  protected MainBoradActivity.BoradEvent mEvent;

  @Bindable
  protected MainBoradViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register;
   * each view argument must already be resolved from _root, because the fields are final and are
   * assigned only here.
   */
  protected ActivityMainBoradBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView changeImage,
      FrameLayout commentDoodleContainer, AppCompatImageView commentIconBackward,
      AppCompatImageView commentIconColor, AppCompatImageView commentIconErase,
      AppCompatImageView commentIconForward, ConstraintLayout commentIconRecord,
      AppCompatImageView commentIconSelect, DoodlePanSizeImageView commentIconSize,
      AppCompatImageView commentIconType, View divNext, View divPrevious, View divTop,
      ConstraintLayout innerEdit, AppCompatTextView itemDelete, AppCompatImageView screenImg,
      AppCompatImageView showAll, AppCompatTextView snapshot, AppCompatTextView startRecord,
      AppCompatTextView toBottom, AppCompatTextView toNext, AppCompatTextView toPrevious,
      AppCompatTextView toTop, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.changeImage = changeImage;
    this.commentDoodleContainer = commentDoodleContainer;
    this.commentIconBackward = commentIconBackward;
    this.commentIconColor = commentIconColor;
    this.commentIconErase = commentIconErase;
    this.commentIconForward = commentIconForward;
    this.commentIconRecord = commentIconRecord;
    this.commentIconSelect = commentIconSelect;
    this.commentIconSize = commentIconSize;
    this.commentIconType = commentIconType;
    this.divNext = divNext;
    this.divPrevious = divPrevious;
    this.divTop = divTop;
    this.innerEdit = innerEdit;
    this.itemDelete = itemDelete;
    this.screenImg = screenImg;
    this.showAll = showAll;
    this.snapshot = snapshot;
    this.startRecord = startRecord;
    this.toBottom = toBottom;
    this.toNext = toNext;
    this.toPrevious = toPrevious;
    this.toTop = toTop;
    this.top = top;
  }

  /**
   * Abstract: storing the handler and refreshing the layout for it are up to the subclass; null is
   * accepted.
   */
  public abstract void setEvent(@Nullable MainBoradActivity.BoradEvent event);

  @Nullable
  public MainBoradActivity.BoradEvent getEvent() {
    return mEvent;
  }

  public abstract void setViewModel(@Nullable MainBoradViewModel viewModel);

  @Nullable
  public MainBoradViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBoradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, null when none has been set, to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBoradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for the new view tree.
    return ViewDataBinding.<ActivityMainBoradBinding>inflateInternal(inflater, R.layout.activity_main_borad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBoradBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBoradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment: the inflated tree stands alone, and the caller must place
    // getRoot() into a hierarchy, for example through setContentView.
    return ViewDataBinding.<ActivityMainBoradBinding>inflateInternal(inflater, R.layout.activity_main_borad, null, false, component);
  }

  public static ActivityMainBoradBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBoradBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_main_borad tree that is already inflated; the
    // result is cast to this type.
    return (ActivityMainBoradBinding)bind(component, view, R.layout.activity_main_borad);
  }
}
