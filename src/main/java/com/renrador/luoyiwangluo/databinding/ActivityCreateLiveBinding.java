/*
 * Abstract binding for the create-live screen. It exposes the activity_create_live views as typed
 * final fields and holds the bindable CreateLiveViewModel and its ModifyEvent. Its static inflate
 * and bind overloads call ViewDataBinding with that layout id and return the subclass built for
 * it. The abstract setters leave dirty tracking and rebinding to that subclass, while the getters
 * just read the protected fields.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.createLive.CreateLiveViewModel;

public abstract class ActivityCreateLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final CardView cardAuthor;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final CardView cardPsw;

  @NonNull
  public final CardView cardTime;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView ensurecreate;

  @NonNull
  public final AppCompatTextView exchangeAuthor;

  @NonNull
  public final AppCompatTextView exchangeCover;

  @NonNull
  public final AppCompatTextView helperPsw;

  @NonNull
  public final AppCompatTextView helperTitle;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatEditText inputPsw;

  @NonNull
  public final AppCompatEditText inputTitle;

  @NonNull
  public final AppCompatTextView insertCover;

  @NonNull
  public final NestedScrollView nest;

  /**
   * A framework Switch rather than an AppCompat widget, so the view supplied for this slot must be
   * exactly that type.
   */
  @NonNull
  public final Switch pswSwitch;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView topView;

  @NonNull
  public final AppCompatTextView txvAuthor;

  @NonNull
  public final AppCompatTextView txvClock;

  @NonNull
  public final AppCompatEditText txvDescription;

  @NonNull
  public final AppCompatTextView txvPsw;

  /**
   * Written through the subclass's setViewModel, which is responsible for scheduling the rebind;
   * getViewModel only returns it.
   */
  @Bindable
  protected CreateLiveViewModel mViewModel;

  /**
   * The event type is nested in the view model class here, unlike the homework screen, where it is
   * nested in the activity.
   */
  @Bindable
  protected CreateLiveViewModel.ModifyEvent mEvent;

  /**
   * Takes twenty-five views, and each is assigned to the same-named field. The subclass must pass
   * them in this order, and _localFieldCount tells the base class how many observable slots it
   * tracks.
   */
  protected ActivityCreateLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionView, AppCompatImageView backView, CardView cardAuthor,
      CardView cardIcon, CardView cardPsw, CardView cardTime, AppCompatImageView cover,
      AppCompatTextView ensurecreate, AppCompatTextView exchangeAuthor,
      AppCompatTextView exchangeCover, AppCompatTextView helperPsw, AppCompatTextView helperTitle,
      AppCompatImageView imgIcon, AppCompatEditText inputPsw, AppCompatEditText inputTitle,
      AppCompatTextView insertCover, NestedScrollView nest, Switch pswSwitch,
      AppCompatTextView startTime, AppCompatTextView title, AppCompatTextView topView,
      AppCompatTextView txvAuthor, AppCompatTextView txvClock, AppCompatEditText txvDescription,
      AppCompatTextView txvPsw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.backView = backView;
    this.cardAuthor = cardAuthor;
    this.cardIcon = cardIcon;
    this.cardPsw = cardPsw;
    this.cardTime = cardTime;
    this.cover = cover;
    this.ensurecreate = ensurecreate;
    this.exchangeAuthor = exchangeAuthor;
    this.exchangeCover = exchangeCover;
    this.helperPsw = helperPsw;
    this.helperTitle = helperTitle;
    this.imgIcon = imgIcon;
    this.inputPsw = inputPsw;
    this.inputTitle = inputTitle;
    this.insertCover = insertCover;
    this.nest = nest;
    this.pswSwitch = pswSwitch;
    this.startTime = startTime;
    this.title = title;
    this.topView = topView;
    this.txvAuthor = txvAuthor;
    this.txvClock = txvClock;
    this.txvDescription = txvDescription;
    this.txvPsw = txvPsw;
  }

  public abstract void setViewModel(@Nullable CreateLiveViewModel viewModel);

  @Nullable
  public CreateLiveViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable CreateLiveViewModel.ModifyEvent event);

  @Nullable
  public CreateLiveViewModel.ModifyEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated root is also
   * added to root.
   */
  @NonNull
  public static ActivityCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; every other inflate overload ends up here
   * or in its detached twin.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateLiveBinding>inflateInternal(inflater, R.layout.activity_create_live, root, attachToRoot, component);
  }

  /**
   * Detached inflation, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityCreateLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateLiveBinding>inflateInternal(inflater, R.layout.activity_create_live, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_create_live, using the default component.
   */
  @NonNull
  public static ActivityCreateLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_create_live; bind resolves the binding class from
   * the layout id passed here.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateLiveBinding)bind(component, view, R.layout.activity_create_live);
  }
}
