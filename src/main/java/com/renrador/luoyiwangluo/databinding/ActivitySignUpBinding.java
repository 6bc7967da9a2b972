/*
 * Defines the typed binding for the sign-up layout: one final field per identified widget, plus
 * two bindable variables, an event handler and a view model, whose setters are left abstract for
 * the concrete subclass. The static inflate and bind factories all go through ViewDataBinding with
 * the activity_sign_up layout resource, either building a new view tree or wrapping an existing
 * one. After a binding is obtained, setViewModel and setEvent supply the data that the subclass
 * reads when it refreshes the widgets.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.signUp.SignUpActivity;
import com.renrador.luoyiwangluo.activities.signUp.SignUpViewModel;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  /**
   * Every widget field is assigned exactly once in the constructor and marked non-null, so code
   * holding a binding can use these views without null checks.
   */
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatSpinner inputClass;

  @NonNull
  public final AppCompatEditText inputMark;

  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final AppCompatEditText inputQq;

  @NonNull
  public final AppCompatEditText inputTel;

  @NonNull
  public final AppCompatTextView inputTexDate;

  @NonNull
  public final AppCompatEditText inputWx;

  @NonNull
  public final RecyclerView rcCourse;

  @NonNull
  public final RecyclerView rcOther;

  @NonNull
  public final RadioGroup rgDorm;

  @NonNull
  public final RadioGroup rgFeeType;

  @NonNull
  public final View top;

  @NonNull
  public final AppCompatTextView txvClass;

  @NonNull
  public final AppCompatTextView txvCourse;

  @NonNull
  public final AppCompatTextView txvDate;

  @NonNull
  public final AppCompatTextView txvDorm;

  @NonNull
  public final AppCompatTextView txvFeeType;

  @NonNull
  public final AppCompatTextView txvMark;

  @NonNull
  public final AppCompatTextView txvName;

  @NonNull
  public final AppCompatTextView txvOthers;

  @NonNull
  public final AppCompatTextView txvQq;

  @NonNull
  public final AppCompatTextView txvTel;

  @NonNull
  public final AppCompatTextView txvWx;

  /**
   * Click handler stored by the subclass's setEvent and read during its refresh pass; it stays
   * null until a setter runs.
   */
  @Bindable
  protected SignUpActivity.SignUpEvent mEvent;

  /**
   * View model stored by the subclass's setViewModel; its LiveData fields feed the widgets, and it
   * is null until set.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks. The
   * remaining arguments are already-located widgets passed in the same order as the fields.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, Guideline guideline, AppCompatSpinner inputClass,
      AppCompatEditText inputMark, AppCompatEditText inputName, AppCompatEditText inputQq,
      AppCompatEditText inputTel, AppCompatTextView inputTexDate, AppCompatEditText inputWx,
      RecyclerView rcCourse, RecyclerView rcOther, RadioGroup rgDorm, RadioGroup rgFeeType, View top,
      AppCompatTextView txvClass, AppCompatTextView txvCourse, AppCompatTextView txvDate,
      AppCompatTextView txvDorm, AppCompatTextView txvFeeType, AppCompatTextView txvMark,
      AppCompatTextView txvName, AppCompatTextView txvOthers, AppCompatTextView txvQq,
      AppCompatTextView txvTel, AppCompatTextView txvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.guideline = guideline;
    this.inputClass = inputClass;
    this.inputMark = inputMark;
    this.inputName = inputName;
    this.inputQq = inputQq;
    this.inputTel = inputTel;
    this.inputTexDate = inputTexDate;
    this.inputWx = inputWx;
    this.rcCourse = rcCourse;
    this.rcOther = rcOther;
    this.rgDorm = rgDorm;
    this.rgFeeType = rgFeeType;
    this.top = top;
    this.txvClass = txvClass;
    this.txvCourse = txvCourse;
    this.txvDate = txvDate;
    this.txvDorm = txvDorm;
    this.txvFeeType = txvFeeType;
    this.txvMark = txvMark;
    this.txvName = txvName;
    this.txvOthers = txvOthers;
    this.txvQq = txvQq;
    this.txvTel = txvTel;
    this.txvWx = txvWx;
  }

  /**
   * Left abstract so the implementation can also mark its state dirty and schedule a rebind, not
   * just store the value.
   */
  public abstract void setEvent(@Nullable SignUpActivity.SignUpEvent event);

  /**
   * Returns whatever setEvent last stored, which may be null.
   */
  @Nullable
  public SignUpActivity.SignUpEvent getEvent() {
    return mEvent;
  }

  /**
   * Abstract for the same reason as setEvent: a new view model must trigger a rebind of every view
   * that depends on it.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters and the new tree is not added to it, as with LayoutInflater.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; all inflate paths end here or in the no-parent variant,
   * both using activity_sign_up.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sign_up instead of inflating a new one; the cast
   * in the component variant assumes the view came from that layout.
   */
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
