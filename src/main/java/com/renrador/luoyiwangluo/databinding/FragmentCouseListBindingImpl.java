/*
 * Concrete binding for the course list layout. It takes the root ConstraintLayout, the refresh
 * layout and the list from the array built by mapBindings and passes the last two to the abstract
 * parent. It keeps one dirty-flag long: construction and invalidateAll set it and request a
 * rebind, and executeBindings only clears it, writing nothing to any view.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class FragmentCouseListBindingImpl extends FragmentCouseListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the mapBindings array: slot 0 is the root, 1 the refresh
        // layout and 2 the list, which is why 3 is passed as the array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sr_refresh, 1);
        sViewsWithIds.put(R.id.rc_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCouseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCouseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later bind() call on that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value makes hasPendingBindings
                // report true until executeBindings clears it.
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
        // 5 is the viewModel variable id
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.coursesList.courseListFragment.CoursewareListViewModel) variable);
        }
        else {
            // Any id other than 5 returns false, telling the caller that this layout declares no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.coursesList.courseListFragment.CoursewareListViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and makes no notifyPropertyChanged or
        // requestRebind call. setVariable with id 5 also ends here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
