/*
 * Declares the typed binding for the grade detail layout. It holds final references to its eight
 * views, a bindable view model and a bindable event. Its static inflate and bind entry points all
 * lead to ViewDataBinding's inflateInternal or bind with the activity_grade_detail layout id.
 * Subclasses implement setViewModel and setEvent and decide how those values reach the views.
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

public abstract class ActivityGradeDetailBinding extends ViewDataBinding {

    /**
     * Protected so the implementing subclass can read it while binding; the getters below expose
     * it read-only.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailViewModel mViewModel;
    @Bindable
    protected com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailActivity.DetailEvent mEvent;

    /**
     * _localFieldCount is how many observable slots the subclass tracks; the views must arrive in
     * this parameter order, which the subclass follows when casting its bindings array.
     */
    protected ActivityGradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View actionView
        , androidx.appcompat.widget.AppCompatImageView back
        , androidx.appcompat.widget.AppCompatTextView date
        , androidx.recyclerview.widget.RecyclerView rcDetail
        , androidx.appcompat.widget.AppCompatTextView teacher
        , androidx.appcompat.widget.AppCompatTextView title
        , android.view.View top
        , com.renrador.selfview.fixedPager.FixedPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.date = date;
        this.rcDetail = rcDetail;
        this.teacher = teacher;
        this.title = title;
        this.top = top;
        this.vp = vp;
    }

    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailViewModel ViewModel);
    /**
     * Returns whatever the last setViewModel stored, or null before any call.
     */
    @Nullable
    public com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailActivity.DetailEvent Event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailActivity.DetailEvent getEvent() {
        return mEvent;
    }

    @NonNull
    public static ActivityGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the app, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned root view
        // is not added to it.
        return ViewDataBinding.<ActivityGradeDetailBinding>inflateInternal(inflater, R.layout.activity_grade_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the inflated root gets no layout parameters from a container until it is
        // added somewhere.
        return ViewDataBinding.<ActivityGradeDetailBinding>inflateInternal(inflater, R.layout.activity_grade_detail, null, false, component);
    }
    public static ActivityGradeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGradeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the layout id picks the binding class, and the cast
        // assumes it resolves to this type.
        return (ActivityGradeDetailBinding)bind(component, view, R.layout.activity_grade_detail);
    }

    /**
     * Each view reference is set once in the constructor and never reassigned.
     */
    @NonNull
    public final View actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView date;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView teacher;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final View top;
    @NonNull
    public final com.renrador.selfview.fixedPager.FixedPager vp;
}
