/*
 * Gives access to the fragment_carefully_chosen layout through one view field. Its inflate and
 * bind overloads all resolve through ViewDataBinding with R.layout.fragment_carefully_chosen,
 * filling in DataBindingUtil's default component when none is given.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;

/**
 * Layout binding for fragment_carefully_chosen. It has no variables, only the container the
 * fragment fills.
 */
public abstract class FragmentCarefullyChosenBinding extends ViewDataBinding {
  /**
   * Final, and set once in the constructor from the view mapped by id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Called by the implementation subclass with the root, a count of observed fields and the mapped
   * container.
   */
  protected FragmentCarefullyChosenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentCarefullyChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarefullyChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is inflated into root. When it is false, root only
    // shapes the layout params of the returned view.
    return ViewDataBinding.<FragmentCarefullyChosenBinding>inflateInternal(inflater, R.layout.fragment_carefully_chosen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarefullyChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarefullyChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached.
    return ViewDataBinding.<FragmentCarefullyChosenBinding>inflateInternal(inflater, R.layout.fragment_carefully_chosen, null, false, component);
  }

  @NonNull
  public static FragmentCarefullyChosenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarefullyChosenBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (FragmentCarefullyChosenBinding)bind(component, view, R.layout.fragment_carefully_chosen);
  }
}
