/*
 * Exposes the views of the activity_my_download layout and holds the view model and event handler
 * that the layout is bound to. Callers get an instance only through the inflate and bind
 * factories. Each factory resolves the same layout resource through ViewDataBinding. The concrete
 * subclass passes the view references to the constructor and implements both setters, and the
 * getters read back the protected fields those setters write.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.myDowload.MyDownloadActivity;
import com.renrador.luoyiwangluo.activities.myDowload.MyDownloadViewModel;

public abstract class ActivityMyDownloadBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View top;

  @Bindable
  protected MyDownloadViewModel mViewModel;

  @Bindable
  protected MyDownloadActivity.DownloadEvent mEvent;

  /**
   * Each view reference is assigned once and is final, so callers can hold the public fields for
   * the binding's whole life. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityMyDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.top = top;
  }

  /**
   * The subclass decides what storing a value does. getViewModel returns whatever it last stored,
   * or null before any call.
   */
  public abstract void setViewModel(@Nullable MyDownloadViewModel viewModel);

  @Nullable
  public MyDownloadViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable MyDownloadActivity.DownloadEvent event);

  @Nullable
  public MyDownloadActivity.DownloadEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so the deprecated overload is only needed to pass a
    // custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, R.layout.activity_my_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view is not added anywhere,
    // and the caller must place it in a container.
    return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, R.layout.activity_my_download, null, false, component);
  }

  public static ActivityMyDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for a view inflated from
    // activity_my_download. The cast relies on that match.
    return (ActivityMyDownloadBinding)bind(component, view, R.layout.activity_my_download);
  }
}
