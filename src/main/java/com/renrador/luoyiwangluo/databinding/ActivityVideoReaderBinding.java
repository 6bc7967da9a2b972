/*
 * Abstract binding for the video reader screen: it holds typed references to the layout's views,
 * plus two bindable variables, a view model and an event handler. A subclass constructor passes
 * the views in, and subclasses supply the abstract setters for the variables. Static inflate and
 * bind methods create a binding for layout activity_video_reader, or attach one to an existing
 * view, through ViewDataBinding. They use the default binding component unless one is given.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.videoReader.VideoReaderActivity;
import com.renrador.luoyiwangluo.activities.videoReader.VideoReaderViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoReaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addToShelf;

  @NonNull
  public final AppCompatImageView authorIcon;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final CardView back;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatTextView btnDownload;

  @NonNull
  public final CardView cdBtn;

  @NonNull
  public final ConstraintLayout gAuthor;

  @NonNull
  public final ConstraintLayout gDescription;

  @NonNull
  public final ConstraintLayout gLabs;

  @NonNull
  public final ConstraintLayout gTitle;

  @NonNull
  public final ConstraintLayout groupBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView inputDescription;

  @NonNull
  public final AppCompatTextView labName;

  @NonNull
  public final AppCompatTextView labThing;

  @NonNull
  public final LinearLayout lineThing;

  @NonNull
  public final RecyclerView listSuggest;

  @NonNull
  public final StandardGSYVideoPlayer player;

  @NonNull
  public final AppCompatTextView pup;

  @NonNull
  public final View top;

  @NonNull
  public final AppCompatTextView txvAdd;

  @NonNull
  public final AppCompatTextView txvDe;

  @NonNull
  public final AppCompatTextView txvName;

  @NonNull
  public final AppCompatTextView txvSuggest;

  @Bindable
  protected VideoReaderViewModel mViewModel;

  @Bindable
  protected VideoReaderActivity.VideoEvent mEvent;

  /**
   * _localFieldCount is the number of observable slots the binding may register. Each view
   * argument is stored unchanged in its final field, so callers must pass the views in exactly
   * this parameter order.
   */
  protected ActivityVideoReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addToShelf, AppCompatImageView authorIcon, AppCompatTextView authorName,
      CardView back, AppCompatImageView backImg, AppCompatTextView btnDownload, CardView cdBtn,
      ConstraintLayout gAuthor, ConstraintLayout gDescription, ConstraintLayout gLabs,
      ConstraintLayout gTitle, ConstraintLayout groupBottom, Guideline guideline,
      AppCompatTextView inputDescription, AppCompatTextView labName, AppCompatTextView labThing,
      LinearLayout lineThing, RecyclerView listSuggest, StandardGSYVideoPlayer player,
      AppCompatTextView pup, View top, AppCompatTextView txvAdd, AppCompatTextView txvDe,
      AppCompatTextView txvName, AppCompatTextView txvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToShelf = addToShelf;
    this.authorIcon = authorIcon;
    this.authorName = authorName;
    this.back = back;
    this.backImg = backImg;
    this.btnDownload = btnDownload;
    this.cdBtn = cdBtn;
    this.gAuthor = gAuthor;
    this.gDescription = gDescription;
    this.gLabs = gLabs;
    this.gTitle = gTitle;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.inputDescription = inputDescription;
    this.labName = labName;
    this.labThing = labThing;
    this.lineThing = lineThing;
    this.listSuggest = listSuggest;
    this.player = player;
    this.pup = pup;
    this.top = top;
    this.txvAdd = txvAdd;
    this.txvDe = txvDe;
    this.txvName = txvName;
    this.txvSuggest = txvSuggest;
  }

  /**
   * Left abstract: how the value is stored and how the views are refreshed is up to the subclass.
   * Null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable VideoReaderViewModel viewModel);

  @Nullable
  public VideoReaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable VideoReaderActivity.VideoEvent event);

  @Nullable
  public VideoReaderActivity.VideoEvent getEvent() {
    return mEvent;
  }

  /**
   * Inflates without a parent, so the view is not attached and no parent layout params apply; the
   * default binding component is used.
   */
  @NonNull
  public static ActivityVideoReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_reader, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params, following LayoutInflater's rules.
   */
  @NonNull
  public static ActivityVideoReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityVideoReaderBinding>inflateInternal(inflater, R.layout.activity_video_reader, root, attachToRoot, bindingComponent);
  }

  /**
   * Attaches a binding to a view already inflated from activity_video_reader, using the default
   * component.
   */
  public static ActivityVideoReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoReaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's id along with the view and component, and casts the shared result to
    // this binding type.
    return (ActivityVideoReaderBinding)bind(bindingComponent, view, R.layout.activity_video_reader);
  }
}
