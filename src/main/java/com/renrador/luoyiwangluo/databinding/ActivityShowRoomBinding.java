/*
 * Declares the typed view handles and the two bindable variables for the show room layout, and
 * leaves both setters to a subclass. The constructor only stores the views it receives. The static
 * inflate and bind methods create a binding for R.layout.activity_show_room, or attach one to an
 * existing view, through the data binding library and cast the result to this type. The getters
 * return whatever the last setter stored, which may be null.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.showRoom.ShowRoomActivity;
import com.renrador.luoyiwangluo.activities.showRoom.ShowRoomViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivityShowRoomBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatTextView btnDownload;
    @NonNull
    public final AppCompatTextView imageVoirOrient;
    @NonNull
    public final AppCompatTextView noteTitle;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final View top;
    @NonNull
    public final FixedPager vp;
    @NonNull
    public final FixedPager vpImg;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected ShowRoomViewModel mViewModel;
    @Bindable
    protected ShowRoomActivity.ShowEvent mEvent;

    /**
     * _localFieldCount tells the base class how many LiveData observer slots to reserve; the
     * remaining arguments are stored as the public view handles.
     */
    protected ActivityShowRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionView, AppCompatImageView back, AppCompatTextView btnDownload, AppCompatTextView imageVoirOrient, AppCompatTextView noteTitle, TabLayout tabs, View top, FixedPager vp, FixedPager vpImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.btnDownload = btnDownload;
        this.imageVoirOrient = imageVoirOrient;
        this.noteTitle = noteTitle;
        this.tabs = tabs;
        this.top = top;
        this.vp = vp;
        this.vpImg = vpImg;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ShowRoomViewModel ViewModel);

    @Nullable
    public ShowRoomViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEvent(@Nullable ShowRoomActivity.ShowEvent Event);

    @Nullable
    public ShowRoomActivity.ShowEvent getEvent() {
        return mEvent;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ActivityShowRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShowRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityShowRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShowRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShowRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityShowRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_room, null, false, bindingComponent);
    }

    /**
     * Binds a view that was already inflated from activity_show_room instead of inflating a new
     * one.
     */
    public static ActivityShowRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityShowRoomBinding) bind(bindingComponent, view, R.layout.activity_show_room);
    }
}
