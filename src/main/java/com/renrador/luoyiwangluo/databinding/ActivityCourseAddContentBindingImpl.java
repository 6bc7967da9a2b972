/*
 * Binds the activity_course_add_content layout: it locates the views, watches two LiveData values
 * of the view model, and copies them onto the views together with a shared click listener. Each
 * input has one bit in mDirtyFlags: bit 0 is alreadyText, bit 1 topHeight, bit 2 the view model,
 * bit 3 the event, and bit 4 a full refresh. Setters and LiveData callbacks set bits under the
 * object lock and request a rebind. executeBindings then takes and clears the mask and updates
 * only the views whose bits are set.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentActivity;
import com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentViewModel;
import com.renrador.www.bayimeishu.R;

public class ActivityCourseAddContentBindingImpl extends ActivityCourseAddContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityCourseAddContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, cover the root and the seven fields passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCourseAddContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two LiveData slots handled in onFieldChange; the array
        // order is actionView 5, back 2, lookAlreadySelect 4, pager 7, submit 3, tab 6, top 1.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.back.setTag(null);
        this.lookAlreadySelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Sets bit 4, so the first executeBindings runs every branch even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 4 is in every mask tested in executeBindings (0x17,
                // 0x15, 0x16 and 0x18), so it already forces all updates.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 4 are the ids the two setters pass to notifyPropertyChanged; any other id returns
        // false, which tells the caller the variable is not in this layout.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentActivity.AddEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CourseAddContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in masks 0x15 and 0x16 but not 0x18: with mask 0x4, 0x4 & 0x15 and 0x4 &
            // 0x16 are nonzero, so text and height are reread, while 0x4 & 0x18 is zero and the
            // listeners are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable CourseAddContentActivity.AddEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 3 falls only in mask 0x18, so a new event reattaches click listeners without
            // rereading view model data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings: 0 is alreadyText
        // and 1 is topHeight.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlreadyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlreadyText, int fieldId) {
        // Only field id 0 marks the text dirty and returns true; any other id returns false and
        // requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        switch (fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlreadyTextGetValue = null;
        com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentActivity.AddEvent event = mEvent;
        int viewModelTopHeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlreadyText = null;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;

        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.alreadyText
                        viewModelAlreadyText = viewModel.getAlreadyText();
                    }
                    // Registers slot 0 against the current view model's LiveData, or against null
                    // when there is no view model, so later changes to that LiveData trigger
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelAlreadyText);


                    if (viewModelAlreadyText != null) {
                        // read ViewModel.alreadyText.getValue()
                        viewModelAlreadyTextGetValue = viewModelAlreadyText.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    if (viewModelTopHeight != null) {
                        // read ViewModel.topHeight.getValue()
                        viewModelTopHeightGetValue = safeUnbox(viewModelTopHeight.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {


            if (event != null) {
                // read event::onEvent
                eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // back, lookAlreadySelect and submit share one listener, and onEvent receives the
            // clicked view, so the handler must tell them apart by that view.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.lookAlreadySelect.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null alreadyText value, or a null view model, passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lookAlreadySelect, viewModelAlreadyTextGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs when topHeight or the view model changes, handing the top view the unboxed
            // height.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentActivity.AddEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentActivity.AddEvent value) {
            this.value = value;
            // Returning null for a null value keeps a listener with no handler from being
            // attached.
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
        flag 0 (0x1L): ViewModel.alreadyText
        flag 1 (0x2L): ViewModel.topHeight
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
