/*
 * Concrete binding that pushes the create-homework view model into the views and wires click
 * handling. Setters and LiveData callbacks set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits, reads only the values whose bits are
 * set, re-registers LiveData observers in slots 0–2, and writes text, height and listeners. Start
 * and end times go to two text views, topHeight sizes the top view, and one shared listener
 * forwards clicks on back, btnStart, btnEnd and submit to the event's onEvent.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityCreateHomeworkBindingImpl extends ActivityCreateHomeworkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 8–12 of the bindings array that mapBindings fills; the
        // private constructor reads those slots to set the matching fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_description, 8);
        sViewsWithIds.put(R.id.rc_pics, 9);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.start_arrow, 10);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.end_arrow, 11);
        sViewsWithIds.put(R.id.action_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityCreateHomeworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0–12, which the private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCreateHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per LiveData slot handled in
        // onFieldChange (0 startTime, 1 endTime, 2 topHeight).
        super(bindingComponent, root, 3
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.back.setTag(null);
        this.btnEnd.setTag(null);
        this.btnStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.submit.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the 0x20 bit, and every mask in executeBindings includes it, so
        // the first pass evaluates every expression before any variable is set; with no view model
        // the texts become null and the height 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x20 bit alone already forces every
                // expression; this also replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a LiveData change, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkActivity.CreateEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new view model re-reads all three
            // LiveData fields and moves their observers to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkActivity.CreateEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x30, so swapping the event rewires the four click
            // listeners without touching the text or the height.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartTime, int fieldId) {
        // Only fieldId 0 marks startTime dirty; any other field id leaves the flags alone and
        // returns false. The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStartTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndTime = null;
        int viewModelTopHeightGetValue = 0;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartTime = null;
        java.lang.String viewModelEndTimeGetValue = null;
        com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkActivity.CreateEvent event = mEvent;

        // 0x2f is the union of the three view-model masks below, so an event-only change (0x10)
        // skips every view-model read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Example: startTime emits, so the flags are 0x1. Since 0x1 & 0x29 is nonzero, only
            // this block and its setText run, and the 0x2a and 0x2c blocks are skipped.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.getStartTime();
                    }
                    // Runs even when the LiveData is null, so the slot 0 observer follows the
                    // current instance, or is dropped when there is none.
                    updateLiveDataRegistration(0, viewModelStartTime);


                    if (viewModelStartTime != null) {
                        // read viewModel.startTime.getValue()
                        viewModelStartTimeGetValue = viewModelStartTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.getEndTime();
                    }
                    updateLiveDataRegistration(1, viewModelEndTime);


                    if (viewModelEndTime != null) {
                        // read viewModel.endTime.getValue()
                        viewModelEndTimeGetValue = viewModelEndTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(2, viewModelTopHeight);


                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {





                // A null event leaves the listener null, which clears the click handler on the
                // buttons. Otherwise the cached impl is reused and pointed at the new event.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The four views share one listener instance, so onEvent has to tell them apart by the
            // view it receives.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnEnd.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnStart.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStartTimeGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEndTimeGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The height is applied through the project's DataBinding.setViewHeight helper with
            // the unboxed value.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkActivity.CreateEvent value;
        /**
         * Returns null for a null event, so callers install no listener rather than one that would
         * call onEvent on null.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkActivity.CreateEvent value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startTime
        flag 1 (0x2L): viewModel.endTime
        flag 2 (0x4L): viewModel.topHeight
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): event
        flag 5 (0x20L): null
    flag mapping end*/
}
