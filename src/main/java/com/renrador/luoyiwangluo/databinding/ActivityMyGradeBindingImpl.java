/*
 * Keeps the grade screen's views in step with its view model and event handler. Setting either
 * variable ORs a bit into mDirtyFlags and requests a rebind. A change in the view model's
 * topHeight LiveData arrives through onFieldChange and sets a bit of its own. executeBindings
 * takes the flags under the lock and, for each bit present, either re-registers topHeight and
 * sizes the top view from it or rebuilds one shared click listener for back, clear and
 * inputSearch. That listener forwards each click to the event's onEvent.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityMyGradeBindingImpl extends ActivityMyGradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 hold views found by id. Slots 0 to 4 are the root, top, back, inputSearch
        // and clear, which the constructor reads by index, so the array has 9 slots in all.
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.bg_search, 6);
        sViewsWithIds.put(R.id.sr_refresh, 7);
        sViewsWithIds.put(R.id.rc_grade, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityMyGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array from the tree under root. The private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that updateLiveDataRegistration(0, ...) uses
        // for topHeight.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Clears the tags mapBindings read on each bound view. setRootTag then records this
        // binding on root for later bind calls.
        this.back.setTag(null);
        this.clear.setTag(null);
        this.inputSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means invalidate all. It is in both masks executeBindings tests, so the
                // first pass applies the height and the listeners.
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
        // A value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.myGrade.MyGradeViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.myGrade.MyGradeActivity.GradeEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.myGrade.MyGradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in mask 0xb, so the next pass re-reads topHeight from the new view model
            // and re-registers it. notifyPropertyChanged(5) tells callbacks on this binding that
            // viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.myGrade.MyGradeActivity.GradeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x4 falls only in mask 0xc, so a new event rebuilds the click listeners without
            // re-reading topHeight.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, the topHeight LiveData. Any other slot is
                // ignored and returns false.
                return onChangeViewModelTopHeight((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // fieldId 0 means the value itself changed. Setting 0x1 and returning true makes
        // ViewDataBinding schedule a rebind that reapplies the height.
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
        com.renrador.luoyiwangluo.activities.myGrade.MyGradeViewModel viewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelTopHeight = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.myGrade.MyGradeActivity.GradeEvent event;

        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // leaves fresh bits and a new rebind request rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = mViewModel;
        event = mEvent;
        // 0xb is 0x1 | 0x2 | 0x8: topHeight changed, view model replaced, or invalidate all.
        // Example: after setEvent alone the flags are 0x4, and 0x4 & 0xb is 0, so this block and
        // the height update are skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Registering null when there is no view model drops the observer on any earlier
                // LiveData. safeUnbox then turns a missing LiveData or a null value into 0.
                updateLiveDataRegistration(0, viewModelTopHeight);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
        }
        // 0xc is 0x4 | 0x8: event replaced, or invalidate all.
        if ((dirtyFlags & 0xcL) != 0) {

                // The listener stub is created once and reused by setting its event. With a null
                // event the local stays null, so the three views below have their click listener
                // removed.
                if (event != null) {
                    // read (event)::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All three views share one listener. onEvent gets the clicked view as its argument,
            // which is the only way it sees which one was pressed.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.clear.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.inputSearch.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes the unboxed height, which is 0 when the view model, LiveData or value is
            // absent, to DataBinding.setViewHeight for top.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the event from the last setValue call. onClick reads it on every click, so a new
         * event redirects the reused stub.
         */
        private com.renrador.luoyiwangluo.activities.myGrade.MyGradeActivity.GradeEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.myGrade.MyGradeActivity.GradeEvent value) {
            this.value = value;
            // Returns null for a null event, so a caller attaches no listener rather than one
            // whose click would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is attached, since setValue hands out the stub
            // only for a non-null event.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag: 0x1 viewModel.topHeight, 0x2 viewModel, 0x4 event, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
