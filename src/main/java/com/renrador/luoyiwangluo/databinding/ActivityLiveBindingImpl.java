/*
 * Binds the live screen's views to a LiveViewModel and a LiveEvent through the data binding
 * runtime. Three MediatorLiveData values are observed: showManager sets the manager view's
 * visibility, managerText sets its text, and topHeight sets the height of the top view. Setters
 * and LiveData callbacks set bits in a shared dirty mask and request a rebind. executeBindings
 * takes and clears the mask under the lock and refreshes only the affected views. One reused click
 * listener sends clicks on back and manager to the event.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions get slots 4 to 6 of the seven-slot bindings array. Slots 1
     * to 3 hold the bound top, back and manager views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 4);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created the first time a non-null event is bound, then reused with only its target replaced.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are resolved, with index 0 holding the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, ids 0 to 2, one for each MediatorLiveData.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.back.setTag(null);
        this.manager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Forces an initial full bind.
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 showManager, 0x2 topHeight, 0x4 managerText, 0x8 view model, 0x10 event
     * and 0x20 everything. The mask starts at all ones and is replaced here by 0x20, which is part
     * of every section mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is the view model and id 4 the event. Other ids change nothing and return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.live.LiveViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.live.LiveActivity.LiveEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of the 0x29, 0x2a and 0x2c masks, so a new model redoes all three LiveData
     * reads and registrations.
     */
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.live.LiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in the 0x30 mask, so only the back and manager listeners are rebound.
     */
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.live.LiveActivity.LiveEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Local ids match the registrations in executeBindings: 0 is showManager, 1 is topHeight and 2
     * is managerText.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowManager((androidx.lifecycle.MediatorLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelManagerText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the value dirty (0x1). The next two handlers do the same with bits 0x2
     * and 0x4.
     */
    private boolean onChangeViewModelShowManager(androidx.lifecycle.MediatorLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelManagerText(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelManagerText, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so changes that arrive during the pass set
        // new bits for a later pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowManagerGetValue = null;
        com.renrador.luoyiwangluo.activities.live.LiveViewModel viewModel = mViewModel;
        java.lang.String viewModelManagerTextGetValue = null;
        androidx.lifecycle.MediatorLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowManager = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelManagerText = null;
        int viewModelTopHeightGetValue = 0;
        com.renrador.luoyiwangluo.activities.live.LiveActivity.LiveEvent event = mEvent;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelTopHeight = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;
        java.lang.Integer viewModelTopHeightGetValueJavaLangObjectNull = null;

        // 0x2f is the union of the three LiveData masks, so all reads are skipped when only the
        // event changed.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Example: a showManager change gives a mask of 0x1. 0x1 & 0x29 is nonzero, but 0x1 &
            // 0x2a and 0x1 & 0x2c are zero, so only visibility is reread and applied.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showManager
                        viewModelShowManager = viewModel.getShowManager();
                    }
                    // Runs even with a null LiveData, so observer slot 0 tracks the current
                    // model's value.
                    updateLiveDataRegistration(0, viewModelShowManager);


                    if (viewModelShowManager != null) {
                        // read viewModel.showManager.getValue()
                        viewModelShowManagerGetValue = viewModelShowManager.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    // A null model or a null value ends as 0 after safeUnbox below.
                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.getValue()
                        viewModelTopHeightGetValueJavaLangObjectNull = viewModelTopHeight.getValue();
                    }


                    // read safeUnbox(viewModel.topHeight.getValue())
                    viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.managerText
                        viewModelManagerText = viewModel.getManagerText();
                    }
                    updateLiveDataRegistration(2, viewModelManagerText);


                    if (viewModelManagerText != null) {
                        // read viewModel.managerText.getValue()
                        viewModelManagerTextGetValue = viewModelManagerText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null event leaves the listener null, which removes the click listeners from
                // back and manager.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.manager.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // Text and visibility of manager use separate masks, so either can change without touching
        // the other.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manager, viewModelManagerTextGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The Visible value passed here is null when the model or the LiveData value is null.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.manager, viewModelShowManagerGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.live.LiveActivity.LiveEvent value;
        /**
         * Returns null for a null value, meaning no listener.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.live.LiveActivity.LiveEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the event's onEvent.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0); 
        }
    }
}
