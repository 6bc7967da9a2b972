/*
 * Abstract binding for the create-homework screen: it holds typed references to ten views of the
 * activity_create_homework layout, plus the bindable view model and click-event handler. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, so callers get back whichever concrete subclass is registered for the layout. Setters
 * are abstract so the subclass can mark its state dirty and schedule a rebind, while the getters
 * only read the protected fields.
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
import com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkActivity;
import com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkViewModel;

public abstract class ActivityCreateHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView btnEnd;

  @NonNull
  public final AppCompatTextView btnStart;

  @NonNull
  public final AppCompatImageView endArrow;

  @NonNull
  public final AppCompatEditText inputDescription;

  @NonNull
  public final RecyclerView rcPics;

  @NonNull
  public final AppCompatImageView startArrow;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final View top;

  /**
   * Read back by getViewModel and written only through the subclass's setViewModel, which also
   * marks the view model dirty and requests a rebind.
   */
  @Bindable
  protected CreateHomeworkViewModel mViewModel;

  /**
   * Holds the click handler; the subclass wraps it in a listener on the clickable views whenever
   * it is replaced.
   */
  @Bindable
  protected CreateHomeworkActivity.CreateEvent mEvent;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * assigned to the same-named field, so the subclass must pass them in this exact order.
   */
  protected ActivityCreateHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView btnEnd, AppCompatTextView btnStart,
      AppCompatImageView endArrow, AppCompatEditText inputDescription, RecyclerView rcPics,
      AppCompatImageView startArrow, AppCompatTextView submit, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.endArrow = endArrow;
    this.inputDescription = inputDescription;
    this.rcPics = rcPics;
    this.startArrow = startArrow;
    this.submit = submit;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable CreateHomeworkViewModel viewModel);

  @Nullable
  public CreateHomeworkViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable CreateHomeworkActivity.CreateEvent event);

  @Nullable
  public CreateHomeworkActivity.CreateEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true the inflated root is
   * also added to root.
   */
  @NonNull
  public static ActivityCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own binding component; the non-deprecated overloads pass
   * the default one here.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateHomeworkBinding>inflateInternal(inflater, R.layout.activity_create_homework, root, attachToRoot, component);
  }

  /**
   * Detached inflation, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateHomeworkBinding>inflateInternal(inflater, R.layout.activity_create_homework, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_create_homework; the cast in the
   * two-argument overload assumes that layout.
   */
  @NonNull
  public static ActivityCreateHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateHomeworkBinding)bind(component, view, R.layout.activity_create_homework);
  }
}
