/*
 * Concrete binding for the silence list layout. It maps the inflated tree into the three view
 * fields, stores the view model and event variables, and tracks pending work in a dirty-flag word.
 * Construction maps the views, tags the root, then calls invalidateAll, which marks the binding
 * dirty and schedules a rebind. executeBindings later clears the flags without reading either
 * variable or touching a view. setVariable is the untyped entry point and dispatches by numeric id
 * to the typed setters.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class FragmentSilenceListBindingImpl extends FragmentSilenceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes where each view with an id lands in the bindings array: slot 1 holds the refresh
        // layout and slot 2 the list, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_refresh, 1);
        sViewsWithIds.put(R.id.rc_silence, 2);
    }

    public FragmentSilenceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested: the root plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSilenceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The root's tag is cleared first, then setRootTag attaches this binding to the root view.
        this.frameLayout9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs, and requestRebind schedules that run.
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
        // A matched id cast to the wrong type throws ClassCastException. An unknown id stores
        // nothing and returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forumManager.fragments.silence.SilenceViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forumManager.fragments.silence.SilenceListFragment.SilenceEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumManager.fragments.silence.SilenceViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumManager.fragments.silence.SilenceListFragment.SilenceEvent Event) {
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero is the whole pass. Afterwards hasPendingBindings stays false until
            // invalidateAll sets a flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
