/*
 * Declares the two view references of the fragment_downloaded layout, tab and vp, and the static
 * factories that inflate or bind that layout. The layout has no binding variables. Each overload
 * without a component argument delegates to its component overload, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;

public abstract class FragmentDownloadedBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;
    @NonNull
    public final com.renrador.selfview.fixedPager.FixedPager vp;
    /**
     * A subclass calls this with the views it has already located. _localFieldCount is the number
     * of observed-data slots.
     */
    protected FragmentDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tab
        , com.renrador.selfview.fixedPager.FixedPager vp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.vp = vp;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the view
     * itself.
     */
    public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_downloaded and returns the binding created
        // for that layout.
        return androidx.databinding.ViewDataBinding.<FragmentDownloadedBinding>inflateInternal(inflater, R.layout.fragment_downloaded, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned root view is detached until the caller
        // places it.
        return androidx.databinding.ViewDataBinding.<FragmentDownloadedBinding>inflateInternal(inflater, R.layout.fragment_downloaded,  null, false, component);
    }
    @NonNull
    public static FragmentDownloadedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is fragment_downloaded.
        return (FragmentDownloadedBinding)bind(component, view, R.layout.fragment_downloaded);
    }
}
