/*
 * Binds the forum send screen's views to a ForumSendViewModel and a SendEvent handler, tracking
 * pending work in the mDirtyFlags bit mask. Setters and LiveData change callbacks set bits and
 * request a rebind, and executeBindings takes and clears the mask under the object's lock. The
 * view model's showAcquire value drives the visibility of the score switch. Its topHeight value
 * sets the height of the top view, with a missing value treated as 0. One cached click listener
 * forwards taps on back and send to the event object.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityForumSendBindingImpl extends ActivityForumSendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views without binding expressions to slots 5 to 9; slot 0 is the root and slots 1
        // to 4 are top, back, send and swAcquireScore.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(R.id.input_content, 6);
        sViewsWithIds.put(R.id.rc_more, 7);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_choose, 8);
        sViewsWithIds.put(R.id.labs, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached click listener
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    // Pending binding flags, see flag mapping below
    private long mDirtyFlags = -1L;

    public ActivityForumSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 gives one slot for each index 0 to 9 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForumSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: showAcquire (0) and topHeight (1).
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5] /* actionView */
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2] /* back */
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6] /* inputContent */
            , (com.renrador.selfview.LabsView) bindings[9] /* labs */
            , (androidx.recyclerview.widget.RecyclerView) bindings[7] /* rcMore */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3] /* send */
            , (androidx.appcompat.widget.SwitchCompat) bindings[4] /* swAcquireScore */
            , (android.view.View) bindings[1] /* top */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8] /* txvChoose */
            );
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        this.swAcquireScore.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Forces a first pass that fills every bound view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests (0x17, 0x15, 0x16, 0x18), so this
                // one bit refreshes everything.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 match the notifyPropertyChanged calls below; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forumSend.ForumSendViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forumSend.ForumSendActivity.SendEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumSend.ForumSendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0x15 and 0x16, so a new model re-reads showAcquire and
            // topHeight and moves both observers to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumSend.ForumSendActivity.SendEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x8 lies only in 0x18, so only the click listeners are rewired.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration; true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowAcquire((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowAcquire(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowAcquire, int fieldId) {
        // Only fieldId 0 marks the field dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means updates that arrive mid-pass set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.forumSend.ForumSendViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.forumSend.ForumSendActivity.SendEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowAcquire = null;
        int viewModelTopHeightViewGetHeightTopInt = 0;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowAcquireGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;

        // Skipped when only the event changed (0x8), since 0x8 & 0x17 is 0.
        if ((dirtyFlags & 0x17L) != 0) {

            // Example: a topHeight change sets 0x2, so 0x2 & 0x15 is 0 and this block is skipped,
            // while 0x2 & 0x16 is 0x2 and the next block runs.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.showAcquire
                viewModelShowAcquire = (viewModel != null) ? viewModel.getShowAcquire() : null;

                // Called even with null, so slot 0 is updated to nothing when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelShowAcquire);

                // read viewModel.showAcquire.getValue()
                viewModelShowAcquireGetValue = (viewModelShowAcquire != null) ? viewModelShowAcquire.getValue() : null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    // read viewModel.topHeight
                    viewModelTopHeight = (viewModel != null) ? viewModel.getTopHeight() : null;

                // safeUnbox turns a null Integer, from a missing view model or an unset value,
                // into 0 instead of throwing on unboxing.
                updateLiveDataRegistration(1, viewModelTopHeight);

                // read viewModel.topHeight.getValue()
                viewModelTopHeightViewGetHeightTopInt = ViewDataBinding.safeUnbox((viewModelTopHeight != null) ? viewModelTopHeight.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null event leaves the listener null, so back and send lose their click handling;
            // swAcquireScore never gets a listener from this binding.
            if (event != null) {
                // read (Event)::onEvent
                eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
            }
            // Both views share one listener, and onEvent receives the tapped view to tell them
            // apart.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.send.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The value passed is null when there is no view model or showAcquire has no value.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.swAcquireScore, viewModelShowAcquireGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Receives 0 whenever topHeight is unavailable, per the safeUnbox step above.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightViewGetHeightTopInt);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.forumSend.ForumSendActivity.SendEvent value;
        /**
         * Returning null for a null event keeps the caller from installing a listener whose
         * onClick would hit a null value.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.forumSend.ForumSendActivity.SendEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the current event.
            this.value.onEvent(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showAcquire
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
