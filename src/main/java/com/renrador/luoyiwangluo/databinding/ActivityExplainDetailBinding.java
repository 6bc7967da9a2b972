/*
 * Declares the base binding for the activity_explain_detail layout. It exposes each view as a
 * public final field and holds two bindable variables, an ExplainDetailViewModel and an
 * ExplainDetailActivity.DetailEvent, which a concrete subclass fills through its abstract setters.
 * The static inflate and bind methods are the entry points. The overloads without a component use
 * DataBindingUtil's default component and pass it to the overloads that take one. Those overloads
 * inflate or bind against R.layout.activity_explain_detail and cast the result to this type.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailActivity;
import com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailViewModel;

public abstract class ActivityExplainDetailBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View actionView;
  @NonNull
  public final AppCompatImageView back;
  @NonNull
  public final AppCompatTextView callingTime;
  @NonNull
  public final View div;
  @NonNull
  public final View divider;
  @NonNull
  public final AppCompatTextView explainReason;
  @NonNull
  public final AppCompatImageView explainStatus;
  @NonNull
  public final AppCompatTextView explainTime;
  @NonNull
  public final AppCompatTextView explainedTime;
  @NonNull
  public final AppCompatTextView explainedWho;
  @NonNull
  public final AppCompatTextView fAccept;
  @NonNull
  public final AppCompatTextView fBack;
  @NonNull
  public final AppCompatImageView img1;
  @NonNull
  public final AppCompatImageView img2;
  @NonNull
  public final AppCompatImageView img3;
  @NonNull
  public final AppCompatTextView status;
  @NonNull
  public final AppCompatTextView teacher;
  @NonNull
  public final View top;
  // variables
  @Bindable
  protected ExplainDetailViewModel mViewModel;
  /**
   * The getters return these fields as they are; only the subclass setters assign them.
   */
  @Bindable
  protected ExplainDetailActivity.DetailEvent mEvent;

  /**
   * localFieldCount goes to the base class unchanged and sets how many observable slots the
   * subclass can register. Each view argument is stored in the field of the same name.
   */
  protected ActivityExplainDetailBinding(Object bindingComponent, View root, int localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView callingTime, View div,
      View divider, AppCompatTextView explainReason, AppCompatImageView explainStatus,
      AppCompatTextView explainTime, AppCompatTextView explainedTime,
      AppCompatTextView explainedWho, AppCompatTextView fAccept, AppCompatTextView fBack,
      AppCompatImageView img1, AppCompatImageView img2, AppCompatImageView img3,
      AppCompatTextView status, AppCompatTextView teacher, View top) {
    super(bindingComponent, root, localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.callingTime = callingTime;
    this.div = div;
    this.divider = divider;
    this.explainReason = explainReason;
    this.explainStatus = explainStatus;
    this.explainTime = explainTime;
    this.explainedTime = explainedTime;
    this.explainedWho = explainedWho;
    this.fAccept = fAccept;
    this.fBack = fBack;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.status = status;
    this.teacher = teacher;
    this.top = top;
  }
  /**
   * The implementing subclass decides how a new model is stored and when the views are rebound.
   */
  public abstract void setViewModel(@Nullable ExplainDetailViewModel ViewModel);
  @Nullable
  public ExplainDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ExplainDetailActivity.DetailEvent Event);
  @Nullable
  public ExplainDetailActivity.DetailEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityExplainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag act as in LayoutInflater.inflate; the default component comes
    // from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityExplainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library returning this binding type for activity_explain_detail.
    return (ActivityExplainDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_explain_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityExplainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityExplainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the root view to
    // a hierarchy.
    return (ActivityExplainDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_explain_detail, null, false, component);
  }
  public static ActivityExplainDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityExplainDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can build the binding that matches this layout for the
    // given view.
    return (ActivityExplainDetailBinding)bind(component, view, R.layout.activity_explain_detail);
  }
}
