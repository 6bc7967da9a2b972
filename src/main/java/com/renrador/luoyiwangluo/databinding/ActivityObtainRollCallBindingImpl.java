/*
 * Implements the roll-call binding by mapping the inflated views into the base class fields and
 * recording which inputs changed as bits in mDirtyFlags. On each rebind it pushes the view model's
 * top height into the top view and one shared click listener into the eight tappable views.
 * Setters and LiveData callbacks only set bits and request a rebind. executeBindings later reads
 * and clears those bits under the object lock and updates just the views whose inputs changed. The
 * constructor calls invalidateAll, so the first pass binds everything.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallActivity;
import com.renrador.www.bayimeishu.R;

public class ActivityObtainRollCallBindingImpl extends ActivityObtainRollCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are found by id and stored in slots 10 to 12 of the
     * bindings array; slots 0 to 9 hold the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 10);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.layout_all, 11);
        sViewsWithIds.put(R.id.rc_user_call, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityObtainRollCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 13 views into an array indexed by tag or by the id map above, then hands them
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityObtainRollCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single LiveData slot used for topHeight; the array
        // indices must match the layout, e.g. slot 3 is submit and slot 1 is top.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Clears the binding tags on the tagged views once they are mapped; the id-mapped views in
        // slots 10 to 12 are left alone.
        this.all.setTag(null);
        this.arrive.setTag(null);
        this.back.setTag(null);
        this.early.setTag(null);
        this.escape.setTag(null);
        this.late.setTag(null);
        this.leave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for all inputs at once; both masks in executeBindings, 0xb and
                // 0xc, include it, so every view refreshes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 are the variable ids for viewModel and event; any other id returns false to
        // report that the variable does not belong to this layout.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallActivity.ObtainEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit; since the height mask 0xb includes 0x2, swapping the
            // model re-reads topHeight and re-registers its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallActivity.ObtainEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Sets only the event bit, which is part of mask 0xc, so just the click listeners are
            // re-set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the topHeight LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value changed; returning true tells the base class to
            // schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Copies and clears the flags under the lock, so a change arriving while views update
            // sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopHeightGet = 0;
        com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallActivity.ObtainEvent event = mEvent;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;

        // Mask 0xb joins topHeight (0x1), viewModel (0x2) and the full refresh (0x8); e.g. a new
        // topHeight value alone gives flags 0x1, and 0x1 & 0xb is non-zero.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // With no view model this registers null, which drops the observer on any earlier
                // topHeight so an old model stops driving the view.
                updateLiveDataRegistration(0, viewModelTopHeight);


                // read (viewModel.topHeight).getValue()
                viewModelTopHeightGet = safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
        }
        // E.g. after the first bind, setEvent alone leaves flags at 0x4: 0x4 & 0xb is 0 so the
        // height is skipped, while 0x4 & 0xc is non-zero so the listeners are re-set.
        if ((dirtyFlags & 0xcL) != 0) {



                // The listener object is created once and reused; with a null event the local
                // stays null and the block below clears every listener.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All eight views share one listener, so the handler receives the clicked view and has
            // to tell the views apart itself.
            this.all.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.arrive.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.early.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.escape.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.late.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.leave.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Applies the project's height adapter to the top view, using 0 when no height is
            // available.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ObtainRollCallActivity.ObtainEvent value;
        /**
         * Returns null for a null handler, so the views get no listener at all rather than one
         * with no handler behind it.
         */
        public OnClickListenerImpl setValue(ObtainRollCallActivity.ObtainEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view straight to the handler stored by setValue.
            value.onEvent(arg0); 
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
