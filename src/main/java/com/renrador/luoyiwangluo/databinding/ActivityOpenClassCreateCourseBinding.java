/*
 * Declares the typed binding for the activity_open_class_create_course layout. It holds eleven
 * view references, among them the name input, the cover card and image, and the teacher grid, plus
 * two bindable variables: a create event and a view model. The static factories inflate or bind
 * that layout through ViewDataBinding and cast the result. The framework-created subclass passes
 * the found views to the protected constructor. Callers supply the variables through setEvent and
 * setViewModel, which the subclass implements.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.openClassCreateCourse.OpenClassCreateCourseActivity;
import com.renrador.luoyiwangluo.activities.openClassCreateCourse.OpenClassCreateCourseViewModel;

public abstract class ActivityOpenClassCreateCourseBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatTextView btnAddTeacher;
    @NonNull
    public final AppCompatTextView btnComplete;
    @NonNull
    public final CardView cdCover;
    @NonNull
    public final GridLayout gcTeacher;
    @NonNull
    public final AppCompatImageView imgCover;
    @NonNull
    public final AppCompatEditText inputName;
    @NonNull
    public final ConstraintLayout layoutTeacher;
    @NonNull
    public final View top;
    @NonNull
    public final AppCompatTextView txvT;
    /**
     * The getters below return these as stored. The abstract setters are the place where a
     * subclass writes them and schedules the views to update.
     */
    @Bindable
    protected OpenClassCreateCourseActivity.CreateEvent mEvent;
    @Bindable
    protected OpenClassCreateCourseViewModel mViewModel;

    /**
     * The eleven views are assigned exactly as received, so each argument must already be located
     * in the inflated tree and passed in this parameter order. _localFieldCount tells the base
     * class how many observable fields to track.
     */
    protected ActivityOpenClassCreateCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   View actionView, AppCompatImageView back, AppCompatTextView btnAddTeacher,
                                                   AppCompatTextView btnComplete, CardView cdCover, GridLayout gcTeacher,
                                                   AppCompatImageView imgCover, AppCompatEditText inputName,
                                                   ConstraintLayout layoutTeacher, View top, AppCompatTextView txvT) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.btnAddTeacher = btnAddTeacher;
        this.btnComplete = btnComplete;
        this.cdCover = cdCover;
        this.gcTeacher = gcTeacher;
        this.imgCover = imgCover;
        this.inputName = inputName;
        this.layoutTeacher = layoutTeacher;
        this.top = top;
        this.txvT = txvT;
    }

    /**
     * Abstract, so the subclass decides how a new event reaches the views; getEvent only returns
     * whatever the subclass stored in mEvent.
     */
    public abstract void setEvent(@Nullable OpenClassCreateCourseActivity.CreateEvent event);

    @Nullable
    public OpenClassCreateCourseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Paired with getViewModel above; the subclass stores the value in mViewModel for that getter
     * to return.
     */
    public abstract void setViewModel(@Nullable OpenClassCreateCourseViewModel viewModel);

    @Nullable
    public OpenClassCreateCourseActivity.CreateEvent getEvent() {
        return mEvent;
    }

    @NonNull
    public static ActivityOpenClassCreateCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the application-wide default binding component. With a non-null root and
        // attachToRoot false, the view gets that parent's layout params without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenClassCreateCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding the framework maps to it,
        // which this cast assumes is this type.
        return (ActivityOpenClassCreateCourseBinding) ViewDataBinding.<ActivityOpenClassCreateCourseBinding>inflateInternal(inflater, R.layout.activity_open_class_create_course, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpenClassCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOpenClassCreateCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and attachToRoot is false, so the returned root view has no parent and
        // no parent-derived layout params.
        return (ActivityOpenClassCreateCourseBinding) ViewDataBinding.<ActivityOpenClassCreateCourseBinding>inflateInternal(inflater, R.layout.activity_open_class_create_course, null, false, component);
    }

    public static ActivityOpenClassCreateCourseBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenClassCreateCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the layout id and cast, so the view passed in must be the
        // root of an activity_open_class_create_course layout.
        return (ActivityOpenClassCreateCourseBinding) bind(component, view, R.layout.activity_open_class_create_course);
    }
}
