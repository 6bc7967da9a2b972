/*
 * Declares the binding type for the class-out screen. It holds ten view references, a view model
 * and a click-event variable, and static factories that inflate or bind the activity_class_out
 * layout. Setting either variable is left abstract for a concrete subclass that does the actual
 * binding.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityClassOutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written only through the subclass's setViewModel. getViewModel returns it without triggering
     * any rebind.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.classesOut.ClassOutViewModel mViewModel;
    @Bindable
    protected com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity.ClassOutEvent mEvent;

    // views
    @NonNull
    public final View actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView askMaster;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView classCover;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView popu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView require;
    @NonNull
    public final View top;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txvDescription;

    /**
     * _localFieldCount is passed to the base class, which sizes its observer slots for that many
     * observed fields.
     */
    protected ActivityClassOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionView, androidx.appcompat.widget.AppCompatTextView askMaster, androidx.appcompat.widget.AppCompatImageView back, androidx.appcompat.widget.AppCompatImageView classCover, androidx.constraintlayout.widget.ConstraintLayout layoutBottom, androidx.appcompat.widget.AppCompatTextView name, androidx.appcompat.widget.AppCompatTextView popu, androidx.appcompat.widget.AppCompatTextView require, View top, androidx.appcompat.widget.AppCompatTextView txvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.askMaster = askMaster;
        this.back = back;
        this.classCover = classCover;
        this.layoutBottom = layoutBottom;
        this.name = name;
        this.popu = popu;
        this.require = require;
        this.top = top;
        this.txvDescription = txvDescription;
    }
    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.classesOut.ClassOutViewModel ViewModel);
    @Nullable
    public com.renrador.luoyiwangluo.activities.classesOut.ClassOutViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity.ClassOutEvent Event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity.ClassOutEvent getEvent() {
        return mEvent;
    }

    @NonNull
    public static ActivityClassOutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassOutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding attached to it. The cast
        // assumes that layout maps to this binding type.
        return (ActivityClassOutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.activity_class_out, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClassOutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassOutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree, so no parent layout
        // parameters are applied.
        return (ActivityClassOutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.activity_class_out, null, false, bindingComponent);
    }
    public static ActivityClassOutBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from activity_class_out, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClassOutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for this view by the layout id. The cast assumes the
        // view was inflated from activity_class_out.
        return (ActivityClassOutBinding)bind(bindingComponent, view, com.renrador.luoyiwangluo.R.layout.activity_class_out);
    }
}
