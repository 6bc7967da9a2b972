/*
 * Keeps final references to the views of the activity_main_page layout, among them the bottom
 * menu, fragment container, FixedPager, score input and four text actions, plus protected slots
 * for a MainPageActivity.MainEvent handler and a MainPageViewModel. The static inflate and bind
 * methods pass R.layout.activity_main_page to ViewDataBinding; ActivityMainPageBindingImpl
 * implements the setters and applies the view model's values and the event's click listeners to
 * these views.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity;
import com.renrador.luoyiwangluo.activities.mainPage.MainPageViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivityMainPageBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomMenu;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final AppCompatTextView download;

  @NonNull
  public final AppCompatTextView imageVoirOrient;

  @NonNull
  public final AppCompatTextView markDown;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatEditText txvScore;

  @NonNull
  public final FixedPager vpImg;

  @Bindable
  protected MainPageActivity.MainEvent mEvent;

  @Bindable
  protected MainPageViewModel mViewModel;

  /**
   * ActivityMainPageBindingImpl calls this with the views cast out of its bindings array in
   * exactly this parameter order, so changing the order here means changing that call too.
   */
  protected ActivityMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomMenu, FragmentContainerView container, AppCompatTextView download,
      AppCompatTextView imageVoirOrient, AppCompatTextView markDown, AppCompatTextView score,
      AppCompatEditText txvScore, FixedPager vpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.container = container;
    this.download = download;
    this.imageVoirOrient = imageVoirOrient;
    this.markDown = markDown;
    this.score = score;
    this.txvScore = txvScore;
    this.vpImg = vpImg;
  }

  /**
   * Implemented by ActivityMainPageBindingImpl, which stores the handler and requests a rebind
   * that reattaches the click listeners.
   */
  public abstract void setEvent(@Nullable MainPageActivity.MainEvent event);

  @Nullable
  public MainPageActivity.MainEvent getEvent() {
    return mEvent;
  }

  /**
   * Implemented by ActivityMainPageBindingImpl; a new view model makes it re-read and re-observe
   * all of the model's LiveData fields.
   */
  public abstract void setViewModel(@Nullable MainPageViewModel viewModel);

  @Nullable
  public MainPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainPageBinding>inflateInternal(inflater, R.layout.activity_main_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityMainPageBinding>inflateInternal(inflater, R.layout.activity_main_page, null, false, component);
  }

  public static ActivityMainPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_main_page; the result is cast to this type.
    return (ActivityMainPageBinding)bind(component, view, R.layout.activity_main_page);
  }
}
