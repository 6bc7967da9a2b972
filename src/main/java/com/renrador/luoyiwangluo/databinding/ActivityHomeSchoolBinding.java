/*
 * Declares the typed binding for the home-school layout. It holds final references to its six
 * views, among them the account list and a refresh layout, plus a bindable view model and a
 * bindable event. Its static inflate and bind entry points all resolve to the activity_home_school
 * layout id. How the view model and event reach the views is left to the subclass that implements
 * setViewModel and setEvent.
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
import com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolActivity;
import com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolViewModel;

public abstract class ActivityHomeSchoolBinding extends ViewDataBinding {

    /**
     * Protected so the implementing subclass can read it while binding.
     */
    @Bindable
    protected HomeSchoolViewModel mViewModel;
    @Bindable
    protected HomeSchoolActivity.HomeSchoolEvent mEvent;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; views must be passed
     * in this parameter order.
     */
    protected ActivityHomeSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View actionView
        , androidx.appcompat.widget.AppCompatTextView add
        , androidx.appcompat.widget.AppCompatImageView back
        , androidx.recyclerview.widget.RecyclerView rcAccount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh
        , android.view.View top
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.add = add;
        this.back = back;
        this.rcAccount = rcAccount;
        this.srRefresh = srRefresh;
        this.top = top;
    }

    public abstract void setViewModel(@Nullable HomeSchoolViewModel ViewModel);
    @Nullable
    public HomeSchoolViewModel getViewModel() {
        // Null until setViewModel is first called.
        return mViewModel;
    }
    public abstract void setEvent(@Nullable HomeSchoolActivity.HomeSchoolEvent Event);
    @Nullable
    public HomeSchoolActivity.HomeSchoolEvent getEvent() {
        return mEvent;
    }

    @NonNull
    public static ActivityHomeSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the app, null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; the returned view is not
        // added to it.
        return ViewDataBinding.<ActivityHomeSchoolBinding>inflateInternal(inflater, R.layout.activity_home_school, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHomeSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so no container layout parameters apply yet.
        return ViewDataBinding.<ActivityHomeSchoolBinding>inflateInternal(inflater, R.layout.activity_home_school, null, false, component);
    }
    public static ActivityHomeSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomeSchoolBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class for an existing view; the cast assumes that class
        // is this type.
        return (ActivityHomeSchoolBinding)bind(component, view, R.layout.activity_home_school);
    }

    /**
     * Each view reference is assigned once in the constructor and stays fixed for the binding's
     * lifetime.
     */
    @NonNull
    public final View actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView add;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcAccount;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh;
    @NonNull
    public final View top;
}
