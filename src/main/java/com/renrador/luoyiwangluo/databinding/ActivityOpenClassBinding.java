/*
 * Declares the typed binding for the activity_open_class layout. It holds nine view references and
 * two bindable variables: an event handler and a view model. The static inflate and bind factories
 * hand the layout resource to ViewDataBinding and cast the result. The framework-created subclass
 * fills the view fields through the protected constructor. Callers then supply the variables with
 * setEvent and setViewModel, which the subclass implements so that each call schedules a rebind.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.openClass.OpenClassActivity;
import com.renrador.luoyiwangluo.activities.openClass.OpenClassViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivityOpenClassBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatTextView btnManager;
    @NonNull
    public final AppCompatImageView imgClear;
    @NonNull
    public final AppCompatImageView imgSearch;
    @NonNull
    public final ConstraintLayout search;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final View top;
    @NonNull
    public final FixedPager vp;
    /**
     * The Impl setters write these fields and then mark the binding dirty, so assigning them
     * directly would change what the getters return without updating any view.
     */
    @Bindable
    protected OpenClassActivity.OpenClassEvent mEvent;
    @Bindable
    protected OpenClassViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * views are stored exactly as received, so each argument must already be found and cast from
     * the inflated tree, in this parameter order.
     */
    protected ActivityOpenClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View actionView, AppCompatImageView back, AppCompatTextView btnManager,
                                       AppCompatImageView imgClear, AppCompatImageView imgSearch,
                                       ConstraintLayout search, TabLayout tabs, View top, FixedPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.btnManager = btnManager;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.search = search;
        this.tabs = tabs;
        this.top = top;
        this.vp = vp;
    }

    public abstract void setEvent(@Nullable OpenClassActivity.OpenClassEvent event);

    @Nullable
    public OpenClassViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable OpenClassViewModel viewModel);

    @Nullable
    public OpenClassActivity.OpenClassEvent getEvent() {
        return mEvent;
    }

    @NonNull
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component. Passing a non-null root with
        // attachToRoot false gives the view layout params from that parent without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOpenClassBinding) ViewDataBinding.<ActivityOpenClassBinding>inflateInternal(inflater, R.layout.activity_open_class, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null root and no attachment, so the returned view has no parent and no
        // layout params from a container until it is added.
        return (ActivityOpenClassBinding) ViewDataBinding.<ActivityOpenClassBinding>inflateInternal(inflater, R.layout.activity_open_class, null, false, component);
    }

    public static ActivityOpenClassBinding bind(@NonNull View view) {
        // Binds to a view that was already inflated from this layout instead of inflating a new
        // tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenClassBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the layout id and cast, so the view must be the root of an
        // inflated activity_open_class layout.
        return (ActivityOpenClassBinding) bind(component, view, R.layout.activity_open_class);
    }
}
