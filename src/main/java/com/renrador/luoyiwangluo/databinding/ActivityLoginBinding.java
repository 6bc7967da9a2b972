/*
 * Abstract binding type for the login layout. It holds the layout's views as final fields and two
 * bindable variables, an event handler and a LoginViewModel, which subclasses set through the
 * abstract setters while the getters read the stored fields. The static factories inflate
 * R.layout.activity_login or bind an existing view, delegating to ViewDataBinding with the default
 * component when none is given.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.login.LoginActivity;
import com.renrador.luoyiwangluo.activities.login.LoginViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final MaterialEditText editPsw;

  @NonNull
  public final MaterialEditText editTel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout lineProtocol;

  @NonNull
  public final AppCompatTextView txvChangeType;

  @NonNull
  public final AppCompatTextView txvGetVari;

  @NonNull
  public final View viewDivderPsw;

  @NonNull
  public final View viewDivderTel;

  /**
   * Read by getEvent; it is null until an implementation of setEvent stores a value.
   */
  @Bindable
  protected LoginActivity.LoginEvent mEvent;

  /**
   * Read by getViewModel; it is null until an implementation of setViewModel stores a value.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views must be passed in exactly this parameter order; two parameters of the same type,
   * such as the two MaterialEditText or Guideline views, would be swapped silently if reordered.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, MaterialEditText editPsw, MaterialEditText editTel, Guideline guideline,
      Guideline guideline2, LinearLayout lineProtocol, AppCompatTextView txvChangeType,
      AppCompatTextView txvGetVari, View viewDivderPsw, View viewDivderTel) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editPsw = editPsw;
    this.editTel = editTel;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.lineProtocol = lineProtocol;
    this.txvChangeType = txvChangeType;
    this.txvGetVari = txvGetVari;
    this.viewDivderPsw = viewDivderPsw;
    this.viewDivderTel = viewDivderTel;
  }

  /**
   * Implementations are expected to store the value in mEvent, since getEvent returns only that
   * field.
   */
  public abstract void setEvent(@Nullable LoginActivity.LoginEvent Event);

  @Nullable
  public LoginActivity.LoginEvent getEvent() {
    return mEvent;
  }

  /**
   * Implementations are expected to store the value in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_login inflation for the cast binding to be the
    // right type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
