/*
 * Abstract binding for the live screen layout. It holds the layout's six views as public final
 * fields, the bindable view model and event, and static factories that inflate or bind
 * activity_live. The constructor fills the view fields once. A subclass implements the setters and
 * reads these fields while rebinding.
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

import com.renrador.luoyiwangluo.R;

public abstract class ActivityLiveBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView manager;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;
    @NonNull
    public final android.view.View top;
    /**
     * Read by the subclass during rebinding. It is set through setViewModel, so a rebind is
     * scheduled rather than the field being written directly.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.live.LiveViewModel mViewModel;
    @Bindable
    protected com.renrador.luoyiwangluo.activities.live.LiveActivity.LiveEvent mEvent;

    /**
     * The local field count tells the runtime how many observable fields the subclass tracks. The
     * views arrive already resolved from the layout.
     */
    protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View actionView, androidx.appcompat.widget.AppCompatImageView back,
        androidx.appcompat.widget.AppCompatTextView manager,
        androidx.viewpager.widget.ViewPager pager,
        com.google.android.material.tabs.TabLayout tab,
        android.view.View top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.manager = manager;
        this.pager = pager;
        this.tab = tab;
        this.top = top;
    }

    /**
     * ActivityLiveBindingImpl stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.live.LiveViewModel ViewModel);
    @Nullable
    public com.renrador.luoyiwangluo.activities.live.LiveViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.live.LiveActivity.LiveEvent Event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.live.LiveActivity.LiveEvent getEvent() {
        return mEvent;
    }
    /**
     * Uses the default binding component. attachToRoot has its LayoutInflater meaning: when true,
     * the inflated layout is added to root.
     */
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_live and returns its binding, typed as this class.
        return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
    }
    /**
     * Binds a view that was already inflated instead of inflating a new one.
     */
    @NonNull
    public static ActivityLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_live layout.
        return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
    }
}
