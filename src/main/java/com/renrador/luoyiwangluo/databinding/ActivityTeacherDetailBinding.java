/*
 * Exposes the ten views of the teacher detail layout as final fields: a search bar, a name and
 * date row with a delete view, a list and the top and back views. It also holds two bindable
 * variables, a view model and a click event handler. An instance comes from an inflate method,
 * which inflates the layout, or from bind, which attaches to an inflated view. In every case the
 * layout resource is passed to the ViewDataBinding base, which returns the concrete subclass. That
 * subclass implements the setters and applies the variables to the views.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.teacherDetail.TeacherDetailActivity;
import com.renrador.luoyiwangluo.activities.teacherDetail.TeacherDetailViewModel;

public abstract class ActivityTeacherDetailBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatTextView delete;
    @NonNull
    public final AppCompatImageView imgSearch;
    @NonNull
    public final AppCompatEditText inputSearch;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final ConstraintLayout nameDate;
    @NonNull
    public final RecyclerView rcDetail;
    @NonNull
    public final View top;
    /**
     * Only the subclass setter writes this field, so getViewModel returns null until setViewModel
     * has been called.
     */
    @Bindable
    protected TeacherDetailViewModel mViewModel;
    /**
     * This handler is shared by every view the subclass wires for clicks, which are the back view
     * and the delete view.
     */
    @Bindable
    protected TeacherDetailActivity.DetailEvent mEvent;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * ten views arrive already cast from the mapped view array, in the order of the parameters.
     */
    protected ActivityTeacherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionView,
            AppCompatImageView back, AppCompatTextView date, AppCompatTextView delete, AppCompatImageView imgSearch,
            AppCompatEditText inputSearch, AppCompatTextView name, ConstraintLayout nameDate, RecyclerView rcDetail,
            View top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.date = date;
        this.delete = delete;
        this.imgSearch = imgSearch;
        this.inputSearch = inputSearch;
        this.name = name;
        this.nameDate = nameDate;
        this.rcDetail = rcDetail;
        this.top = top;
    }

    public abstract void setViewModel(@Nullable TeacherDetailViewModel viewModel);

    @Nullable
    public TeacherDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEvent(@Nullable TeacherDetailActivity.DetailEvent event);

    @Nullable
    public TeacherDetailActivity.DetailEvent getEvent() {
        return mEvent;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated layout is added
     * to root as its child.
     */
    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the same layout resource as the other overloads, so every path yields the same view
     * tree.
     */
    @Deprecated
    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_teacher_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must attach the returned root view
     * itself.
     */
    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_teacher_detail, null, false, component);
    }

    /**
     * The view passed in is expected to be the root of an inflated activity_teacher_detail layout.
     */
    @NonNull
    public static ActivityTeacherDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTeacherDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTeacherDetailBinding) bind(component, view, R.layout.activity_teacher_detail);
    }
}
