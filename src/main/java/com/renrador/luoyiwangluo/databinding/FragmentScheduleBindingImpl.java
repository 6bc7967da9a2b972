/*
 * Keeps the timetable image in step with two variables, a view model and a click event. Setters
 * and the LiveData callback only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock, then reapplies just the bindings
 * whose masks they hit. The view model's showNone LiveData is watched through local field slot 0,
 * so its changes come back through onFieldChange as flag 0x1. A single click listener object is
 * kept and pointed at the current event.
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
 * Binds fragment_schedule: the timetable image is shown by the view model's showNone and calls
 * the event's onEvent when clicked.
 */
public class FragmentScheduleBindingImpl extends FragmentScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the refresh layout's view id to slot 2 of the bindings array. Slots 0 and 1, the
        // root and the image, are filled from views tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_refresh, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /* flag mapping
        flag 0 (0x1L): viewModel.showNone
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): event
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all (root, image and refresh layout), cast in that index order by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single showNone slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tags from the views now held in fields.
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, which lies in both the 0xb and 0xc masks, so the first pass applies both
        // showNone and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x8 alone already forces every binding and
                // older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the first pass
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 select viewModel and event. An object of the wrong type makes the cast throw
        // ClassCastException, and any other id returns false with nothing stored.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleFragment.ScheduleEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in the 0xb mask, so the next pass re-reads showNone from the new view model
            // and moves the LiveData observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleFragment.ScheduleEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x4 falls only in the 0xc mask, so the next pass rebinds the click listener and
            // leaves the image's visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the showNone LiveData registered in executeBindings; no other slot is used, so
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNone(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowNone, int fieldId) {
        // Only fieldId 0 marks showNone dirty, and the true return tells the caller a rebind is
        // needed.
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
            // Snapshots and clears under the lock, so a change arriving during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleFragment.ScheduleEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;

        // 0xb covers showNone, viewModel and invalidate-all. Example: a showNone change leaves
        // 0x1; 0x1 & 0xb is 1, so the value is re-read and showView runs, while 0x1 & 0xc is 0, so
        // the listener is untouched.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNone
                        viewModelShowNone = viewModel.getShowNone();
                    }
                    // Runs even when the view model or its LiveData is null, so slot 0 tracks
                    // whatever LiveData the current view model gives, or none.
                    updateLiveDataRegistration(0, viewModelShowNone);

                    if (viewModelShowNone != null) {
                        // read viewModel.showNone.getValue()
                        viewModelShowNoneGetValue = viewModelShowNone.getValue();
                    }
            }
        }
        // 0xc covers event and invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null event the listener variable stays null and the image's click handler
                // is cleared below. Otherwise the cached OnClickListenerImpl is created once and
                // repointed at the event.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.image.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // viewModelShowNoneGetValue is null when the view model, its LiveData or its value is
        // null, and showView receives that null.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.image, viewModelShowNoneGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to; it is replaced on each rebind that has a
         * non-null event.
         */
        private com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleFragment.ScheduleEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleFragment.ScheduleEvent value) {
            this.value = value;
            // Returning null for a null event lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the event's onEvent.
            this.value.onEvent(arg0); 
        }
    }
}
