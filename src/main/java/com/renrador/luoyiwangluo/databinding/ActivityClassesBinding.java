/*
 * Declares the views and bindable variables for the activity_classes layout, together with the
 * static factories that inflate or bind it. The view fields hold what a subclass constructor
 * passes in. setViewModel and setEvent are abstract, while the getters return the protected
 * mViewModel and mEvent that the subclass assigns. The inflate and bind overloads without a
 * binding component delegate to the deprecated overloads, supplying DataBindingUtil's default
 * component.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.renrador.luoyiwangluo.activities.classes.ClassesActivity;
import com.renrador.luoyiwangluo.activities.classes.ClassesViewModel;

public abstract class ActivityClassesBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View actionView;
    public final androidx.appcompat.widget.AppCompatImageView back;
    public final androidx.appcompat.widget.AppCompatTextView btnManager;
    public final androidx.appcompat.widget.AppCompatTextView none;
    public final androidx.recyclerview.widget.RecyclerView rcClassList;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh;
    public final android.view.View top;
    @Bindable
    protected ClassesViewModel mViewModel;
    @Bindable
    protected ClassesActivity.ClassesEvent mEvent;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected ActivityClassesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View actionView
        , androidx.appcompat.widget.AppCompatImageView back
        , androidx.appcompat.widget.AppCompatTextView btnManager
        , androidx.appcompat.widget.AppCompatTextView none
        , androidx.recyclerview.widget.RecyclerView rcClassList
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh
        , android.view.View top
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.btnManager = btnManager;
        this.none = none;
        this.rcClassList = rcClassList;
        this.srRefresh = srRefresh;
        this.top = top;
    }

    public abstract void setViewModel(ClassesViewModel viewModel);
    public ClassesViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEvent(ClassesActivity.ClassesEvent Event);
    public ClassesActivity.ClassesEvent getEvent() {
        return mEvent;
    }
    public static ActivityClassesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClassesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.activity_classes from the luoyiwangluo R class; root and attachToRoot
        // behave as they do for LayoutInflater.
        return androidx.databinding.ViewDataBinding.<ActivityClassesBinding>inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.activity_classes, root, attachToRoot, bindingComponent);
    }
    public static ActivityClassesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClassesBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return androidx.databinding.ViewDataBinding.<ActivityClassesBinding>inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.activity_classes, null, false, bindingComponent);
    }
    public static ActivityClassesBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClassesBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (ActivityClassesBinding)bind(bindingComponent, view, com.renrador.luoyiwangluo.R.layout.activity_classes);
    }
}
