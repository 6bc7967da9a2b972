/*
 * Binds the settings screen layout to a SettingViewModel and a SettingEvent handler. The setters
 * and the LiveData change callbacks each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. The cache size string goes to the size text, the top height sets the top view's
 * height, and the event becomes one click listener shared by five views. Either variable may be
 * null: the text then gets null, the height becomes 0, or the listeners are removed.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 13 of the bindings array; slots 0 to 7 hold the root and the
        // views that take bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 8);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.div_password, 9);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.div_clean, 10);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.div_us, 11);
        sViewsWithIds.put(R.id.div1, 12);
        sViewsWithIds.put(R.id.div2, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, one more than the highest index (13) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observer slots used with updateLiveDataRegistration: slot 0
        // for cacheSize and slot 1 for topHeight.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[1]
        );
        // mapBindings has already read the layout's binding tags, so they are cleared here to free
        // each view's tag.
        this.back.setTag(null);
        this.btnLogout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingAboutUs.setTag(null);
        this.settingCleanUp.setTag(null);
        this.settingPassword.setTag(null);
        this.size.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full pass, so every bound view is set from the starting values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((com.renrador.luoyiwangluo.activities.setting.SettingViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.setting.SettingActivity.SettingEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in both the 0x15 and 0x16 masks, so a new model makes the next pass re-read
     * cacheSize and topHeight and move both observers onto the new LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only the 0x18 mask, so a new event rebuilds just the click listeners.
     */
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.setting.SettingActivity.SettingEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was passed to updateLiveDataRegistration: 0 for cacheSize and
     * 1 for topHeight. Returning true means a dirty bit was set and a rebind should follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCacheSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the cacheSize handler, using bit 0x2 for topHeight.
     */
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current variables, evaluates only the expressions whose dirty bits are set, and
     * then writes those results to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them in one locked step means a change that arrives during
        // the pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCacheSizeGetValue = null;
        int viewModelTopHeightViewHeight = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCacheSize = null;
        com.renrador.luoyiwangluo.activities.setting.SettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        java.lang.Integer viewModelTopHeightValue = null;
        com.renrador.luoyiwangluo.activities.setting.SettingActivity.SettingEvent event = mEvent;

        // 0x17 is the union of the cache size mask 0x15 and the height mask 0x16. For example,
        // after setViewModel alone, dirtyFlags is 0x4, 0x4 & 0x17 is nonzero, and both inner
        // blocks run.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.getCacheSize();
                    }
                    // Moves observer slot 0 onto the current cacheSize LiveData, replacing any
                    // earlier one; with a null model, null is passed and nothing is observed.
                    updateLiveDataRegistration(0, viewModelCacheSize);


                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.value
                        viewModelCacheSizeGetValue = viewModelCacheSize.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    // A missing model, LiveData or value leaves the Integer null, and safeUnbox
                    // turns that into a height of 0.
                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.value
                        viewModelTopHeightValue = viewModelTopHeight.getValue();
                    }


                    // read ViewModel.topHeight.getValue()
                    viewModelTopHeightViewHeight = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightValue);
            }
        }
        // Stays null when event is null, so the setters below remove any earlier click handler.
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x18L) != 0) {



                // The listener object is created once and then reused. setValue swaps in the new
                // event and returns that same object.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // All five views share one listener, and each click passes the clicked view on to onEvent.
        if ((dirtyFlags & 0x18L) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnLogout.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.settingAboutUs.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.settingCleanUp.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.settingPassword.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // A null cache size string is passed to setText unchanged.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, viewModelCacheSizeGetValue);
        }
        // The height is 0 whenever the model or its topHeight value is missing.
        if ((dirtyFlags & 0x16L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightViewHeight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to; it is replaced on every pass where bit 0x8 or
         * 0x10 is set.
         */
        private com.renrador.luoyiwangluo.activities.setting.SettingActivity.SettingEvent value;
        /**
         * Returns null for a null event, so the caller clears the listeners instead of installing
         * one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.setting.SettingActivity.SettingEvent value) {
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
        flag 0 (0x1L): viewModel.cacheSize
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
