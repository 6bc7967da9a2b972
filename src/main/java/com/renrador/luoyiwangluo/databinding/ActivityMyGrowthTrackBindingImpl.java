/*
 * Keeps the growth track screen in step with its view model and event handler. Either setter ORs a
 * bit into mDirtyFlags and requests a rebind. A change in the topHeight LiveData comes back
 * through onFieldChange as bit 0x1. executeBindings takes the flags under the lock, then
 * re-registers topHeight and sizes the top view, or rebuilds the click listener on back, according
 * to which bits are set.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityMyGrowthTrackBindingImpl extends ActivityMyGrowthTrackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are found by id. Slots 0 to 2 are the root, top and back, which the
        // constructor reads by index, for 6 slots in all.
        sViewsWithIds.put(R.id.action_view, 3);
        sViewsWithIds.put(R.id.sr_refresh, 4);
        sViewsWithIds.put(R.id.rc_growth, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityMyGrowthTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array from the tree under root before the private
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyGrowthTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot used for topHeight.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Clears the tags mapBindings read on the bound views. setRootTag records this binding on
        // root for later bind calls.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks executeBindings tests, so the first pass applies the height
                // and the listener.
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
        // Ids 5 and 4 select viewModel and event. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackActivity.MyGrowthTrackEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in mask 0xb, so the next pass reads topHeight from the new view model and
            // moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackActivity.MyGrowthTrackEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x4 lies only in mask 0xc, so a new event touches the back listener and leaves the
            // height alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is topHeight, here a MutableLiveData. Any other slot returns false.
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // fieldId 0 is a change of the value itself. Returning true after setting 0x1 makes
        // ViewDataBinding request a rebind.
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
        int viewModelTopHeightGet = 0;
        com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackViewModel viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackActivity.MyGrowthTrackEvent event;

        synchronized(this) {
            // Zeroing inside the lock makes bits set by a concurrent setter survive into the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = mViewModel;
        event = mEvent;
        // 0xb is 0x1 | 0x2 | 0x8. Example: after setViewModel the flags are 0x2, and 0x2 & 0xb is
        // 2, so topHeight is re-read while 0x2 & 0xc is 0 and the listener is kept.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // With no view model, registering null stops observing the old LiveData, and
                // safeUnbox yields 0 for a missing LiveData or null value.
                updateLiveDataRegistration(0, viewModelTopHeight);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
        }
        // 0xc is 0x4 | 0x8: event replaced, or invalidate all.
        if ((dirtyFlags & 0xcL) != 0) {

                // The stub is reused across passes. A null event leaves the local null, so back
                // loses its click listener.
                if (event != null) {
                    // read (event)::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The top view gets the unboxed height from DataBinding.setViewHeight, which is 0
            // whenever nothing is available.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackActivity.MyGrowthTrackEvent value;
        /**
         * Returns null for a null event so no listener is attached that would fail on click. For a
         * non-null event, onClick uses the latest value.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackActivity.MyGrowthTrackEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever the stub is attached, because setValue returns the stub only
            // for a non-null event.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag: 0x1 viewModel.topHeight, 0x2 viewModel, 0x4 event, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
