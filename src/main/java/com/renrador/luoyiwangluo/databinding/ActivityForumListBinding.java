/*
 * Gives typed access to the views of the forum list layout, which includes a drawer, a search bar,
 * label pickers and a fragment container. It also holds a ForumListViewModel and a ListAction
 * handler as bindable inputs. An instance comes from inflate or bind, and then setViewModel and
 * setEvent supply the data and the actions that the layout refers to.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.forum.ForumListActivity;
import com.renrador.luoyiwangluo.activities.forum.ForumListViewModel;
import com.renrador.selfview.LabsView;
import com.renrador.selfview.fixedPager.FixedPager;

/**
 * Each public final field points at one view in activity_forum_list and is assigned exactly once,
 * in the constructor.
 */
public abstract class ActivityForumListBinding extends ViewDataBinding {

  public final View actionView;

  public final AppCompatImageView back;

  public final AppCompatTextView cancel;

  public final FragmentContainerView container;

  public final View divider;

  public final AppCompatTextView download;

  public final DrawerLayout drawerLayout;

  public final AppCompatTextView ensure;

  public final AppCompatTextView imageVoirOrient;

  public final AppCompatImageView imgClear;

  public final AppCompatImageView imgSearch;

  public final LabsView labs;

  public final AppCompatTextView manager;

  public final AppCompatTextView markDown;

  public final LabsView requireScore;

  public final AppCompatTextView score;

  public final ConstraintLayout search;

  public final AppCompatImageView select;

  public final RecyclerView selected;

  public final AppCompatTextView send;

  public final View top;

  public final AppCompatTextView txvLabs;

  public final AppCompatEditText txvScore;

  public final AppCompatTextView txvType;

  public final FixedPager vpImg;

  @Bindable
  protected ForumListViewModel mViewModel;

  /**
   * This holds the ListAction handler that the layout's actions call. It is null before setEvent
   * runs.
   */
  @Bindable
  protected ForumListActivity.ListAction mEvent;

  protected ActivityForumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView cancel,
      FragmentContainerView container, View divider, AppCompatTextView download,
      DrawerLayout drawerLayout, AppCompatTextView ensure, AppCompatTextView imageVoirOrient,
      AppCompatImageView imgClear, AppCompatImageView imgSearch, LabsView labs,
      AppCompatTextView manager, AppCompatTextView markDown, LabsView requireScore,
      AppCompatTextView score, ConstraintLayout search, AppCompatImageView select,
      RecyclerView selected, AppCompatTextView send, View top, AppCompatTextView txvLabs,
      AppCompatEditText txvScore, AppCompatTextView txvType, FixedPager vpImg) {
    // The base class is set up first, and only after that is each view reference copied into its
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.cancel = cancel;
    this.container = container;
    this.divider = divider;
    this.download = download;
    this.drawerLayout = drawerLayout;
    this.ensure = ensure;
    this.imageVoirOrient = imageVoirOrient;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.labs = labs;
    this.manager = manager;
    this.markDown = markDown;
    this.requireScore = requireScore;
    this.score = score;
    this.search = search;
    this.select = select;
    this.selected = selected;
    this.send = send;
    this.top = top;
    this.txvLabs = txvLabs;
    this.txvScore = txvScore;
    this.txvType = txvType;
    this.vpImg = vpImg;
  }

  /**
   * This is abstract, so the subclass supplies how the model is stored. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable ForumListViewModel viewModel);

  @Nullable
  public ForumListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ForumListActivity.ListAction event);

  @Nullable
  public ForumListActivity.ListAction getEvent() {
    return mEvent;
  }

  /**
   * This uses DataBindingUtil's default component and then delegates to the component-taking
   * overload.
   */
  @NonNull
  public static ActivityForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates activity_forum_list. The attachToRoot flag decides whether the new view joins
    // root or only borrows its layout parameters.
    return ViewDataBinding.<ActivityForumListBinding>inflateInternal(inflater, R.layout.activity_forum_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForumListBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the caller has to attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForumListBinding>inflateInternal(inflater, R.layout.activity_forum_list, null, false, component);
  }

  /**
   * This binds a view that was already inflated from activity_forum_list instead of creating a new
   * one.
   */
  public static ActivityForumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForumListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call is cast down to this binding type.
    return (ActivityForumListBinding)bind(component, view, R.layout.activity_forum_list);
  }
}
