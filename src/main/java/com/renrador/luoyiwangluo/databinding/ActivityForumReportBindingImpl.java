/*
 * Concrete binding for the forum report layout: it locates the views, keeps a bitmask of which
 * inputs changed, and on each rebind pushes only the affected values into the views. Setting the
 * view model or the event, or a change to the view model's topHeight LiveData, sets a flag and
 * requests a rebind. executeBindings then reads and clears the mask, moves the LiveData observer,
 * sets the height of the top view and installs one shared click listener on back and submit. That
 * listener forwards every click to the current ReportEvent's onEvent.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityForumReportBindingImpl extends ActivityForumReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 4 to 10 are found by id, while slots
        // 0 to 3 (the root, top, back and submit, as the constructor's casts show) come from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 4);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_type, 5);
        sViewsWithIds.put(R.id.rc_type, 6);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_content, 7);
        sViewsWithIds.put(R.id.input_content, 8);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_pic, 9);
        sViewsWithIds.put(R.id.rc_pic, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Reused across rebinds; it is created on the first rebind that has a non-null event.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new topHeight value, 0x2 a new view model, 0x4 a new event and 0x8 a full
     * rebind. The field starts with all bits set until the constructor's invalidateAll replaces
     * the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityForumReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array from the binding tags and from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityForumReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the topHeight LiveData is field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Resets the marker tags that were used only to locate the bound views; setRootTag then
        // stores this binding on the root view.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the height and the listeners even before
        // any variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is needed, because both masks in executeBindings
                // include 0x8.
                mDirtyFlags = 0x8L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false, which tells the caller that this layout has no such variable.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forumReport.ForumReportViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forumReport.ForumReportActivity.ReportEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumReport.ForumReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Flag 0x2 makes the next pass reread topHeight from the new view model and move the
        // observer to that model's LiveData.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumReport.ForumReportActivity.ReportEvent Event) {
        this.mEvent = Event;
        // Flag 0x4 affects only the click listeners on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the topHeight LiveData registered in executeBindings; returning true
        // asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // LiveData changes arrive as field 0. Any other id marks nothing and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a flag set while
        // binding runs is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.forumReport.ForumReportViewModel viewModel = mViewModel;
        java.lang.Integer viewModelTopHeightGetValue = null;
        int viewModelTopHeightSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.forumReport.ForumReportActivity.ReportEvent event = mEvent;
        android.view.View.OnClickListener eventAndroidViewViewOnClickListener = null;

        // 0xb is 0x8 | 0x2 | 0x1, meaning a full rebind, a new view model or a new topHeight
        // value. For example, after setEvent alone the mask is 0x4, and 0x4 & 0xb is 0, so the
        // height is left as it was.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // This is called even with null, which drops the observer on a previous view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelTopHeight);


                // A missing view model, a missing LiveData and an unset value all leave the
                // Integer null, and safeUnbox turns that null into a height of 0.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                }
                // read safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
        }
        // 0xc is 0x8 | 0x4, meaning a full rebind or a new event.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null event the listener stays null, and the buttons below lose their
                // click handlers.
                if (event != null) {
                    // read event::onEvent
                    eventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Back and submit share one listener, so onEvent has to tell them apart by the view it
            // receives.
            this.back.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(eventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes the top view and the unboxed height to the app's DataBinding helper.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightSafeUnbox);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the event from the latest rebind; the same listener instance is updated in place
         * rather than replaced.
         */
        private com.renrador.luoyiwangluo.activities.forumReport.ForumReportActivity.ReportEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.forumReport.ForumReportActivity.ReportEvent value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only installed after setValue with a non-null event, so value is set
            // whenever a click arrives.
            this.value.onEvent(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
