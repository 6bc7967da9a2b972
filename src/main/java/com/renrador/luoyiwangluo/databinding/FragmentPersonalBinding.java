/*
 * Declares the binding for fragment_personal with public handles to three views and two bindable
 * variables, an event and a view model. The abstract setters leave it to the implementation to
 * store new values in the protected fields, and the getters read those fields back. Each factory
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component. Those twins end in inflateInternal or bind with R.layout.fragment_personal.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment;
import com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalViewModel;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

/**
 * Layout binding for fragment_personal: the user's name and avatar, which open the user settings
 * through the event, and the menu list.
 */
public abstract class FragmentPersonalBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView iconUser;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Written by the implementation's setEvent; getEvent returns it as set, and it is null before
   * any call.
   */
  @Bindable
  protected PersonalFragment.PersonalEvent mEvent;

  @Bindable
  protected PersonalViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the binding can register; the implementation
   * passes 1.
   */
  protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView iconUser, AppCompatTextView name, RecyclerView rcList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconUser = iconUser;
    this.name = name;
    this.rcList = rcList;
  }

  public abstract void setEvent(@Nullable PersonalFragment.PersonalEvent event);

  @Nullable
  public PersonalFragment.PersonalEvent getEvent() {
    return mEvent;
  }

  public abstract void setViewModel(@Nullable PersonalViewModel viewModel);

  @Nullable
  public PersonalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the inflater still builds the root's LayoutParams from
    // that parent without adding the view to it.
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class builds for this view and layout id.
    return (FragmentPersonalBinding)bind(component, view, R.layout.fragment_personal);
  }
}
