/*
 * Declares the views and bindable inputs of the activity_setting layout, a SettingViewModel and a
 * SettingEvent handler, together with the static inflate and bind entry points. The view fields
 * are final and are set once in the constructor from the views the subclass looks up. The two
 * inputs live in protected fields that the getters read and only the abstract setters write.
 * Getting a binding goes through the base class, which chooses the concrete class for the layout
 * id.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnLogout;
    @NonNull
    public final View div1;
    @NonNull
    public final View div2;
    @NonNull
    public final View divClean;
    @NonNull
    public final View divPassword;
    @NonNull
    public final View divUs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settingAboutUs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settingCleanUp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settingPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView size;
    @NonNull
    public final View top;
  /**
   * Null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
    protected com.renrador.luoyiwangluo.activities.setting.SettingViewModel mViewModel;
  @Bindable
    protected com.renrador.luoyiwangluo.activities.setting.SettingActivity.SettingEvent mEvent;


  /**
   * The views are taken in parameter-list order, which the subclass must match when it reads its
   * bindings array; localFieldCount is the number of observed fields it tracks.
   */
  protected ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount,
      View actionView0, androidx.appcompat.widget.AppCompatImageView back0,
      androidx.appcompat.widget.AppCompatTextView btnLogout0, View div10, View div20,
      View divClean0, View divPassword0, View divUs0,
      androidx.appcompat.widget.AppCompatTextView settingAboutUs0,
      androidx.appcompat.widget.AppCompatTextView settingCleanUp0,
      androidx.appcompat.widget.AppCompatTextView settingPassword0,
      androidx.appcompat.widget.AppCompatTextView size0, View top0) {
    super(bindingComponent, root, localFieldCount);
    this.actionView = actionView0;
    this.back = back0;
    this.btnLogout = btnLogout0;
    this.div1 = div10;
    this.div2 = div20;
    this.divClean = divClean0;
    this.divPassword = divPassword0;
    this.divUs = divUs0;
    this.settingAboutUs = settingAboutUs0;
    this.settingCleanUp = settingCleanUp0;
    this.settingPassword = settingPassword0;
    this.size = size0;
    this.top = top0;
  }

  /**
   * Implementations store the handler and mark the binding dirty so the next rebind picks it up.
   */
  public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.setting.SettingActivity.SettingEvent Event);

  @Nullable
  public com.renrador.luoyiwangluo.activities.setting.SettingViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public com.renrador.luoyiwangluo.activities.setting.SettingActivity.SettingEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout root's params are not resolved against a container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated activity_setting tree; the cast depends on
    // the base lookup returning the class registered for that layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }

  /**
   * Implementations store the view model and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.setting.SettingViewModel ViewModel);
}
