/*
 * Declares the fragment_book_self binding with its TabLayout, its ViewPagerFixed pager and a
 * bindable BookShelfViewModel. Every inflate and bind overload resolves through ViewDataBinding
 * with R.layout.fragment_book_self.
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

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.BookShelfViewModel;
import com.wanglu.photoviewerlibrary.ViewPagerFixed;

/**
 * Layout binding for fragment_book_self: the tab strip, its pager and a bindable view model.
 */
public abstract class FragmentBookSelfBinding extends ViewDataBinding {
  /**
   * Final, and assigned only in the constructor from the views mapped by id.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPagerFixed vp;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected BookShelfViewModel mViewModel;

  /**
   * The implementation subclass passes the root, its count of observed fields and the two mapped
   * views.
   */
  protected FragmentBookSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tab, ViewPagerFixed vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

  @Nullable
  public BookShelfViewModel getViewModel() {
    // Null when no view model was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentBookSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookSelfBinding>inflateInternal(inflater, R.layout.fragment_book_self, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached for the caller to
    // attach.
    return ViewDataBinding.<FragmentBookSelfBinding>inflateInternal(inflater, R.layout.fragment_book_self, null, false, component);
  }

  @NonNull
  public static FragmentBookSelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookSelfBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_book_self, cast to this type.
    return (FragmentBookSelfBinding)bind(component, view, R.layout.fragment_book_self);
  }
}
