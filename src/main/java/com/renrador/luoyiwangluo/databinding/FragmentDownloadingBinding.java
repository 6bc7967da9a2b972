/*
 * Base binding for the fragment_downloading layout. It holds nine view references, a
 * DownloadingViewModel and a DownloadingEvent as bindable variables, abstract setters for those
 * variables and plain getters. A subclass finds the views, passes them to the constructor and
 * implements the setters, which store the value and schedule a rebind. The static inflate and bind
 * overloads all resolve to R.layout.fragment_downloading; each overload without a component
 * argument uses DataBindingUtil.getDefaultComponent().
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingFragment;
import com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingViewModel;

public abstract class FragmentDownloadingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnAllChosen;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnAllControl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView delete;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frameLayout11;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcList;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh;
    /**
     * Protected so the subclass setters can write it directly. The getter returns whatever was
     * last set, which is null before the first set.
     */
    @Bindable
    protected DownloadingViewModel mViewModel;
    @Bindable
    protected DownloadingFragment.DownloadingEvent mEvent;
    /**
     * The subclass passes the views in exactly this parameter order. A view passed in the wrong
     * position would be stored under the wrong field name.
     */
    protected FragmentDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomView
        , androidx.appcompat.widget.AppCompatTextView btnAll
        , androidx.appcompat.widget.AppCompatImageView btnAllChosen
        , androidx.appcompat.widget.AppCompatTextView btnAllControl
        , androidx.appcompat.widget.AppCompatTextView btnEdit
        , androidx.appcompat.widget.AppCompatTextView delete
        , androidx.constraintlayout.widget.ConstraintLayout frameLayout11
        , androidx.recyclerview.widget.RecyclerView rcList
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srRefresh
        ) {
        // _localFieldCount sets how many observed-data slots the base class reserves for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.btnAll = btnAll;
        this.btnAllChosen = btnAllChosen;
        this.btnAllControl = btnAllControl;
        this.btnEdit = btnEdit;
        this.delete = delete;
        this.frameLayout11 = frameLayout11;
        this.rcList = rcList;
        this.srRefresh = srRefresh;
    }
    /**
     * An implementation stores the value in mViewModel and schedules a rebind. Passing null is
     * allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable DownloadingViewModel viewModel);
    @Nullable
    public DownloadingViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * An implementation stores the value in mEvent and schedules a rebind, as with the view model.
     */
    public abstract void setEvent(@Nullable DownloadingFragment.DownloadingEvent event);
    @Nullable
    public DownloadingFragment.DownloadingEvent getEvent() {
        return mEvent;
    }
    /**
     * Same as the four-argument overload with the default binding component.
     */
    public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_downloading and returns the binding created
        // for that layout.
        return androidx.databinding.ViewDataBinding.<FragmentDownloadingBinding>inflateInternal(inflater, R.layout.fragment_downloading, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attachment give a detached root view that the caller must add
        // itself.
        return androidx.databinding.ViewDataBinding.<FragmentDownloadingBinding>inflateInternal(inflater, R.layout.fragment_downloading,  null, false, component);
    }
    @NonNull
    public static FragmentDownloadingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is fragment_downloading.
        return (FragmentDownloadingBinding)bind(component, view, R.layout.fragment_downloading);
    }
}
