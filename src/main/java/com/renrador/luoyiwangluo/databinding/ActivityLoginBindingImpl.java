/*
 * Keeps the login layout in step with a LoginViewModel and a LoginActivity.LoginEvent through
 * Android data binding. Each of the view model's six LiveData fields and each of the two variables
 * owns one bit of mDirtyFlags, and a change sets its bit and requests a rebind. executeBindings
 * then takes and clears the flags under the lock, re-reads only the values whose masks match and
 * pushes them into the views. Clicks go through four reusable listener objects that forward to the
 * current event, so a new event is bound without allocating new listeners.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;

/**
 * Binds the login screen: the second field's hint, the code button's text, state and visibility,
 * the login button's state, the switch text, and the click handlers of the event.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 12 of the bindings array, for views found by id that receive no
     * bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_tel, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.line_protocol, 10);
        sViewsWithIds.put(R.id.view_divder_psw, 11);
        sViewsWithIds.put(R.id.view_divder_tel, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The text views in slots 5 and 6 are kept here because the base binding has no field for
     * them; they only receive the onProtocalSecurity and onProtocalUsage listeners.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * Listener fields stay null until the first bind with a non-null event, then each object is
     * reused and only repointed at the current event.
     */
    @Nullable
    private OnClickListenerImpl1 mEventOnChangeTypeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mEventOnProtocalSecurityAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mEventOnProtocalUsageAndroidViewViewOnClickListener;

    /* flag mapping
        flag 0 (0x1L): viewModel.changeTypeText
        flag 1 (0x2L): viewModel.loginEnable
        flag 2 (0x4L): viewModel.pswHint
        flag 3 (0x8L): viewModel.showGetVari
        flag 4 (0x10L): viewModel.variEnable
        flag 5 (0x20L): viewModel.variText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): event
        flag 8 (0x100L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 13-slot array, slots 0 to 6 from the bound views and 7 to
     * 12 from sViewsWithIds; mDirtyFlags starts at -1, every bit set, until invalidateAll narrows
     * it to 0x100.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching localFieldId 0 to 5 in
        // onFieldChange; the casts pick views by slot, so slot numbers must agree with
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editPsw.setTag(null);
        this.txvGetVari.setTag(null);
        this.btnLogin.setTag(null);
        this.txvChangeType.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Invalidating everything at the end makes the first executeBindings apply every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask in executeBindings
                // contains 0x100, so this one bit re-runs every branch.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x100 left by the constructor, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 4 are the variable ids this binding uses for viewModel and event, the same ones
        // passed to notifyPropertyChanged; other ids return false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.login.LoginViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is part of all six view-model masks in executeBindings, so a new or null view
            // model re-reads every LiveData and moves each observer to the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 7 is tested only by the 0x180 listener branches, so a new event touches no text
            // or state.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, 0 for changeTypeText
        // through 5 for variText; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangeTypeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPswHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowGetVari((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelVariEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelVariText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangeTypeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChangeTypeText, int fieldId) {
        // fieldId 0 means the LiveData's value as a whole changed; only then is bit 0 set and true
        // returned, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoginEnable, int fieldId) {
        // Bit 1 (0x2), checked by the 0x142 masks that read loginEnable and enable btnLogin.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPswHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPswHint, int fieldId) {
        // Bit 2 (0x4), checked by the 0x144 masks that set editPsw's hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGetVari(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowGetVari, int fieldId) {
        // Bit 3 (0x8), checked by the 0x148 masks that pass showGetVari to DataBinding.showView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVariEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVariEnable, int fieldId) {
        // Bit 4 (0x10), checked by the 0x150 masks that enable txvGetVari.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVariText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVariText, int fieldId) {
        // Bit 5 (0x20), checked by the 0x160 masks that set txvGetVari's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change that arrives while the views
        // are updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter called during this pass only
        // affects the next pass.
        com.renrador.luoyiwangluo.activities.login.LoginViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChangeTypeText = null;
        java.lang.String viewModelChangeTypeTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoginEnable = null;
        java.lang.Boolean viewModelLoginEnableGetValue = null;
        // Locals start as null or false; a value not re-read this pass is never written, because
        // each view update below uses the same mask as its read.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoginEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPswHint = null;
        java.lang.String viewModelPswHintGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowGetVari = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowGetVariGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVariEnable = null;
        java.lang.Boolean viewModelVariEnableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVariEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVariText = null;
        java.lang.String viewModelVariTextGetValue = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventOnChangeTypeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventOnProtocalSecurityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventOnProtocalUsageAndroidViewViewOnClickListener = null;

        // 0x17f is bits 0 to 6 plus 0x100: any LiveData change, a new view model or invalidate
        // all.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each mask is its own bit | 0x40 | 0x100. Example: changeTypeText emits, bit 0x1 is
            // set, dirtyFlags is 0x1; 0x1 & 0x141 is non-zero while 0x142, 0x144, 0x148, 0x150,
            // 0x160 and 0x180 all give 0, so only txvChangeType's text is updated.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeTypeText
                        viewModelChangeTypeText = viewModel.getChangeTypeText();
                    }
                    // Runs even when the view model is null: passing null drops the observer on
                    // the LiveData previously in slot 0, and a new LiveData replaces it.
                    updateLiveDataRegistration(0, viewModelChangeTypeText);

                    // A missing LiveData or value leaves the string null, and that null is what
                    // txvChangeType receives.
                    if (viewModelChangeTypeText != null) {
                        // read viewModel.changeTypeText.getValue()
                        viewModelChangeTypeTextGetValue = viewModelChangeTypeText.getValue();
                    }
            }

            // safeUnbox turns a null Boolean, from a missing view model, LiveData or value, into
            // false, so btnLogin ends up disabled instead of unboxing null.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginEnable
                        viewModelLoginEnable = viewModel.getLoginEnable();
                    }
                    updateLiveDataRegistration(1, viewModelLoginEnable);

                    if (viewModelLoginEnable != null) {
                        // read viewModel.loginEnable.getValue()
                        viewModelLoginEnableGetValue = viewModelLoginEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginEnable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoginEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginEnableGetValue);
            }

            // Reads the hint for editPsw, re-registering slot 2.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pswHint
                        viewModelPswHint = viewModel.getPswHint();
                    }
                    updateLiveDataRegistration(2, viewModelPswHint);

                    if (viewModelPswHint != null) {
                        // read viewModel.pswHint.getValue()
                        viewModelPswHintGetValue = viewModelPswHint.getValue();
                    }
            }

            // The value, which may be null, goes to DataBinding.showView for txvGetVari unchanged.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showGetVari
                        viewModelShowGetVari = viewModel.getShowGetVari();
                    }
                    updateLiveDataRegistration(3, viewModelShowGetVari);

                    if (viewModelShowGetVari != null) {
                        // read viewModel.showGetVari.getValue()
                        viewModelShowGetVariGetValue = viewModelShowGetVari.getValue();
                    }
            }

            // Same null-to-false path as loginEnable, here deciding whether txvGetVari is enabled.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.variEnable
                        viewModelVariEnable = viewModel.getVariEnable();
                    }
                    updateLiveDataRegistration(4, viewModelVariEnable);

                    if (viewModelVariEnable != null) {
                        // read viewModel.variEnable.getValue()
                        viewModelVariEnableGetValue = viewModelVariEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.variEnable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVariEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVariEnableGetValue);
            }

            // Reads txvGetVari's text, re-registering slot 5.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.variText
                        viewModelVariText = viewModel.getVariText();
                    }
                    updateLiveDataRegistration(5, viewModelVariText);

                    if (viewModelVariText != null) {
                        // read viewModel.variText.getValue()
                        viewModelVariTextGetValue = viewModelVariText.getValue();
                    }
            }
        }
        // 0x180 covers a new event or invalidate all; with a null event all four listener locals
        // stay null, so every view gets a null listener and clicks stop reaching the old event.
        if ((dirtyFlags & 0x180L) != 0) {

                // Each listener is created on first use and then reused, with setValue pointing it
                // at this event; setValue returns the listener itself because event is non-null
                // here.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                    // read event::onChangeType
                    eventOnChangeTypeAndroidViewViewOnClickListener = (((mEventOnChangeTypeAndroidViewViewOnClickListener == null) ? (mEventOnChangeTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventOnChangeTypeAndroidViewViewOnClickListener).setValue(event));
                    // read event::onProtocalSecurity
                    eventOnProtocalSecurityAndroidViewViewOnClickListener = (((mEventOnProtocalSecurityAndroidViewViewOnClickListener == null) ? (mEventOnProtocalSecurityAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventOnProtocalSecurityAndroidViewViewOnClickListener).setValue(event));
                    // read event::onProtocalUsage
                    eventOnProtocalUsageAndroidViewViewOnClickListener = (((mEventOnProtocalUsageAndroidViewViewOnClickListener == null) ? (mEventOnProtocalUsageAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventOnProtocalUsageAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // The view writes below reuse the read masks, so a view is only touched when its value was
        // read this pass.
        if ((dirtyFlags & 0x144L) != 0) {
            // api target 1

            this.editPsw.setHint(viewModelPswHintGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.txvGetVari.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // Uses the unboxed variEnable, false whenever the value was unknown.
        if ((dirtyFlags & 0x150L) != 0) {
            // api target 1

            this.txvGetVari.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelVariEnableGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvGetVari, viewModelVariTextGetValue);
        }
        // Visibility of txvGetVari is left to DataBinding.showView, given the Visible value or
        // null.
        if ((dirtyFlags & 0x148L) != 0) {
            // api target 1

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.txvGetVari, viewModelShowGetVariGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.btnLogin.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // btnLogin shares the onEvent listener set on txvGetVari above; its enabled state comes
        // from loginEnable.
        if ((dirtyFlags & 0x142L) != 0) {
            // api target 1

            this.btnLogin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoginEnableGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.txvChangeType.setOnClickListener(eventOnChangeTypeAndroidViewViewOnClickListener);
        }
        // txvChangeType shows changeTypeText, and its clicks go to onChangeType.
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvChangeType, viewModelChangeTypeTextGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.mboundView5.setOnClickListener(eventOnProtocalSecurityAndroidViewViewOnClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.mboundView6.setOnClickListener(eventOnProtocalUsageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event this listener forwards to, replaced on each bind through setValue.
         */
        private com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent value) {
            this.value = value;
            // Returning null for a null event lets the caller hand the result straight to
            // setOnClickListener, clearing the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, so one handler serves both txvGetVari and btnLogin.
            this.value.onEvent(arg0); 
        }
    }
    /**
     * Forwards clicks on txvChangeType to onChangeType.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent value;
        public OnClickListenerImpl1 setValue(com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeType(arg0); 
        }
    }
    /**
     * Forwards clicks on the text view in slot 5 to onProtocalSecurity.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent value;
        public OnClickListenerImpl2 setValue(com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProtocalSecurity(arg0); 
        }
    }
    /**
     * Forwards clicks on the text view in slot 6 to onProtocalUsage.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent value;
        public OnClickListenerImpl3 setValue(com.renrador.luoyiwangluo.activities.login.LoginActivity.LoginEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProtocalUsage(arg0); 
        }
    }
}
