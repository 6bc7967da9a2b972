/*
 * Binds the forum search screen's views to a ForumSearchViewModel and a SearchEvent handler,
 * tracking pending work in the mDirtyFlags bit mask. Setters and LiveData change callbacks set
 * bits and request a rebind. executeBindings later takes and clears the mask under the object's
 * lock and refreshes only the views whose inputs changed. The view model's searchType value
 * becomes the input's hint, and its showClear value drives the clear icon's visibility. One cached
 * click listener forwards taps on back, clear and send to the event object.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.hzw.doodle.R;

public class ActivityForumSearchBindingImpl extends ActivityForumSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array; slots 1 to 4 go to back, sendSearch, inputSearch and imgClear, and slot 0 to the
        // root, so these start at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 6);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.search, 7);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.img_search, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached click listener
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    // Pending binding flags, see flag mapping below
    private long mDirtyFlags = -1L;

    public ActivityForumSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, one slot for each index 0 to 8 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityForumSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 (searchType) and 1 (showClear),
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6] /* actionView */
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1] /* back */
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4] /* imgClear */
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8] /* imgSearch */
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3] /* inputSearch */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7] /* search */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2] /* sendSearch */
            , (android.view.View) bindings[5] /* top */
            );
        // Resets the tag on each bound view once mapBindings has located it.
        this.back.setTag(null);
        this.imgClear.setTag(null);
        this.inputSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendSearch.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask in executeBindings contains it (0x17, 0x15, 0x16,
                // 0x18), so assigning it alone reruns every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll replaces it with 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 match the notifyPropertyChanged calls in setViewModel and setEvent; any
        // other id returns false to report the variable as not handled here.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity.SearchEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks 0x15 and 0x16, so a new view model makes the next pass
            // re-read searchType and showClear and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity.SearchEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x18, so a new event rewires the click listeners without
            // touching the hint or visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for searchType, 1 for
        // showClear; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowClear((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchType, int fieldId) {
        // Only fieldId 0 sets the dirty bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowClear(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowClear, int fieldId) {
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
        // Copies and clears the mask in one locked step, so a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTypeGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowClearGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowClear = null;
        com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchType = null;
        com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity.SearchEvent event = mEvent;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;

        // 0x17 joins the two LiveData bits, the view model bit and the full-refresh bit; a change
        // of event alone (0x8) skips this block.
        if ((dirtyFlags & 0x17L) != 0) {

            // Example: when only searchType changes, dirtyFlags is 0x1, so 0x1 & 0x15 runs this
            // block while 0x1 & 0x16 is 0 and skips the showClear block.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchType
                    viewModelSearchType = viewModel.getSearchType();
                }
                // Runs even when viewModelSearchType is null, so slot 0 is updated to nothing when
                // there is no view model.
                updateLiveDataRegistration(0, viewModelSearchType);

                if (viewModelSearchType != null) {
                    // read viewModel.searchType.getValue()
                    viewModelSearchTypeGetValue = viewModelSearchType.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showClear
                    viewModelShowClear = viewModel.getShowClear();
                }
                updateLiveDataRegistration(1, viewModelShowClear);

                if (viewModelShowClear != null) {
                    // read viewModel.showClear.getValue()
                    viewModelShowClearGetValue = viewModelShowClear.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null event leaves the listener variable null, so back, clear and send all receive
            // a null listener.
            if (event != null) {
                // read (Event)::onEvent
                eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
            }
            // All three views share one listener, so onEvent gets the tapped view and must tell
            // them apart itself.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imgClear.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.sendSearch.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // showView receives the raw value, which is null when there is no view model or
            // showClear holds no value yet.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imgClear, viewModelShowClearGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The hint is null under the same conditions: no view model or no searchType value.
            this.inputSearch.setHint(viewModelSearchTypeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that every click is forwarded to; replaced on each rebind through setValue.
         */
        private com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity.SearchEvent value;
        /**
         * Returns null for a null event, so the caller installs no listener instead of one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity.SearchEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onEvent(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchType
        flag 1 (0x2L): viewModel.showClear
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
