/*
 * Exposes the views of the forum search layout as typed fields and holds the bindable
 * ForumSearchViewModel and ForumSearchActivity.SearchEvent. These views are a back button, search
 * and clear icons, the search input, its container, a send button and two plain Views. Instances
 * come from the inflate overloads or from bind, each resolving to activity_forum_search with a
 * data binding component. The abstract setters are left to a concrete subclass, and the getters
 * return what was last stored there, null before any call.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity;
import com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchViewModel;

public abstract class ActivityForumSearchBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatEditText inputSearch;

  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final AppCompatTextView sendSearch;

  @NonNull
  public final View top;

  /**
   * Written by the subclass's setViewModel; reading it through the getter never triggers a
   * binding.
   */
  @Bindable
  protected ForumSearchViewModel mViewModel;

  @Bindable
  protected ForumSearchActivity.SearchEvent mEvent;

  /**
   * Takes views that the subclass has already located. _localFieldCount is the number of
   * observable fields its bindings watch.
   */
  protected ActivityForumSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatImageView imgClear,
      AppCompatImageView imgSearch, AppCompatEditText inputSearch, ConstraintLayout search,
      AppCompatTextView sendSearch, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.search = search;
    this.sendSearch = sendSearch;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable ForumSearchViewModel viewModel);

  @Nullable
  public ForumSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ForumSearchActivity.SearchEvent event);

  @Nullable
  public ForumSearchActivity.SearchEvent getEvent() {
    return mEvent;
  }

  /**
   * The root gives layout parameters and, when attachToRoot is true, becomes the inflated view's
   * parent.
   */
  @NonNull
  public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component; every inflation path passes the fixed
   * activity_forum_search layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForumSearchBinding>inflateInternal(inflater, R.layout.activity_forum_search, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForumSearchBinding>inflateInternal(inflater, R.layout.activity_forum_search, null, false, component);
  }

  /**
   * Binds to a view inflated elsewhere instead of inflating a new tree.
   */
  public static ActivityForumSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForumSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForumSearchBinding)bind(component, view, R.layout.activity_forum_search);
  }
}
