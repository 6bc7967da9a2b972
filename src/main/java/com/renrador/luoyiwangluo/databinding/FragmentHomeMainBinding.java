/*
 * Declares typed references to the views of the fragment_home_main layout, such as the app bar,
 * the banner and icon lists with their indicators, the refresh layout and a fragment container,
 * together with a MainViewModel and a MainFragment.MainEvent variable. The protected constructor
 * receives the already located views from a subclass and stores each in a public final field. That
 * subclass also implements setViewModel and setEvent, while the getters here just return the
 * stored fields. All static inflate and bind overloads resolve to ViewDataBinding calls with
 * R.layout.fragment_home_main. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment;
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainViewModel;
import com.renrador.selfview.CountView;
import com.renrador.selfview.LinnerIndicator;
import com.renrador.selfview.ScrollerIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionView;

  @NonNull
  public final AppCompatTextView allForum;

  @NonNull
  public final AppCompatTextView appTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backgroundPicture;

  @NonNull
  public final AppCompatTextView btnManager;

  @NonNull
  public final CardView cdBanner;

  @NonNull
  public final AppCompatImageView chat;

  @NonNull
  public final MaterialToolbar close;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CountView count;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinnerIndicator icBanner;

  @NonNull
  public final LinearLayout menuClose;

  @NonNull
  public final LinearLayout menuOpen;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView moreForum;

  @NonNull
  public final RecyclerView rcBanner;

  @NonNull
  public final RecyclerView rcIcon;

  @NonNull
  public final TextView send;

  @NonNull
  public final ScrollerIndicator siIcon;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView subTitle;

  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected MainFragment.MainEvent mEvent;

  /**
   * Parameters arrive in the same alphabetical order as the fields. Swapping two of the same type,
   * such as two of the AppCompatTextViews, still compiles but stores the wrong view in a field.
   */
  protected FragmentHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionView, AppCompatTextView allForum, AppCompatTextView appTitle,
      AppBarLayout appbar, AppCompatImageView backgroundPicture, AppCompatTextView btnManager,
      CardView cdBanner, AppCompatImageView chat, MaterialToolbar close,
      CoordinatorLayout coordinator, CountView count, FragmentContainerView fragmentContainer,
      LinnerIndicator icBanner, LinearLayout menuClose, LinearLayout menuOpen,
      AppCompatImageView more, AppCompatTextView moreForum, RecyclerView rcBanner,
      RecyclerView rcIcon, TextView send, ScrollerIndicator siIcon, SmartRefreshLayout srRefresh,
      View statusBar, AppCompatTextView subTitle) {
    // _localFieldCount tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.allForum = allForum;
    this.appTitle = appTitle;
    this.appbar = appbar;
    this.backgroundPicture = backgroundPicture;
    this.btnManager = btnManager;
    this.cdBanner = cdBanner;
    this.chat = chat;
    this.close = close;
    this.coordinator = coordinator;
    this.count = count;
    this.fragmentContainer = fragmentContainer;
    this.icBanner = icBanner;
    this.menuClose = menuClose;
    this.menuOpen = menuOpen;
    this.more = more;
    this.moreForum = moreForum;
    this.rcBanner = rcBanner;
    this.rcIcon = rcIcon;
    this.send = send;
    this.siIcon = siIcon;
    this.srRefresh = srRefresh;
    this.statusBar = statusBar;
    this.subTitle = subTitle;
  }

  /**
   * Abstract, so the subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable MainFragment.MainEvent event);

  @Nullable
  public MainFragment.MainEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component; root may be null, and attachToRoot adds the inflated
   * layout to root when true.
   */
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is taken as Object and handed straight to inflateInternal together with the layout
   * id.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, null, false, component);
  }

  /**
   * view must be the root of a fragment_home_main layout; the result is cast to this type.
   */
  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component, which may be null, to the base bind together with the layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeMainBinding)bind(component, view, R.layout.fragment_home_main);
  }
}
