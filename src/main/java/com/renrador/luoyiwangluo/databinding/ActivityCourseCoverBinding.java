/*
 * Declares the typed binding for the activity_course_cover layout. It holds final references to
 * eleven views and two bindable variables, a CourseCoverViewModel and a CoverEvent, whose setters
 * are abstract. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding, using either the default binding component or one passed in.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity;
import com.renrador.luoyiwangluo.activities.courseCover.CourseCoverViewModel;

public abstract class ActivityCourseCoverBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CourseCoverViewModel mViewModel;
    @Bindable
    protected CourseCoverActivity.CoverEvent mEvent;
    // views
    @NonNull
    public final View actionView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatTextView btnAdd;
    @NonNull
    public final AppCompatImageView cover;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView popularity;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final RecyclerView teacherList;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final View top;
    @NonNull
    public final AppCompatTextView txvDescription;


    /**
     * Stores views that the concrete binding has already located. localFieldCount is passed to
     * ViewDataBinding as the number of observable fields the concrete binding watches.
     */
    protected ActivityCourseCoverBinding(Object bindingComponent, View root, int localFieldCount
        , View actionView
        , AppCompatImageView back
        , AppCompatTextView btnAdd
        , AppCompatImageView cover
        , AppCompatTextView description
        , AppCompatTextView popularity
        , NestedScrollView scroll
        , RecyclerView teacherList
        , AppCompatTextView title
        , View top
        , AppCompatTextView txvDescription
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.btnAdd = btnAdd;
        this.cover = cover;
        this.description = description;
        this.popularity = popularity;
        this.scroll = scroll;
        this.teacherList = teacherList;
        this.title = title;
        this.top = top;
        this.txvDescription = txvDescription;
    }
    /**
     * Abstract, so an implementation must store the value in mViewModel for getViewModel to return
     * it, and must schedule a rebind for the views to change.
     */
    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.courseCover.CourseCoverViewModel viewModel);
    @Nullable
    public com.renrador.luoyiwangluo.activities.courseCover.CourseCoverViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The same contract as setViewModel applies: getEvent only returns whatever an implementation
     * stored in mEvent.
     */
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity.CoverEvent event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity.CoverEvent getEvent() {
        return mEvent;
    }

    /**
     * Uses the default component from DataBindingUtil; when attachToRoot is true, the inflated
     * layout is added to root.
     */
    @NonNull
    public static ActivityCourseCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_course_cover and returns its binding, which
        // is then cast to this type.
        return (ActivityCourseCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_cover, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCourseCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCourseCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_cover, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static ActivityCourseCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseCoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so that the binding created for the view is the one for
        // activity_course_cover.
        return (ActivityCourseCoverBinding)bind(bindingComponent, view, R.layout.activity_course_cover);
    }
}
