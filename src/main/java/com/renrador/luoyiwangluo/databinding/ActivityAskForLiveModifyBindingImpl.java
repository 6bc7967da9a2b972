/*
 * Keeps the views of one editing screen in step with a view model and a click handler. Each of
 * these sets a bit in mDirtyFlags and asks for a rebind: a new event, a new view model, a change
 * in one of four LiveData fields reported through onFieldChange, or invalidateAll. executeBindings
 * then takes and clears those bits under the lock. It rereads only the values whose bits are set,
 * and it updates only the views that depend on them. The LiveData fields fill the ask time, end
 * time and reason text and set the height of the top view, while the event supplies one click
 * listener shared by the back, send and two time buttons.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityAskForLiveModifyBindingImpl extends ActivityAskForLiveModifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives five views that have an id but no expression their slots, 9 to 13, in the bindings
        // array, so that mapBindings can place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 9);
        sViewsWithIds.put(R.id.rc_pic, 10);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.icon_ask, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.icon_end, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityAskForLiveModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, indices 0 to 13, matching the highest index that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAskForLiveModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots watched, local field ids 0 to 3 in onFieldChange. Each
        // view is taken from its slot by cast, so a slot that does not match the layout fails here
        // with ClassCastException.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Only views that carry an expression, plus the root layout, have their tags cleared; the
        // id-only views in slots 9 to 13 are left as they are.
        this.askTime.setTag(null);
        this.back.setTag(null);
        this.btnSetAskTime.setTag(null);
        this.btnSetEndTime.setTag(null);
        this.endTime.setTag(null);
        this.inputReason.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        this.top.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets flag 6 so that the first executeBindings fills every view, even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and it is part of every mask tested in executeBindings (0x50,
                // 0x61, 0x62, 0x64, 0x68). Plain assignment is enough because it already covers
                // all other bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the event and 5 the view model; any other id returns false, telling the caller
        // that this layout has no such variable.
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModify.ModifyEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModify.ModifyEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Flag 4 (0x10) is matched only by mask 0x50, so a new event rebuilds the click
            // listener and touches no text or height.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        // notifyPropertyChanged tells observers of this binding that the event changed;
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is in masks 0x61, 0x62, 0x64 and 0x68, so a new view model rereads and
            // re-registers all four LiveData fields but leaves the click listener alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 top
        // height, 1 reason text, 2 end time, 3 ask time. Returning true asks for a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelReasonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAskTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData value; it sets flag 0 (0x1), and any
        // other id returns false with no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelReasonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReasonText, int fieldId) {
        // Sets flag 1 (0x2), which selects only the reason text read and write.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndTime, int fieldId) {
        // Sets flag 2 (0x4), which selects only the end time read and write.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAskTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAskTime, int fieldId) {
        // Sets flag 3 (0x8), which selects only the ask time read and write.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a change arriving while views are updated
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a LiveData is null: height 0, texts null and
        // no listener.
        int viewModelTopHeightGet = 0;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModify.ModifyEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        java.lang.String viewModelReasonTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReasonText = null;
        java.lang.String viewModelEndTimeGet = null;
        java.lang.String viewModelAskTimeGet = null;
        com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModifyViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAskTime = null;

        // 0x50 is flag 4 (event) plus flag 6 (full rebind). For example, after setEvent alone the
        // flags are 0x10, so only this block and the listener writes run.
        if ((dirtyFlags & 0x50L) != 0) {


                // With a null event the listener stays null, and the four buttons are left with no
                // click handler.
                if (event != null) {
                    // reuse the cached listener, pointing it at the current event
                    if (mEventOnEventAndroidViewViewOnClickListener == null) {
                        mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same cached instance each time, so one object serves
                    // all four buttons.
                    androidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // 0x61 is flag 0 (top height), flag 5 (view model) and flag 6; for example, a top height
        // change alone gives 0x1, which runs only this block and the height write.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Runs even with null, so slot 0 follows the current LiveData and a change to it
                // comes back as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelTopHeight);


                // safeUnbox turns a null Integer into 0, so an unset height becomes 0.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGet = ViewDataBinding.safeUnbox(viewModelTopHeight.getValue());
                }
        }
        // 0x62 is flag 1 (reason text), flag 5 and flag 6.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.reasonText
                    viewModelReasonText = viewModel.getReasonText();
                }
                // Slot 1 is kept on the current reason text LiveData, or on null when there is no
                // view model.
                updateLiveDataRegistration(1, viewModelReasonText);


                if (viewModelReasonText != null) {
                    // read viewModel.reasonText.getValue()
                    viewModelReasonTextGet = viewModelReasonText.getValue();
                }
        }
        // 0x64 is flag 2 (end time), flag 5 and flag 6.
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                }
                updateLiveDataRegistration(2, viewModelEndTime);


                if (viewModelEndTime != null) {
                    // read viewModel.endTime.getValue()
                    viewModelEndTimeGet = viewModelEndTime.getValue();
                }
        }
        // 0x68 is flag 3 (ask time), flag 5 and flag 6.
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.askTime
                    viewModelAskTime = viewModel.getAskTime();
                }
                updateLiveDataRegistration(3, viewModelAskTime);


                if (viewModelAskTime != null) {
                    // read viewModel.askTime.getValue()
                    viewModelAskTimeGet = viewModelAskTime.getValue();
                }
        }
        // Each write uses the same mask as its read, so a view is set only when its value was just
        // read; otherwise the null default would overwrite the text.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askTime, viewModelAskTimeGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs on every event change or full rebind, so a null event also clears the four
            // listeners.
            this.back.setOnClickListener(androidViewViewOnClickListener);
            this.btnSetAskTime.setOnClickListener(androidViewViewOnClickListener);
            this.btnSetEndTime.setOnClickListener(androidViewViewOnClickListener);
            this.send.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, viewModelEndTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputReason, viewModelReasonTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Passes the unboxed height, which is 0 when the view model or its value is missing.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current event that clicks are sent to; it is replaced on each setValue.
         */
        private com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModify.ModifyEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModify.ModifyEvent value) {
            this.value = value;
            // Returns null for a null event, so the caller sets no listener rather than one that
            // forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on, since a single listener serves several buttons.
            this.value.onEvent(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel.reasonText
        flag 2 (0x4L): viewModel.endTime
        flag 3 (0x8L): viewModel.askTime
        flag 4 (0x10L): event
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
