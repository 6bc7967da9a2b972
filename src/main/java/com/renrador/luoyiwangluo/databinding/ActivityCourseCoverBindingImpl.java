/*
 * Connects the course cover screen's views to a CourseCoverViewModel and a CoverEvent handler. The
 * setters and the LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the view-model values whose
 * bits are set, and re-registers their LiveData observers. It then writes those values into the
 * title, description, popularity and button texts, the top view's height and the click listeners.
 * mDirtyFlags is touched by the setters, the change callbacks and the binding pass, so every read
 * or write of it happens while holding the instance lock.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityCourseCoverBindingImpl extends ActivityCourseCoverBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by layout tag; each id maps to a fixed slot in the
        // bindings array, 8 through 12, after the tagged views in slots 0 through 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 8);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.scroll, 9);
        sViewsWithIds.put(R.id.cover, 10);
        sViewsWithIds.put(R.id.teacher_list, 11);
        sViewsWithIds.put(R.id.txv_description, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * A single listener instance reused across passes; executeBindings points it at the current
     * event handler instead of creating a new one each time.
     */
    private ActivityCourseCoverBindingImpl.OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    // update flag
    private long mDirtyFlags = -1L;
    public ActivityCourseCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 13-slot array, filling slots 0 to
        // 7 from layout tags and the rest from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCourseCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots watched through updateLiveDataRegistration and
        // reported back to onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // These views were located by their tags during mapBindings; the tags are cleared now that
        // the views are held in fields.
        this.back.setTag(null);
        this.btnAdd.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.popularity.setTag(null);
        this.title.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set every value, since nothing has been bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is inside every mask tested in executeBindings, so
                // any other bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added after the last pass began, means another
            // executeBindings is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 are the only variables this layout knows; any other id returns false so the
        // caller can tell the variable was not applied.
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity.CoverEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.courseCover.CourseCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity.CoverEvent Event) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x20 reads
        // the new handler.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.courseCover.CourseCoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new
            // view model makes the next pass re-read and re-observe all five LiveData fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true asks the
        // library for a rebind, while false leaves the change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPopularity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnText, int fieldId) {
        // Only field id 0, the LiveData's own value, marks the button text dirty; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPopularity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPopularity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBtnTextGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.String viewModelPopularityGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        int viewModelTopHeightGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnText = null;
        ActivityCourseCoverBindingImpl.OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity.CoverEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.courseCover.CourseCoverViewModel viewModel = mViewModel;
        java.lang.Integer viewModelTopHeightGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPopularity = null;

        // 0xa0 is the event bit 0x20 plus the full-rebind bit 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {



                // With a null event the listener variable stays null, so the later
                // setOnClickListener calls remove the click handlers.
                if (event != null) {
                    // read event
                    if (mEventOnEventAndroidViewViewOnClickListener == null) {
                        mEventOnEventAndroidViewViewOnClickListener = new ActivityCourseCoverBindingImpl.OnClickListenerImpl();
                    }
                    eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // 0xdf is every bit except the event bit 0x20. Example: a popularity change alone sets
        // 0x10, so of the inner tests only 0xd0 matches and the other four values are left as they
        // are.
        if ((dirtyFlags & 0xdfL) != 0) {


                    // Each inner mask is 0xc0 (full rebind or new view model) plus that value's
                    // own bit, here 0x1 for the button text.
                    if ((dirtyFlags & 0xc1L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.btnText()
                                viewModelBtnText = viewModel.getBtnText();
                            }
                        // Called even when the LiveData is null, so losing the view model also
                        // stops observation of the previously registered button-text LiveData.
                        updateLiveDataRegistration(0, viewModelBtnText);


                        if (viewModelBtnText != null) {
                            // read viewModel.btnText().getValue()
                            viewModelBtnTextGetValue = viewModelBtnText.getValue();
                        }
                    }
                    if ((dirtyFlags & 0xc2L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.topHeight()
                                viewModelTopHeight = viewModel.getTopHeight();
                            }
                        updateLiveDataRegistration(1, viewModelTopHeight);


                        // If the view model or its value is missing, safeUnbox below turns the
                        // null Integer into 0, so the top view is given height 0.
                        if (viewModelTopHeight != null) {
                            // read viewModel.topHeight().getValue()
                            viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                        }


                        // read safeUnbox(viewModel.topHeight().getValue())
                        viewModelTopHeightGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
                    }
                    if ((dirtyFlags & 0xc4L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.title()
                                viewModelTitle = viewModel.getTitle();
                            }
                        updateLiveDataRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title().getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                    }
                    if ((dirtyFlags & 0xc8L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.description()
                                viewModelDescription = viewModel.getDescription();
                            }
                        updateLiveDataRegistration(3, viewModelDescription);


                        if (viewModelDescription != null) {
                            // read viewModel.description().getValue()
                            viewModelDescriptionGetValue = viewModelDescription.getValue();
                        }
                    }
                    if ((dirtyFlags & 0xd0L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.popularity()
                                viewModelPopularity = viewModel.getPopularity();
                            }
                        updateLiveDataRegistration(4, viewModelPopularity);


                        if (viewModelPopularity != null) {
                            // read viewModel.popularity().getValue()
                            viewModelPopularityGetValue = viewModelPopularity.getValue();
                        }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {

            // Both views share one listener, so the CoverEvent handler receives the clicked view
            // and has to tell back and btnAdd apart by it.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnAdd.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // An empty LiveData or a missing view model passes null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAdd, viewModelBtnTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionGetValue);
        }
        // The title value feeds two views, mboundView3 and title, both refreshed by bit 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popularity, viewModelPopularityGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Receives 0 when the height is null or no view model is set.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValueInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target handler, replaced on each pass where bit 0x20 or 0x80 is set.
         */
        private com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity.CoverEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity.CoverEvent value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and so clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEvent(view); 
        }
    }
}
