/*
 * Declares the views and bindable variables of the forum manager screen's layout, along with
 * static factories that inflate or bind that layout. A subclass supplies the two abstract setters
 * and refreshes the views. The constructor only stores the views it is handed. The factory
 * overloads without a component pass DataBindingUtil's default component, and every path resolves
 * the same activity_forum_manager layout resource.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;

public abstract class ActivityForumManagerBinding extends ViewDataBinding {

    @NonNull
    public final View actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout managerContainer;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final View top;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    @NonNull
    public final com.wanglu.photoviewerlibrary.ViewPagerFixed vpImg;
    /**
     * Holds the last view model passed to setViewModel, exposed by getViewModel. It is null until
     * one is set.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.forumManager.ForumManagerViewModel mViewModel;
    @Bindable
    protected com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity.ManagerEvent mEvent;

    /**
     * _localFieldCount tells the base class how many observable slots a subclass will register.
     */
    protected ActivityForumManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionView, androidx.appcompat.widget.AppCompatImageView back
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.ConstraintLayout managerContainer
        , com.google.android.material.tabs.TabLayout tabs, View top, androidx.viewpager.widget.ViewPager vp
        , com.wanglu.photoviewerlibrary.ViewPagerFixed vpImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.container = container;
        this.managerContainer = managerContainer;
        this.tabs = tabs;
        this.top = top;
        this.vp = vp;
        this.vpImg = vpImg;
    }
    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumManager.ForumManagerViewModel ViewModel);
    @Nullable
    public com.renrador.luoyiwangluo.activities.forumManager.ForumManagerViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity.ManagerEvent Event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity.ManagerEvent getEvent() {
        return mEvent;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivityForumManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForumManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityForumManagerBinding>inflateInternal(inflater, R.layout.activity_forum_manager, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout's root view gets no parent layout parameters.
     */
    @NonNull
    public static ActivityForumManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForumManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityForumManagerBinding>inflateInternal(inflater, R.layout.activity_forum_manager, null, false, component);
    }
    /**
     * view must be the root of an inflated activity_forum_manager layout, because the lookup is
     * tied to that layout id.
     */
    public static ActivityForumManagerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityForumManagerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityForumManagerBinding)bind(component, view, R.layout.activity_forum_manager);
    }
}
