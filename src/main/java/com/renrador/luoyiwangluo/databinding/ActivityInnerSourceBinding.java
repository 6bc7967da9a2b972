/*
 * Holds typed references to the views of the activity_inner_source layout and two bindable
 * variables, a view model and an inner event handler, which a subclass applies to those views.
 * Every inflate and bind overload passes this layout's id to ViewDataBinding, and the abstract
 * setters leave change tracking to the subclass.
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
import com.renrador.luoyiwangluo.activities.innerSource.InnerSourceActivity;
import com.renrador.luoyiwangluo.activities.innerSource.InnerSourceViewModel;

public abstract class ActivityInnerSourceBinding extends ViewDataBinding {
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
   * Assigned by the subclass setter and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected InnerSourceViewModel mViewModel;

  /**
   * Read by getEvent; the subclass uses it as the target of the back button's click listener.
   */
  @Bindable
  protected InnerSourceActivity.InnerEvent mEvent;

  /**
   * Takes views that the subclass has already found; _localFieldCount sets how many observable
   * fields the subclass may register.
   */
  protected ActivityInnerSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable InnerSourceViewModel viewModel);

  @Nullable
  public InnerSourceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable InnerSourceActivity.InnerEvent event);

  @Nullable
  public InnerSourceActivity.InnerEvent getEvent() {
    return mEvent;
  }

  /**
   * Passes the default binding component; a null root with attachToRoot false gives a detached
   * view.
   */
  @NonNull
  public static ActivityInnerSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInnerSourceBinding>inflateInternal(inflater, R.layout.activity_inner_source, root, attachToRoot, component);
  }

  /**
   * No parent is given, which fits an activity's content view.
   */
  @NonNull
  public static ActivityInnerSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInnerSourceBinding>inflateInternal(inflater, R.layout.activity_inner_source, null, false, component);
  }

  /**
   * The returned binding is cast to this type, so the view has to come from activity_inner_source.
   */
  public static ActivityInnerSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInnerSourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInnerSourceBinding)bind(component, view, R.layout.activity_inner_source);
  }
}
