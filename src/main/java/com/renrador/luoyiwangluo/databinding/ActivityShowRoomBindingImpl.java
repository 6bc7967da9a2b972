/*
 * Binds the show room layout to a ShowRoomViewModel and a ShowEvent handler. Four LiveData values
 * on the model set the top view's height and show or hide the download button, the orientation
 * text and an inner layout. The event becomes a single click listener for three views. Setters and
 * LiveData callbacks OR bits into mDirtyFlags and request a rebind, and executeBindings clears
 * those bits and updates only the affected views.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityShowRoomBindingImpl extends ActivityShowRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 6 to 10; slots 0 to 5 hold the root, the bound views and
        // the inner ConstraintLayout in slot 3.
        sViewsWithIds.put(R.id.action_view, 6);
        sViewsWithIds.put(R.id.note_title, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.vp, 9);
        sViewsWithIds.put(R.id.vp_img, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityShowRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityShowRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observer slots: 0 topHeight, 1 showImages, 2 showOrient, 3 showSave. Following the
        // base constructor order, slot 1 is top, 2 is back, 4 is btnDownload and 5 is
        // imageVoirOrient.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
                , (android.view.View) bindings[1]
                , (com.renrador.selfview.fixedPager.FixedPager) bindings[9]
                , (com.renrador.selfview.fixedPager.FixedPager) bindings[10]
        );
        this.back.setTag(null);
        this.btnDownload.setTag(null);
        this.imageVoirOrient.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 has no public field; it is kept here because showImages toggles its visibility.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is in every mask used in executeBindings (0x51, 0x52, 0x54, 0x58, 0x60), so
                // this forces every view to refresh.
                mDirtyFlags = 0x40L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.showRoom.ShowRoomViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.showRoom.ShowRoomActivity.ShowEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 appears in all four LiveData masks but not in 0x60, so a new model re-reads all
     * four values and re-registers their observers without touching the listeners.
     */
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.showRoom.ShowRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x20 only matches the 0x60 mask, so only the listeners are rebuilt.
     */
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.showRoom.ShowRoomActivity.ShowEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the observer slot; each handler below marks that slot's bit (slot 0 → 0x1 up
     * to slot 3 → 0x8) only for field id 0, and otherwise returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOrient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, re-reads only the LiveData whose masks
     * match, then writes to the matching views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.showRoom.ShowRoomViewModel viewModel = mViewModel;
        java.lang.Integer viewModelTopHeightValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesValue = null;
        int viewModelTopHeightViewHeight = 0;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;
        com.renrador.luoyiwangluo.activities.showRoom.ShowRoomActivity.ShowEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;

        // 0x5f is every bit except 0x20, so an event-only change skips all LiveData reads. For
        // example, if only showSave changed, dirtyFlags is 0x8, and only the 0x58 read and the
        // btnDownload update run.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    // Moves observer slot 0 onto the current topHeight LiveData; with a null
                    // model, null is passed and the old observer is dropped.
                    updateLiveDataRegistration(0, viewModelTopHeight);


                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.value
                        viewModelTopHeightValue = viewModelTopHeight.getValue();
                    }


                    // read ViewModel.topHeight.getValue()
                    viewModelTopHeightViewHeight = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightValue);
            }
            // Mask 0x52 is the showImages bit 0x2 plus the model and full-refresh bits, 0x10 and
            // 0x40.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showImages
                        viewModelShowImages = viewModel.getShowImages();
                    }
                    // Slot 1 follows showImages in the same way slot 0 follows topHeight.
                    updateLiveDataRegistration(1, viewModelShowImages);


                    if (viewModelShowImages != null) {
                        // read viewModel.showImages.value
                        viewModelShowImagesValue = viewModelShowImages.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOrient
                        viewModelShowOrient = viewModel.getShowOrient();
                    }
                    // Slot 2 observes showOrient; its value stays null if the model or LiveData is
                    // missing.
                    updateLiveDataRegistration(2, viewModelShowOrient);


                    if (viewModelShowOrient != null) {
                        // read viewModel.showOrient.value
                        viewModelShowOrientValue = viewModelShowOrient.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSave
                        viewModelShowSave = viewModel.getShowSave();
                    }
                    // Slot 3 observes showSave; the read follows the same null checks as above.
                    updateLiveDataRegistration(3, viewModelShowSave);


                    if (viewModelShowSave != null) {
                        // read viewModel.showSave.value
                        viewModelShowSaveValue = viewModelShowSave.getValue();
                    }
            }
        }
        // Stays null for a null event, so the three views lose any earlier click handler.
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x60L) != 0) {



                // Created once and reused; setValue swaps in the new event.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // back, btnDownload and imageVoirOrient share one listener, and each click passes the
        // clicked view to onEvent.
        if ((dirtyFlags & 0x60L) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnDownload.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imageVoirOrient.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // The Visible value passed to showView may be null when the model or the LiveData value is
        // missing.
        if ((dirtyFlags & 0x58L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnDownload, viewModelShowSaveValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // showImages drives the inner layout in slot 3, not a public field.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView3, viewModelShowImagesValue);
        }
        // The height comes from safeUnbox, so a missing value gives 0.
        if ((dirtyFlags & 0x51L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightViewHeight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to; it is replaced on each pass where bit 0x20 or
         * 0x40 is set.
         */
        private com.renrador.luoyiwangluo.activities.showRoom.ShowRoomActivity.ShowEvent value;
        /**
         * Returns null for a null event so callers remove listeners instead of installing an empty
         * one.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.showRoom.ShowRoomActivity.ShowEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel.showImages
        flag 2 (0x4L): viewModel.showOrient
        flag 3 (0x8L): viewModel.showSave
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): event
        flag 6 (0x40L): null
    flag mapping end*/
}
