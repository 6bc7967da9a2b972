/*
 * Declares the views and bound variables of the open-class type manager layout, which a concrete
 * subclass fills in, and the static factories that inflate or bind that layout. The factories that
 * take no component pass the default component from DataBindingUtil to the overloads that take
 * one. Those overloads hand the layout resource to the inherited inflate or bind routine and cast
 * the result.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerViewModel;

/**
 * Binder - OpenClassTypeManagerActivity - activity_open_class_type_manager类型管理页面布局
 */
public abstract class ActivityOpenClassTypeManagerBinding extends ViewDataBinding {
    /**
     * The view fields are set once in the constructor from the mapped views and are final after
     * that.
     */
    @NonNull
    public final View actionView;
    @NonNull
    public final AppCompatTextView add;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatTextView notice;
    @NonNull
    public final RecyclerView rcTypes;
    @NonNull
    public final View top;
    /**
     * Bindable fields that the subclass setters write; the getters below just return them.
     */
    @Bindable
    protected OpenClassTypeManagerViewModel mViewModel;
    @Bindable
    protected com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity.ManagerEvent mEvent;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityOpenClassTypeManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionView, AppCompatTextView add, AppCompatImageView back
        , AppCompatTextView notice, RecyclerView rcTypes, View top
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.add = add;
        this.back = back;
        this.notice = notice;
        this.rcTypes = rcTypes;
        this.top = top;
    }
    public abstract void setViewModel(@Nullable OpenClassTypeManagerViewModel ViewModel);
    @Nullable
    public OpenClassTypeManagerViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity.ManagerEvent Event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity.ManagerEvent getEvent() {
        return mEvent;
    }
    /**
     * With attachToRoot true the inflated layout is added to root; root may be null.
     */
    @NonNull
    public static ActivityOpenClassTypeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenClassTypeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_open_class_type_manager with the given component and casts the binding
        // made for it.
        return (ActivityOpenClassTypeManagerBinding)inflateInternal(inflater, R.layout.activity_open_class_type_manager, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenClassTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenClassTypeManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the layout is inflated on its own.
        return (ActivityOpenClassTypeManagerBinding)inflateInternal(inflater, R.layout.activity_open_class_type_manager, null, false, component);
    }
    @NonNull
    public static ActivityOpenClassTypeManagerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenClassTypeManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the inherited bind which binding class to create for the view.
        return (ActivityOpenClassTypeManagerBinding)bind(component, view, R.layout.activity_open_class_type_manager);
    }
}
