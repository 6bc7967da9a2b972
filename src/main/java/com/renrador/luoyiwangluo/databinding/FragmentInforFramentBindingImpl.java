/*
 * Concrete binding for the information fragment layout that only locates its views: the root
 * ConstraintLayout, two lists and a refresh layout. The view model and event are stored when set,
 * but executeBindings reads neither, observes no LiveData and only clears the dirty flags, so a
 * rebind changes no view.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class FragmentInforFramentBindingImpl extends FragmentInforFramentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each ID maps to the slot it fills in the 4-slot bindings array. Slot 0 is the root
        // layout, which is kept in mboundView0.
        sViewsWithIds.put(R.id.list_name, 1);
        sViewsWithIds.put(R.id.sr_refresh, 2);
        sViewsWithIds.put(R.id.list_info, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInforFramentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInforFramentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never has a local field to report.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit in this layout's flag map.
                mDirtyFlags = 0x4L;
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
        // Id 5 sets the view model and id 4 sets the event; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.information.fragments.InforViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.information.fragments.InforFrament.InforEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.information.fragments.InforViewModel ViewModel) {
        // Only stored for getViewModel. No dirty bit or rebind follows, and executeBindings does
        // not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.information.fragments.InforFrament.InforEvent Event) {
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
