/*
 * Keeps the ask-for-leave screen's views in step with an AskForLeaveViewModel and an
 * AskForLeaveEvent handler. Setting a variable or changing one of three observed LiveData values
 * only sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and clears the
 * bits under lock and updates only the affected views. The askTime and endTime strings go into
 * their text views, topHeight sets the top view's height, and one shared click listener is
 * attached to back, the two time buttons and send.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAskForLeaveBindingImpl extends ActivityAskForLeaveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without bound expressions are found by id and placed in slots 8 to 13. Slots 0 to
        // 7 hold the root and the seven views whose tags are reset in the constructor.
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 8);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.input_reason, 9);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_pic, 10);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.icon_ask, 11);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.divider, 12);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.icon_end, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first pass with a non-null event, then reused for all four clickable views.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityAskForLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: eight tagged views plus the six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityAskForLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: topHeight, endTime and askTime as local ids 0, 1 and 2. The casts
        // follow the base constructor's order, e.g. bindings[5] becomes askTime and bindings[1]
        // becomes top.
        super(bindingComponent, root, 3
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.view.View) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[1]
        );
        // These tags only served to locate the views during mapBindings; they are reset now that
        // the fields hold the views.
        this.askTime.setTag(null);
        this.back.setTag(null);
        this.btnSetAskTime.setTag(null);
        this.btnSetEndTime.setTag(null);
        this.endTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Sets the invalidate flag so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 5 (0x20) appears in every mask in executeBindings, so this one bit refreshes
            // all texts, the height and the listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when no bit is set, so nothing is waiting for executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is event and 5 is viewModel, the reverse of this class's setter order. Other ids
        // return false. A value of the wrong type fails the cast.
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveActivity.AskForLeaveEvent) variable);
        } else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveActivity.AskForLeaveEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x8 falls only under mask 0x28, so a new event rebinds the listeners and nothing
            // else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 falls under masks 0x31, 0x32 and 0x34, so a new model re-reads all three
            // LiveData fields and moves the observers to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateLiveDataRegistration below. Any other
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelAskTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // fieldId 0 marks a change of the LiveData's value. The returned true makes the base class
        // schedule executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndTime, int fieldId) {
        // Bit 0x2 refreshes only the endTime text on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAskTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAskTime, int fieldId) {
        // Bit 0x4 refreshes only the askTime text on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together means any change made while binding sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveActivity.AskForLeaveEvent event = mEvent;
        java.lang.String viewModelEndTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAskTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndTime = null;
        java.lang.String viewModelAskTimeGetValue = null;
        com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveViewModel viewModel = mViewModel;
        int viewModelTopHeightGetValue = 0;

        // 0x37 is every bit except the event bit, so an event-only change skips all LiveData
        // reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    // Runs even when viewModel is null, which drops any previous topHeight
                    // observer.
                    updateLiveDataRegistration(0, viewModelTopHeight);


                // A null Integer unboxes to 0, so the top view gets height 0 until a value is
                // posted.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight.getValue());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.getEndTime();
                    }
                    // Moves the slot-1 observer to the current model's endTime, or clears it when
                    // there is no model.
                    updateLiveDataRegistration(1, viewModelEndTime);


                if (viewModelEndTime != null) {
                    // read viewModel.endTime.getValue()
                    viewModelEndTimeGetValue = viewModelEndTime.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.askTime
                        viewModelAskTime = viewModel.getAskTime();
                    }
                    // Moves the slot-2 observer to askTime in the same way.
                    updateLiveDataRegistration(2, viewModelAskTime);


                if (viewModelAskTime != null) {
                    // read viewModel.askTime.getValue()
                    viewModelAskTimeGetValue = viewModelAskTime.getValue();
                }
            }
        }
        // Example: when endTime posts a value, onFieldChange sets 0x2. The pass sees 0x37 & 0x2
        // non-zero but 0x31 & 0x2 and 0x34 & 0x2 zero, so only the endTime branch runs and only
        // the endTime text changes.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askTime, viewModelAskTimeGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // All four views share one listener, so onEvent receives the clicked view and must
            // distinguish them. A null event clears all four listeners.
            this.back.setOnClickListener(((event != null) ? (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event)) : null));
            this.btnSetAskTime.setOnClickListener(((event != null) ? (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event)) : null));
            this.btnSetEndTime.setOnClickListener(((event != null) ? (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event)) : null));
            this.send.setOnClickListener(((event != null) ? (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event)) : null));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, viewModelEndTimeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Sets the top view's height to the unboxed value through the project's DataBinding
            // helper.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveActivity.AskForLeaveEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveActivity.AskForLeaveEvent value) {
            this.value = value;
            // Returns null for a null event so the views end up with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the event. executeBindings only attaches this listener
            // after calling setValue with a non-null event.
            this.value.onEvent(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel.endTime
        flag 2 (0x4L): viewModel.askTime
        flag 3 (0x8L): event
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
