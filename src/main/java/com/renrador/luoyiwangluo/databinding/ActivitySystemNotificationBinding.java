/*
 * Exposes the five views of the system notification layout as final fields, and holds two bindable
 * variables: a view model and a click event handler. Callers get an instance from an inflate
 * method, which inflates the layout, or from bind, which attaches to a view that is already
 * inflated. Every path passes the layout resource to the ViewDataBinding base, which returns the
 * concrete subclass. That subclass implements the abstract setters and turns the two variables
 * into view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.systemInfo.SystemNotificationActivity;
import com.renrador.luoyiwangluo.activities.systemInfo.SystemNotificationViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySystemNotificationBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final RecyclerView rcNotice;
    @NonNull
    public final SmartRefreshLayout srRefresh;
    @NonNull
    public final View top;
    /**
     * Only the subclass setter writes this field, so getViewModel returns null until setViewModel
     * has been called.
     */
    @Bindable
    protected SystemNotificationViewModel mViewModel;
    /**
     * This handler receives the clicks that the subclass wires onto the back view.
     */
    @Bindable
    protected SystemNotificationActivity.NoticeEvent mEvent;

    /**
     * The _localFieldCount argument tells the base class how many observable fields the subclass
     * tracks. The view arguments arrive already cast from the mapped view array and are stored as
     * they are.
     */
    protected ActivitySystemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionView,
            AppCompatImageView back, RecyclerView rcNotice, SmartRefreshLayout srRefresh, View top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.rcNotice = rcNotice;
        this.srRefresh = srRefresh;
        this.top = top;
    }

    public abstract void setViewModel(@Nullable SystemNotificationViewModel viewModel);

    @Nullable
    public SystemNotificationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEvent(@Nullable SystemNotificationActivity.NoticeEvent event);

    @Nullable
    public SystemNotificationActivity.NoticeEvent getEvent() {
        return mEvent;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated layout is added
     * to root as its child.
     */
    @NonNull
    public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shares the layout resource with the other overloads, so all of them produce the same view
     * tree.
     */
    @Deprecated
    @NonNull
    public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_notification, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must attach the returned root view
     * itself.
     */
    @NonNull
    public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_notification, null, false, component);
    }

    /**
     * The view passed in is expected to be the root of the activity_system_notification layout,
     * already inflated.
     */
    @NonNull
    public static ActivitySystemNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySystemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySystemNotificationBinding) bind(component, view, R.layout.activity_system_notification);
    }
}
