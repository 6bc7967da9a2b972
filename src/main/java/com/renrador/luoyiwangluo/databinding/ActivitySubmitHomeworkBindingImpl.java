/*
 * Connects the submit-homework screen's views to a SubmitHomeworkViewModel and a SubmitEvent
 * handler. The view model's topHeight LiveData sets the height of the top view, and the handler
 * becomes the click listener for back and submit. Setters and the LiveData observer only mark bits
 * in mDirtyFlags and request a rebind. executeBindings then snapshots the bits and updates just
 * the views those bits cover.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivitySubmitHomeworkBindingImpl extends ActivitySubmitHomeworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids action_view, input_description and rc_pics map to slots 4–6. Slots 1–3 (top, back
        // and submit) are found by tag, which is why only those tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 4);
        sViewsWithIds.put(R.id.input_description, 5);
        sViewsWithIds.put(R.id.rc_pics, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivitySubmitHomeworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1–3 are the tagged views and 4–6 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for topHeight. The order of the casts matches the base
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xb and 0xc, so the first pass sets the height and the
                // click listeners.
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
        // Id 5 routes to setViewModel and id 4 to setEvent; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkActivity.SubmitEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xb, so a new view model re-reads topHeight but leaves the
            // click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkActivity.SubmitEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc, so a new handler rewires the clicks without touching
            // the height.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the topHeight LiveData registered in executeBindings.
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // Only fieldId 0 marks topHeight dirty; any other id returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so changes that arrive during the
            // pass trigger a later one.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTopHeightGetValue = null;
        com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkViewModel viewModel = mViewModel;
        int viewModelTopHeightGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkActivity.SubmitEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkActivity.SubmitEvent eventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl eventOnEventListener = null;

        // Mask 0xb is topHeight (0x1), viewModel (0x2) and invalidate-all (0x8). safeUnbox turns a
        // null Integer into 0, so a missing view model or an unset topHeight gives setViewHeight a
        // height of 0.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Passing null drops any earlier observation in slot 0.
                updateLiveDataRegistration(0, viewModelTopHeight);


                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read event
                eventAndroidViewViewOnClickListener = event;
            // The OnClickListenerImpl is created once and reused, with only its target swapped. A
            // null event leaves the listener null, clearing the clicks on back and submit.
            if(eventAndroidViewViewOnClickListener != null) {
                // read (event)::onEvent
                if ((mEventOnEventAndroidViewViewOnClickListener == null)) {
                    mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                eventOnEventListener = mEventOnEventAndroidViewViewOnClickListener.setValue(eventAndroidViewViewOnClickListener);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views share one listener, so SubmitEvent.onEvent distinguishes them by the view
            // it is passed.
            this.back.setOnClickListener(eventOnEventListener);
            this.submit.setOnClickListener(eventOnEventListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The unboxed value goes straight to setViewHeight for the top view.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValueUnbox);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkActivity.SubmitEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkActivity.SubmitEvent value) {
            this.value = value;
            // A null target yields null, so no listener is installed whose onClick would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current handler.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
