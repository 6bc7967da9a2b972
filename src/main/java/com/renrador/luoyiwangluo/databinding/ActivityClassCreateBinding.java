/*
 * Holds typed references to the views of the activity_class_create layout: text inputs, image and
 * card views, a scroll container and several text and plain views. It also holds two bindable
 * variables, a ClassCreateViewModel and a ClassCreateActivity.CCreateEvent. The static inflate and
 * bind methods all resolve to R.layout.activity_class_create and return the concrete binding the
 * data binding library creates for that layout. Setting a variable is left abstract to that
 * binding, while the getters read the protected fields directly.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.renrador.luoyiwangluo.R;

public abstract class ActivityClassCreateBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView add;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnAddMaster;
    @NonNull
    public final androidx.cardview.widget.CardView cdIcon;
    @NonNull
    public final androidx.cardview.widget.CardView cdImg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView complete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconClassMaster;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputName;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMaster;
    @NonNull
    public final androidx.core.widget.NestedScrollView nest;
    @NonNull
    public final android.view.View top;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txvMasterName;
    /**
     * Protected so the subclass setter can store it before scheduling a rebind.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateViewModel mViewModel;
    /**
     * Also written by the subclass setter and returned as stored by getEvent.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity.CCreateEvent mEvent;

    /**
     * The sixteen view arguments are assigned by position, so a subclass must pass them in exactly
     * this order. _localFieldCount tells the base class how many observable slots to reserve.
     */
    protected ActivityClassCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View actionView
        , androidx.appcompat.widget.AppCompatTextView add
        , androidx.appcompat.widget.AppCompatImageView back
        , androidx.appcompat.widget.AppCompatTextView btnAddMaster
        , androidx.cardview.widget.CardView cdIcon
        , androidx.cardview.widget.CardView cdImg
        , androidx.appcompat.widget.AppCompatTextView complete
        , androidx.appcompat.widget.AppCompatImageView cover
        , androidx.appcompat.widget.AppCompatTextView description
        , androidx.appcompat.widget.AppCompatImageView iconClassMaster
        , androidx.appcompat.widget.AppCompatEditText inputDescription
        , androidx.appcompat.widget.AppCompatEditText inputName
        , androidx.constraintlayout.widget.ConstraintLayout layoutMaster
        , androidx.core.widget.NestedScrollView nest
        , android.view.View top
        , androidx.appcompat.widget.AppCompatTextView txvMasterName
    ) {
        // The base class is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.add = add;
        this.back = back;
        this.btnAddMaster = btnAddMaster;
        this.cdIcon = cdIcon;
        this.cdImg = cdImg;
        this.complete = complete;
        this.cover = cover;
        this.description = description;
        this.iconClassMaster = iconClassMaster;
        this.inputDescription = inputDescription;
        this.inputName = inputName;
        this.layoutMaster = layoutMaster;
        this.nest = nest;
        this.top = top;
        this.txvMasterName = txvMasterName;
    }
    /**
     * Implementations decide which views refresh when the view model changes.
     */
    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateViewModel viewModel);
    @Nullable
    public com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations decide how the event reaches the views, for example through click listeners.
     */
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity.CCreateEvent event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity.CCreateEvent getEvent() {
        return mEvent;
    }
    @NonNull
    public static ActivityClassCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All the inflate paths end here with the layout id, so they share one code path.
        return androidx.databinding.ViewDataBinding.<ActivityClassCreateBinding>inflateInternal(inflater, R.layout.activity_class_create, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityClassCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is not yet in any
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityClassCreateBinding>inflateInternal(inflater, R.layout.activity_class_create, null, false, component);
    }
    @NonNull
    public static ActivityClassCreateBinding bind(@NonNull android.view.View view) {
        // The view is expected to be the root of a layout inflated from activity_class_create.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassCreateBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for this layout id.
        return (ActivityClassCreateBinding)bind(component, view, R.layout.activity_class_create);
    }
}
