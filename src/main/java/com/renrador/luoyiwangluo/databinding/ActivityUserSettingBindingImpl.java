/*
 * Implements the user settings binding by keeping a bit set of dirty flags and pushing only the
 * affected values into the views on each rebind. Setters and onFieldChange only set bits and
 * schedule a rebind. executeBindings later takes and clears the bits under the object lock,
 * re-reads the view model's four LiveData fields, re-registers observers on them, and writes
 * texts, the top view height and click listeners. The flag map at the end pairs each bit with its
 * source. Bit 0x40 means a full refresh and is included in every mask that executeBindings tests.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.activities.userSetting.UserSettingActivity;
import com.renrador.luoyiwangluo.activities.userSetting.UserSettingViewModel;
import com.renrador.www.bayimeishu.R;

public class ActivityUserSettingBindingImpl extends ActivityUserSettingBinding {

    /**
     * Only action_view and img_icon are found by id, into slots 10 and 11 of the bindings array;
     * neither is used in executeBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 10);
        sViewsWithIds.put(R.id.img_icon, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener instance is reused across rebinds; only the event it forwards to changes.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and fills a 12-slot array: slots 0 to 9 from the
        // layout's binding tags, slots 10 and 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots watched, matching cases 0 to 3 of onFieldChange
        // and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.tencent.qcloud.tim.uikit.component.CircleImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views; setRootTag
        // then stores this binding on the root.
        this.back.setTag(null);
        this.groupIcon.setTag(null);
        this.groupMobile.setTag(null);
        this.groupName.setTag(null);
        this.groupSex.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobile.setTag(null);
        this.name.setTag(null);
        this.sex.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone forces every branch of executeBindings, since each mask includes it;
                // assigning rather than or-ing also drops the all-ones starting value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * This layout has no included bindings, so only this binding's own flags decide.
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
     * Ids 4 and 5 are the variable ids this layout uses for event and viewModel; any other id
     * returns false, telling the caller the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((UserSettingActivity.UserEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((UserSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 rebuilds only the click listeners; notifyPropertyChanged(4) tells observers of this
     * binding that event changed.
     */
    public void setEvent(@Nullable UserSettingActivity.UserEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in masks 0x61, 0x62, 0x64 and 0x68, so a new model re-reads and re-registers all
     * four LiveData fields.
     */
    public void setViewModel(@Nullable UserSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered LiveData emits; localFieldId is the slot used in
     * updateLiveDataRegistration, and returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSex((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0; this sets only bit 0x1, so only the mobile text is
     * rewritten.
     */
    private boolean onChangeViewModelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, so only the top view's height is recomputed.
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
     * Sets bit 0x4, so only the sex text is rewritten.
     */
    private boolean onChangeViewModelSex(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, so only the name text is rewritten.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and zeroing the flags under the lock means a change that arrives while views are
     * being updated sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMobileGetValue = null;
        java.lang.String viewModelSexGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        int viewModelTopHeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSex = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;
        com.renrador.luoyiwangluo.activities.userSetting.UserSettingActivity.UserEvent event = mEvent;
        java.lang.String viewModelNameGetValue = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.userSetting.UserSettingViewModel viewModel = mViewModel;

        // Mask 0x50 is event or full refresh; with a null event the listener stays null, and the
        // click listeners below are removed.
        if ((dirtyFlags & 0x50L) != 0) {



                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // 0x6f combines every view model bit with full refresh, so an event-only change (0x10)
        // skips all four reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.getMobile();
                    }
                    // Registering on each pass moves the observer to whatever LiveData the current
                    // model returns; a null model passes null, which drops the observer in slot 0.
                    updateLiveDataRegistration(0, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.getValue()
                        viewModelMobileGetValue = viewModelMobile.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    // safeUnbox turns a missing model, a missing LiveData or a null value into 0;
                    // for example, a topHeight holding null gives the top view a height of 0.
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    // read safeUnbox(viewModel.topHeight.getValue())
                    viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelTopHeight != null) ? viewModelTopHeight.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSex = viewModel.getSex();
                    }
                    updateLiveDataRegistration(2, viewModelSex);


                    if (viewModelSex != null) {
                        // read viewModel.sex.getValue()
                        viewModelSexGetValue = viewModelSex.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // All five views share one listener, so the handler can tell them apart only by the view
        // passed to onEvent.
        if ((dirtyFlags & 0x50L) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.groupIcon.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.groupMobile.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.groupName.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.groupSex.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs when bit 0x1, 0x20 or 0x40 is set, with the value read above, which is null if
            // the model or its LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobile, viewModelMobileGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sex, viewModelSexGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The height is applied through the app's DataBinding.setViewHeight adapter using the
            // unboxed value.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on each event rebind; executeBindings only calls setValue with a non-null
         * event, so onClick has a target whenever this listener is installed.
         */
        private com.renrador.luoyiwangluo.activities.userSetting.UserSettingActivity.UserEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.userSetting.UserSettingActivity.UserEvent value) {
            this.value = value;
            // Returning null for a null event lets a caller clear the click listeners in the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel.sex
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): event
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
