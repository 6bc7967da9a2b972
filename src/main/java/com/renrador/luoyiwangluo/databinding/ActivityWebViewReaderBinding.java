/*
 * Declares the binding for the web view reader layout: eight final view fields filled through the
 * constructor, plus a bindable event and view model that a concrete subclass stores through the
 * abstract setters. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal with R.layout.activity_web_view_reader, and bind attaches to a
 * view inflated earlier; the forms without a component pass DataBindingUtil's default component.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity;
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderViewModel;
import com.renrador.selfview.WebProgress;

public abstract class ActivityWebViewReaderBinding extends ViewDataBinding {
  protected ActivityWebViewReaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount,  View action,  AppCompatImageView back,
       AppCompatImageView btnExit,  AppCompatImageView btnMore,
       LinearLayout doubleBtn,  WebProgress progress,  AppCompatTextView top,
       WebView webContent) {
    // The superclass uses _localFieldCount to size the observable slots a subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.back = back;
    this.btnExit = btnExit;
    this.btnMore = btnMore;
    this.doubleBtn = doubleBtn;
    this.progress = progress;
    this.top = top;
    this.webContent = webContent;
  }

  public final View action;

  public final AppCompatImageView back;

  public final AppCompatImageView btnExit;

  public final AppCompatImageView btnMore;

  public final LinearLayout doubleBtn;

  public final WebProgress progress;

  public final AppCompatTextView top;

  public final WebView webContent;

  /**
   * Read back through getEvent; only a subclass writes it, so it stays null until setEvent is
   * called.
   */
  @Bindable
  protected WebViewReaderActivity.ReadEvent mEvent;

  @Bindable
  protected WebViewReaderViewModel mViewModel;

  public abstract void setEvent( WebViewReaderActivity.ReadEvent Event);

  public WebViewReaderActivity.ReadEvent getEvent() {
    return mEvent;
  }

  public abstract void setViewModel( WebViewReaderViewModel ViewModel);

  public WebViewReaderViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public static ActivityWebViewReaderBinding inflate( LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewReaderBinding inflate( LayoutInflater inflater,
       Object component) {
    // With a null parent and attachToParent false, the root comes back detached and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<ActivityWebViewReaderBinding>inflateInternal(inflater, R.layout.activity_web_view_reader, null, false, component);
  }

  @NonNull
  public static ActivityWebViewReaderBinding inflate( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewReaderBinding inflate( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent,  Object component) {
    // When attachToParent is true the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityWebViewReaderBinding>inflateInternal(inflater, R.layout.activity_web_view_reader, parent, attachToParent, component);
  }

  public static ActivityWebViewReaderBinding bind( View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWebViewReaderBinding bind( View view,  Object component) {
    // The cast assumes the view was inflated from activity_web_view_reader; the layout id lets the
    // library pick the matching binding class.
    return (ActivityWebViewReaderBinding)bind(component, view, R.layout.activity_web_view_reader);
  }
}
