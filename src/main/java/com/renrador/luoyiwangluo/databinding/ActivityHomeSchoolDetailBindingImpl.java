/*
 * Binds the home-school detail layout to a HomeSchoolDetailViewModel and a HomeSchoolDetailEvent.
 * The view model's topHeight LiveData sizes the top view, its name LiveData fills the text view at
 * slot 3, and the event's onEvent handles clicks on back. The two LiveData are observed as local
 * fields 0 and 1. Each change to them, like each setter call, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock and refreshes only
 * the views whose masks match; bit 0x10 means a full refresh and is included in every mask.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renrador.www.bayimeishu.R;

public class ActivityHomeSchoolDetailBindingImpl extends ActivityHomeSchoolDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are ids without binding tags. The tagged views take slots 0 to 3, which gives the
        // 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.action_view, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The base class does not expose this text view, so it is kept here for the name binding.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    // binding_var
    private static final int binding_var_event = 4;
    private static final int binding_var_viewModel = 5;

    public ActivityHomeSchoolDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeSchoolDetailBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of observed fields: topHeight as local field 0 and name as local field
        // 1. These indices must match the switch in onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[6]
            );
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set the top height, the name text and the back
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because masks 0x15, 0x16 and 0x18 all include it.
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong class under a known id throws a
        // ClassCastException at the cast.
        if (binding_var_viewModel == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailViewModel) variable);
        }
        else if (binding_var_event == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailActivity.HomeSchoolDetailEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16. A new view model therefore rereads both topHeight
            // and name and moves both LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(binding_var_viewModel);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailActivity.HomeSchoolDetailEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x18, so it reaches only the back listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(binding_var_event);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registrations in executeBindings: 0 for topHeight and 1 for name. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // Only BR._all (0) is handled. Returning true asks the base class to schedule a rebind.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Same rule as for topHeight, but it sets bit 0x2, so only the name text is redone.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps bits set by a concurrent change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTopHeightGetValue = null;
        int viewModelTopHeightGet = 0;
        java.lang.String viewModelNameGet = null;
        com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailActivity.HomeSchoolDetailEvent event = mEvent;

        // 0x17 is the union of both LiveData bits, the view model bit and the full-refresh bit.
        // Example: name posts a value, so only 0x2 is set. This block runs, 0x15 does not match so
        // topHeight is not reread, 0x16 matches so the text is reset, and 0x18 does not match.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    // Registering null when there is no view model drops any observer on the old
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelTopHeight);


                    // With no LiveData, or no value yet, the value stays null and safeUnbox turns
                    // it into height 0.
                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.getValue()
                        viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                    }


                    // read safeUnbox(viewModel.topHeight.getValue())
                    viewModelTopHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Local id 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelName);


                    // With no view model or an unset name, viewModelNameGet stays null and is
                    // passed to the text view as is.
                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGet = viewModelName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The single OnClickListenerImpl is kept and retargeted. A null event yields a null
            // listener, which clears click handling on back.
            if (event != null) {
                // read event::onEvent
                eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // The text is rewritten only when name, viewModel or a full refresh is dirty, so a
        // topHeight change leaves the text view alone.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Height 0 is applied when topHeight has no value.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target of every click. It is installed only through setValue with a non-null event.
         */
        private com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailActivity.HomeSchoolDetailEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailActivity.HomeSchoolDetailEvent value) {
            this.value = value;
            // Returns null for a null event so the caller installs no listener, rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEvent(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
