/*
 * Binds the item-add-to-course screen's views to a view model and a click handler through the
 * Android data binding runtime. Setters and LiveData change callbacks set bits in a shared dirty
 * mask and then request a rebind. executeBindings takes and clears that mask under the object's
 * lock and refreshes only the views whose inputs changed. alreadyText drives the voirReview text
 * and topHeight the height of the top view. One reused click listener forwards clicks on back,
 * submit and voirReview to the event object.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityItemAddToCourseBindingImpl extends ActivityItemAddToCourseBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have ids but no binding expression to their slots 5 to 8
     * in the bindings array. Slots 1 to 4 are found through binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(R.id.note_title, 6);
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.pager, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached listener, created the first time a non-null event is bound. After that only its
     * target is replaced.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityItemAddToCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are resolved before the private constructor runs, with index 0 holding the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityItemAddToCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData ids 0 and 1 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // These views were located by their binding tags, and the tags are cleared once the views
        // are captured.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        this.top.setTag(null);
        this.voirReview.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so every view receives its initial value.
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 alreadyText, 0x2 topHeight, 0x4 view model, 0x8 event and 0x10
     * everything. The mask starts at all ones and is replaced here by 0x10 alone. 0x10 is part of
     * every section mask in executeBindings (0x15, 0x16, 0x18), so the next pass refreshes all
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, meaning from a change until the executeBindings run
     * that consumes it.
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
     * Variable id 5 sets the view model and id 4 sets the event. Any other id changes nothing and
     * returns false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseActivity.AddEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is part of both the 0x15 and 0x16 masks, so both LiveData reads and their observer
     * registrations are redone against the new model.
     */
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in the 0x18 mask, so a new event rebinds the three click listeners and
     * nothing else.
     */
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseActivity.AddEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change by the local id it was registered under: 0 is alreadyText and 1 is
     * topHeight. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlreadyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1. Other ids report no change.
     */
    private boolean onChangeViewModelAlreadyText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlreadyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Follows the same rule as alreadyText, setting bit 0x2 for topHeight.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlreadyTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlreadyText = null;
        com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseViewModel viewModel = mViewModel;
        int viewModelTopHeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseActivity.AddEvent event = mEvent;
        java.lang.Integer viewModelTopHeightGetValueJavaLangObjectNull = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;

        // Example: if only alreadyText fires, the mask is 0x1. 0x1 & 0x15 is nonzero, while 0x1 &
        // 0x16 and 0x1 & 0x18 are zero, so only the voirReview text is refreshed.
        if ((dirtyFlags & 0x15L) != 0) {


            if (viewModel != null) {
                // read viewModel.alreadyText
                viewModelAlreadyText = viewModel.getAlreadyText();
            }
            // Runs even when the LiveData is null, so observer slot 0 follows the current model's
            // LiveData.
            updateLiveDataRegistration(0, viewModelAlreadyText);


            if (viewModelAlreadyText != null) {
                // read viewModel.alreadyText.getValue()
                viewModelAlreadyTextGetValue = viewModelAlreadyText.getValue();
            }
        }
        // A null model or a null value becomes 0 through safeUnbox, so the top view is then given
        // height 0.
        if ((dirtyFlags & 0x16L) != 0) {


                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                updateLiveDataRegistration(1, viewModelTopHeight);


                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValueJavaLangObjectNull = viewModelTopHeight.getValue();
                }


                // read safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null event the listener stays null, which removes the click listeners
                // from all three views. Otherwise the cached listener is retargeted to the new
                // event.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // One listener instance serves all three views, and onEvent receives the view that was
            // clicked.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.voirReview.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // Uses the same 0x16 mask as the read above, so the height is applied only in a pass that
        // also read it.
        if ((dirtyFlags & 0x16L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
        // A null text, from a null model or an unset LiveData, is passed on unchanged to the text
        // adapter.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voirReview, viewModelAlreadyTextGetValue);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to, replaced on each rebind by setValue.
         */
        private com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseActivity.AddEvent value;
        /**
         * Returns null for a null value, so a caller can use the result directly as "no listener".
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseActivity.AddEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click, together with the clicked view, to the stored event's onEvent.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0); 
        }
    }
}
