/*
 * Declares the views and bindable inputs of the activity_resource_web layout and the static ways
 * to get a binding for it. The inflate overloads create the layout and its binding together, while
 * bind wraps a view tree that is already inflated. Both paths end in the base class, which picks
 * the concrete binding for the layout. Subclasses receive the views through the constructor and
 * implement setViewModel and setEvent to store the inputs and schedule a rebind.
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

public abstract class ActivityResourceWebBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnExit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnMore;
    @NonNull
    public final View divider;
    @NonNull
    public final com.renrador.selfview.WebProgress progress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final View top;
    @NonNull
    public final android.webkit.WebView webContent;
  /**
   * Kept here so the getters can return it; only the subclass setters write it, and they also mark
   * the binding dirty.
   */
  @Bindable
    protected com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebViewModel mViewModel;
  @Bindable
    protected com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity.WebResource mEvent;


  /**
   * localFieldCount is the number of observed fields the subclass tracks; the views arrive in the
   * order the subclass reads them from its bindings array.
   */
  protected ActivityResourceWebBinding(Object bindingComponent, View root, int localFieldCount, View actionView0
      , androidx.appcompat.widget.AppCompatImageView back0, androidx.appcompat.widget.AppCompatImageView btnExit0
      , androidx.appcompat.widget.AppCompatImageView btnMore0, View divider0
      , com.renrador.selfview.WebProgress progress0, androidx.appcompat.widget.AppCompatTextView title0
      , View top0, android.webkit.WebView webContent0) {
    super(bindingComponent, root, localFieldCount);
    this.actionView = actionView0;
    this.back = back0;
    this.btnExit = btnExit0;
    this.btnMore = btnMore0;
    this.divider = divider0;
    this.progress = progress0;
    this.title = title0;
    this.top = top0;
    this.webContent = webContent0;
  }

  public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity.WebResource Event);

  @Nullable
  public com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity.WebResource getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityResourceWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added to
    // it.
    return ViewDataBinding.<ActivityResourceWebBinding>inflateInternal(inflater, R.layout.activity_resource_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResourceWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's params are not resolved against a container.
    return ViewDataBinding.<ActivityResourceWebBinding>inflateInternal(inflater, R.layout.activity_resource_web, null, false, component);
  }

  public static ActivityResourceWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning the binding class registered for
    // activity_resource_web.
    return (ActivityResourceWebBinding)bind(component, view, R.layout.activity_resource_web);
  }

  public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebViewModel ViewModel);
}
