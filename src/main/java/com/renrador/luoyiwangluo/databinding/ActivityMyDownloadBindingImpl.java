/*
 * Concrete binding for the download screen. It collects the layout's views by index, hands them to
 * the parent constructor and tracks pending work in one dirty-flag word. Nothing in this layout
 * reads viewModel or event, so executeBindings only clears the flags. The two setters just store
 * their values. The constructor ends with invalidateAll, so one rebind runs, after which
 * hasPendingBindings reports false.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.hzw.doodle.R;

public class ActivityMyDownloadBindingImpl extends ActivityMyDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: top to 1, action_view to 2 and back to 3.
        // Slot 0 is the root, which makes the count of 4 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 2);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.back, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a four-slot array using sViewsWithIds.
        // The private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // case to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root ConstraintLayout. setRootTag then stores
        // this binding on root so a later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is the only flag this binding uses.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 select viewModel and event. Any other id leaves both fields alone and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.myDowload.MyDownloadViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.myDowload.MyDownloadActivity.DownloadEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.myDowload.MyDownloadViewModel ViewModel) {
        // Only stores the field. No dirty bit is set and no change is reported, and getViewModel
        // returns the new value at once.
        this.mViewModel = ViewModel;
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.myDowload.MyDownloadActivity.DownloadEvent Event) {
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, zeroing the flags is the whole rebind and marks the
            // binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
