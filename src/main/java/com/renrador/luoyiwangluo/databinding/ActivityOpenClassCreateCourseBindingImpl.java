/*
 * Connects the create-course screen's views to its view model and click handler through a bitmask
 * of dirty flags. The setters, the LiveData change callbacks and invalidateAll each set bits under
 * a lock and ask for a rebind. executeBindings then takes and clears those bits and updates only
 * the views whose masks match. The cover LiveData drives the text of one view and the top-height
 * LiveData drives the height of `top`. One shared click listener forwards clicks from back,
 * btnAddTeacher, btnComplete and imgCover to the event object.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.openClassCreateCourse.OpenClassCreateCourseActivity;
import com.renrador.luoyiwangluo.activities.openClassCreateCourse.OpenClassCreateCourseViewModel;

public class ActivityOpenClassCreateCourseBindingImpl extends ActivityOpenClassCreateCourseBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 7 to 12 of the bindings array; those views are found by ID, while
     * slots 0 to 6 are views carrying binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cd_cover, 7);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.input_name, 8);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.layout_teacher, 9);
        sViewsWithIds.put(R.id.txv_t, 10);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.gc_teacher, 11);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root hierarchy once and fills a 13-slot array, indexed as the private
     * constructor below expects.
     */
    public ActivityOpenClassCreateCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOpenClassCreateCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, slots 0 (cover) and 1 (top height),
        // matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.GridLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the binding tags used to locate these views so they no longer mark the views once
        // mapping is done.
        this.back.setTag(null);
        this.btnAddTeacher.setTag(null);
        this.btnComplete.setTag(null);
        this.imgCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.top.setTag(null);
        // Attaches this binding to the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x10, which each mask in executeBindings includes, so
                // the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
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
            setViewModel((OpenClassCreateCourseViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((OpenClassCreateCourseActivity.CreateEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OpenClassCreateCourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in both LiveData masks (0x15 and 0x16), so a new view model makes
            // both LiveData fields be fetched and observed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable OpenClassCreateCourseActivity.CreateEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x18, so a new event rebinds the click listeners and
            // leaves the text and height alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExChangeCover((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExChangeCover(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExChangeCover, int fieldId) {
        // Only fieldId 0 counts as a change; it then sets the cover bit 0x1 so the next pass
        // re-reads the value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // Same rule for the top-height LiveData, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and resets them under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExChangeCoverGetValue = null;
        int viewModelTopHeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExChangeCover = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        OpenClassCreateCourseViewModel viewModel = mViewModel;
        OpenClassCreateCourseActivity.CreateEvent event = mEvent;

        // Masks: 0x15 is cover, view model or full refresh; 0x16 is height, view model or full
        // refresh. For example, flags 0x2 pass 0x17 and 0x16 but fail 0x15, so only the height is
        // re-read and applied.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exChangeCover
                        viewModelExChangeCover = viewModel.getExChangeCover();
                    }
                    // Registers the observer for slot 0 on the current LiveData and drops the old
                    // one; a null view model gives null here, so nothing is observed.
                    updateLiveDataRegistration(0, viewModelExChangeCover);


                    // With no view model or no LiveData the text stays null.
                    if (viewModelExChangeCover != null) {
                        // read viewModel.exChangeCover.getValue()
                        viewModelExChangeCoverGetValue = viewModelExChangeCover.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    // safeUnbox turns a null Integer into 0, so an unset height is passed on as 0.
                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.getValue()
                        viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight.getValue());
                    }
            }
        }
        // Runs when the event changed (0x8) or on a full refresh (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            if (event != null) {
                // read event::onEvent
                if (mEventOnEventAndroidViewViewOnClickListener == null) {
                    mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
            }
            // A null event leaves the listener null, which removes the click handlers from all
            // four views.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnAddTeacher.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnComplete.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imgCover.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs on the same mask as the read above, so a skipped read never writes the null
            // default over existing text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelExChangeCoverGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The height value and the `top` view are handed to the app's setViewHeight helper.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that receives every click; the listener is shared by all bound views, so
         * onEvent has to tell them apart by the view it is given.
         */
        private OpenClassCreateCourseActivity.CreateEvent value;
        /**
         * Returns null for a null event so the caller sets no listener, and returns this
         * otherwise.
         */
        public OnClickListenerImpl setValue(OpenClassCreateCourseActivity.CreateEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the event; only reached once setValue has stored a
            // non-null event.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.exChangeCover
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
