/*
 * Declares the typed view handles and the two bound variables for the activity_user_setting
 * layout, plus static entry points that build a binding for it. Every inflate overload and both
 * bind methods hand the layout id to ViewDataBinding, which creates the concrete subclass. The
 * constructor sets the view fields once. The event handler and view model live in protected fields
 * that only the abstract setters of that subclass change, so both stay null until setEvent and
 * setViewModel are called.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.userSetting.UserSettingActivity;
import com.renrador.luoyiwangluo.activities.userSetting.UserSettingViewModel;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public abstract class ActivityUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout groupIcon;

  @NonNull
  public final ConstraintLayout groupMobile;

  @NonNull
  public final ConstraintLayout groupName;

  @NonNull
  public final ConstraintLayout groupSex;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final AppCompatTextView mobile;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView sex;

  @NonNull
  public final View top;

  /**
   * Handler whose onEvent receives clicks from the back button and the four group rows in the
   * binding implementation; getEvent returns it as stored.
   */
  @Bindable
  protected UserSettingActivity.UserEvent mEvent;

  /**
   * Model whose LiveData values feed the mobile, name and sex texts and the height of the top
   * view; getViewModel returns it as stored.
   */
  @Bindable
  protected UserSettingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * arrive already resolved from the inflated layout and are stored unchanged.
   */
  protected ActivityUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, ConstraintLayout groupIcon,
      ConstraintLayout groupMobile, ConstraintLayout groupName, ConstraintLayout groupSex,
      CircleImageView imgIcon, AppCompatTextView mobile, AppCompatTextView name,
      AppCompatTextView sex, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.groupIcon = groupIcon;
    this.groupMobile = groupMobile;
    this.groupName = groupName;
    this.groupSex = groupSex;
    this.imgIcon = imgIcon;
    this.mobile = mobile;
    this.name = name;
    this.sex = sex;
    this.top = top;
  }

  /**
   * Implementations store the handler and schedule a rebind so that the click listeners are
   * reattached.
   */
  public abstract void setEvent(@Nullable UserSettingActivity.UserEvent event);

  @Nullable
  public UserSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable UserSettingViewModel viewModel);

  @Nullable
  public UserSettingActivity.UserEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component, which is null unless the app registered one through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding matched to it; root and
    // attachToRoot have their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is returned unattached and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, null, false, component);
  }

  public static ActivityUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the binding mapper for the class registered for activity_user_setting and wraps the
    // existing view hierarchy; the cast relies on that mapping.
    return (ActivityUserSettingBinding)bind(component, view, R.layout.activity_user_setting);
  }
}
