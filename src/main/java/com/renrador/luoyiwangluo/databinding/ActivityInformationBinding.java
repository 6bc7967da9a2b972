/*
 * Holds typed references to the views of the activity_information layout and two bindable
 * variables, a view model and an event handler, which a subclass applies to those views. Every
 * static inflate and bind entry point passes the layout id on to ViewDataBinding, so the returned
 * object is a binding for this layout. The setters are abstract, so change tracking and rebinding
 * stay with the subclass.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.information.InformationActivity;
import com.renrador.luoyiwangluo.activities.information.InformationViewModel;

public abstract class ActivityInformationBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView noteTitle;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final View top;

  /**
   * Written by the subclass setter and read back by getViewModel; it is null until a view model is
   * assigned.
   */
  @Bindable
  protected InformationViewModel mViewModel;

  /**
   * Read by getEvent; the subclass turns it into the back button's click listener.
   */
  @Bindable
  protected InformationActivity.InformationEvent mEvent;

  /**
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass may watch.
   */
  protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView noteTitle, ViewPager pager,
      TabLayout tab, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.noteTitle = noteTitle;
    this.pager = pager;
    this.tab = tab;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable InformationViewModel viewModel);

  @Nullable
  public InformationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable InformationActivity.InformationEvent event);

  @Nullable
  public InformationActivity.InformationEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component; with a null root and attachToRoot false the inflated view
   * is left unattached.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the usual form for an activity's content view.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from activity_information.
   */
  public static ActivityInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInformationBinding)bind(component, view, R.layout.activity_information);
  }
}
