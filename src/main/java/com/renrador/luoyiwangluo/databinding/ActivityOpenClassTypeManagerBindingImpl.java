/*
 * Binds the type manager screen's add and back views to a single click listener that forwards to
 * the event object. The layout observes no LiveData, so its dirty bits come only from setEvent and
 * invalidateAll. executeBindings reads and clears those bits and re-sets the listeners when the
 * event bit or the full-refresh bit is present. The view model is stored, but no view reads it
 * here.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.hzw.doodle.R;

import com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerViewModel;

public class ActivityOpenClassTypeManagerBindingImpl extends ActivityOpenClassTypeManagerBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 3 to 6 of the bindings array; slots 0 to 2 are the views found by
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 4);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.notice, 5);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_types, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityOpenClassTypeManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 7-slot array in one pass over the hierarchy; the private constructor reads the
        // views by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOpenClassTypeManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Clears the tags used to locate the bound views after mapping.
        this.add.setTag(null);
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which mask 0x6 in executeBindings includes, so the first pass
                // sets the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 5 goes to the view model and id 4 to the event; any other id returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((OpenClassTypeManagerViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity.ManagerEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OpenClassTypeManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity.ManagerEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x2 passes mask 0x6, so the next pass rebinds both click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock so changes made during this pass start a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity.ManagerEvent event = mEvent;

        // 0x6 is event (0x2) or full refresh (0x4); a change to the view model bit alone (0x1)
        // would not pass this mask.
        if ((dirtyFlags & 0x6L) != 0) {

            if (event != null) {
                // read event::onEvent
                if (mEventOnEventAndroidViewViewOnClickListener == null) {
                    mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
            }
            // A null event gives a null listener, which removes click handling from add and back.
            this.add.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The same instance serves both add and back, so onEvent gets the clicked view to tell
         * them apart.
         */
        private com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity.ManagerEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity.ManagerEvent value) {
            this.value = value;
            // A null event yields a null listener, so the views get no handler at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with its view; only set up after setValue stored a non-null
            // event.
            this.value.onEvent(arg0); 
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
