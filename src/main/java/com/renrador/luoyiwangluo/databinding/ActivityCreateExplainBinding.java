/*
 * Declares the typed binding for the explanation-creation layout, exposing its back button,
 * complete label, reason input, picture list and spacer views as final fields. It also holds the
 * view model and click-event handler variables and provides static inflate and bind factories that
 * produce the concrete subclass. Views are set once in the constructor; the abstract setters leave
 * change tracking and rebinding to the subclass, so callers set the event and view model after
 * inflating.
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
import com.renrador.luoyiwangluo.activities.createExplain.CreateExplainActivity;
import com.renrador.luoyiwangluo.activities.createExplain.CreateExplainViewModel;

public abstract class ActivityCreateExplainBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView complete;

  @NonNull
  public final AppCompatEditText inputReason;

  @NonNull
  public final RecyclerView rcPic;

  @NonNull
  public final View top;

  /**
   * Read back by getViewModel; only the subclass setter writes it, so it stays null until a view
   * model is supplied.
   */
  @Bindable
  protected CreateExplainViewModel mViewModel;

  /**
   * Same handler is used for every clickable view once the subclass wires it, so it is the single
   * entry point for this screen's clicks.
   */
  @Bindable
  protected CreateExplainActivity.ExplainEvent mEvent;

  /**
   * The view arguments are kept as passed; the subclass must supply them in this order and give
   * the count of LiveData slots it observes.
   */
  protected ActivityCreateExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionView, AppCompatImageView back, AppCompatTextView complete,
      AppCompatEditText inputReason, RecyclerView rcPic, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.complete = complete;
    this.inputReason = inputReason;
    this.rcPic = rcPic;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable CreateExplainViewModel viewModel);

  @Nullable
  public CreateExplainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable CreateExplainActivity.ExplainEvent event);

  @Nullable
  public CreateExplainActivity.ExplainEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityCreateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout params unless attachToRoot is true, in which case the
    // inflated root is added to it.
    return ViewDataBinding.<ActivityCreateExplainBinding>inflateInternal(inflater, R.layout.activity_create_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root view in a hierarchy
    // itself.
    return ViewDataBinding.<ActivityCreateExplainBinding>inflateInternal(inflater, R.layout.activity_create_explain, null, false, component);
  }

  public static ActivityCreateExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (ActivityCreateExplainBinding)bind(component, view, R.layout.activity_create_explain);
  }
}
