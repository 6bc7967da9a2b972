/*
 * Holds typed references to the views of the activity_office_resource_reader layout, plus two
 * bindable variables: an OfficeReaderViewModel and a ReadEvent click handler. Static inflate and
 * bind methods create or attach an instance through ViewDataBinding with that layout resource. The
 * abstract setters are implemented by the subclass. From these variables it refreshes the title,
 * the top height, the button visibility and the click listeners.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeReaderViewModel;
import com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeResourceReader;
import com.renrador.selfview.WebProgress;

/**
 * 手机查看文档
 * @see OfficeResourceReader
 */
public abstract class ActivityOfficeResourceReaderBinding extends ViewDataBinding {
  /**
   * Located by id only; no bound value is applied to it.
   */
  @NonNull
  public final View action;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView btnExit;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final LinearLayout doubleBtn;

  /**
   * Located by id; no binding expression touches it, so its progress is driven directly by whoever
   * holds the binding.
   */
  @NonNull
  public final WebProgress progress;

  /**
   * A text view whose height, not its text, follows the model's topHeight.
   */
  @NonNull
  public final AppCompatTextView top;

  /**
   * Container located by id; no binding expression sets its content.
   */
  @NonNull
  public final FrameLayout webContent;

  @Bindable
  protected OfficeReaderViewModel mViewModel;

  @Bindable
  protected OfficeResourceReader.ReadEvent mEvent;

  /**
   * The local field count passed here is 4, one slot per observed LiveData.
   */
  protected ActivityOfficeResourceReaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View action, AppCompatImageView back, AppCompatImageView btnExit,
      AppCompatImageView btnMore, LinearLayout doubleBtn, WebProgress progress,
      AppCompatTextView top, FrameLayout webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.back = back;
    this.btnExit = btnExit;
    this.btnMore = btnMore;
    this.doubleBtn = doubleBtn;
    this.progress = progress;
    this.top = top;
    this.webContent = webContent;
  }

  /**
   * Passing null clears the model; the title, height and visibility values then fall back to null
   * or 0 on the next bind.
   */
  public abstract void setViewModel(@Nullable OfficeReaderViewModel viewModel);

  @Nullable
  public OfficeReaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable OfficeResourceReader.ReadEvent event);

  @Nullable
  public OfficeResourceReader.ReadEvent getEvent() {
    return mEvent;
  }

  /**
   * Inflates under the given parent with the default binding component; attachToRoot decides
   * whether the root view is added to that parent.
   */
  @NonNull
  public static ActivityOfficeResourceReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficeResourceReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfficeResourceReaderBinding>inflateInternal(inflater, R.layout.activity_office_resource_reader, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityOfficeResourceReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficeResourceReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfficeResourceReaderBinding>inflateInternal(inflater, R.layout.activity_office_resource_reader, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_office_resource_reader and uses the default binding
   * component.
   */
  @NonNull
  public static ActivityOfficeResourceReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficeResourceReaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOfficeResourceReaderBinding)bind(component, view, R.layout.activity_office_resource_reader);
  }
}
