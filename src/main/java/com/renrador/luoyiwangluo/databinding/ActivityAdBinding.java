/*
 * Typed view binding for the activity_ad layout, exposing the ad image, the skip text and the top
 * view, plus two bound variables: an AdViewModel and an AdActivity.AdEvent. The static inflate and
 * bind methods hand R.layout.activity_ad to ViewDataBinding, which builds the concrete subclass.
 * That subclass implements the abstract setters, while the getters just return the stored fields.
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

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.ad.AdActivity;
import com.renrador.luoyiwangluo.activities.ad.AdViewModel;

public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView adImg;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final View top;

  /**
   * Written by the subclass setter; getViewModel returns it unchanged, so it is null until a view
   * model is set.
   */
  @Bindable
  protected AdViewModel mViewModel;

  @Bindable
  protected AdActivity.AdEvent mEvent;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The three views come
   * from the already inflated layout and stay fixed for the binding's life.
   */
  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView adImg, AppCompatTextView skip, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImg = adImg;
    this.skip = skip;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable AdViewModel viewModel);

  @Nullable
  public AdViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable AdActivity.AdEvent event);

  @Nullable
  public AdActivity.AdEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ad into root, attaching only when attachToRoot is true,
    // and returns the binding built for that layout.
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is not attached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View view) {
    // Uses the default component; the binding is built for the activity_ad layout id, so the view
    // should come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding returned for this layout id is an ActivityAdBinding.
    return (ActivityAdBinding)bind(component, view, R.layout.activity_ad);
  }
}
