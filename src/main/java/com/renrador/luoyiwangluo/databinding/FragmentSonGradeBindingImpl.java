/*
 * Concrete binding for the grade layout. It maps the inflated tree into its two view fields, keeps
 * the view model reference, and tracks pending work with a dirty-flag word. Construction maps the
 * views, tags the root, and invalidates, which marks the binding dirty and schedules a rebind.
 * executeBindings only resets the flags and never reads the view model. setVariable is the untyped
 * entry point and dispatches one numeric id to the typed setter.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class FragmentSonGradeBindingImpl extends FragmentSonGradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list gets slot 1. The refresh layout is the root and so fills slot 0.
        sViewsWithIds.put(R.id.rc_grade, 1);
    }

    public FragmentSonGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the single id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSonGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Because srRefresh is the root, its tag is cleared before setRootTag attaches this
        // binding to it.
        this.srRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings stays true until the requested rebind runs
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and stores nothing. A mismatched type for id 5 throws
        // ClassCastException.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonGrade.SonGradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonGrade.SonGradeViewModel ViewModel) {
        // Keeps the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass touches no view. Zeroing the flags is what makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
