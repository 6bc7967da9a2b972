/*
 * Concrete binding for the data page. It keeps the search bar and the top view in step with two
 * view models and routes clicks to an event object. Setters and LiveData change callbacks each OR
 * a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears the flags
 * under the lock. It re-reads only the LiveData whose own bit, owner bit or full-refresh bit is
 * set, re-registers observers for them and writes the values to views. The flag table at the end
 * gives each bit's meaning.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class FragmentDataBindingImpl extends FragmentDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 are found by id. Slots 0 to 4 are the views that carry binding expressions
        // (root, top, search, inputSearch, imgClear, per the casts below), so mapBindings gets 8
        // slots.
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.img_search, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public FragmentDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match registration slots 0 to 3 used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears tags only on the views with expressions. actionView, imgSearch and vp are not
        // touched here.
        this.frameLayout5.setTag(null);
        this.imgClear.setTag(null);
        this.inputSearch.setTag(null);
        this.search.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7. Every mask tested in executeBindings includes it, so this single
                // bit forces every read and every view update.
                mDirtyFlags = 0x80L;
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
        // variable ids: 1 activityViewModel, 5 viewModel, 4 event
        if (1 == variableId) {
            setActivityViewModel((com.renrador.luoyiwangluo.activities.mainPage.MainPageViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataFragment.DataEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityViewModel(@Nullable com.renrador.luoyiwangluo.activities.mainPage.MainPageViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Masks 0x91, 0x94 and 0x98 all contain 0x10, so a new activity view model makes the
            // next pass re-read searchType, showClear and searchKey from it.
            mDirtyFlags |= 0x10L;
        }
        // Tells property-change listeners on the binding itself that variable 1 changed. The
        // rebind is queued after that.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears only in mask 0xa2, so a new DataViewModel leads only to topHeight being
            // re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataFragment.DataEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x40 appears only in mask 0xc0, which rebuilds the click listener and reapplies it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration: 0 is
        // searchType, 1 topHeight, 2 showClear and 3 searchKey. Returning true tells the base
        // class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelSearchType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeActivityViewModelShowClear((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeActivityViewModelSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelSearchType(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityViewModelSearchType, int fieldId) {
        // fieldId 0 means the LiveData's whole value changed. Bit 0x1 lies only in masks 0x9d and
        // 0x91, so only the hint is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // Bit 0x2 lies only in mask 0xa2, so a new topHeight value redoes only the top view's
        // height.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelShowClear(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ActivityViewModelShowClear, int fieldId) {
        // Bit 0x4 lies in 0x9d and 0x94, so only imgClear's visibility is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityViewModelSearchKey, int fieldId) {
        // Bit 0x8 lies in 0x9d and 0x98, so only the search text is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and resetting the flags under the lock means a change that arrives during the
        // view updates sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityViewModelSearchType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelSearchType1 = null;
        com.renrador.luoyiwangluo.activities.mainPage.MainPageViewModel activityViewModel = mActivityViewModel;
        int viewModelTopHeight = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight1 = null;
        com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataViewModel viewModel = mViewModel;
        java.lang.String activityViewModelSearchKey = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> activityViewModelSearchKey1 = null;
        android.view.View.OnClickListener eventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataFragment.DataEvent event = mEvent;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible activityViewModelShowClear = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> activityViewModelShowClear1 = null;

        // 0x9d is the union of the three activity-model masks. The block is skipped when none of
        // searchType, showClear, searchKey, activityViewModel or flag 7 is set.
        if ((dirtyFlags & 0x9dL) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                if (activityViewModel != null) {
                    // read activityViewModel.searchType
                    activityViewModelSearchType1 = activityViewModel.getSearchType();
                }
                // Runs even when the LiveData is null, so the observer kept in slot 0 is dropped
                // or moved when the view model goes away or returns a different LiveData.
                updateLiveDataRegistration(0, activityViewModelSearchType1);


                // A null view model or LiveData leaves the hint value null.
                if (activityViewModelSearchType1 != null) {
                    // read activityViewModel.searchType.getValue()
                    activityViewModelSearchType = activityViewModelSearchType1.getValue();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                if (activityViewModel != null) {
                    // read activityViewModel.showClear
                    activityViewModelShowClear1 = activityViewModel.getShowClear();
                }
                updateLiveDataRegistration(2, activityViewModelShowClear1);


                if (activityViewModelShowClear1 != null) {
                    // read activityViewModel.showClear.getValue()
                    activityViewModelShowClear = activityViewModelShowClear1.getValue();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                if (activityViewModel != null) {
                    // read activityViewModel.searchKey
                    activityViewModelSearchKey1 = activityViewModel.getSearchKey();
                }
                updateLiveDataRegistration(3, activityViewModelSearchKey1);


                if (activityViewModelSearchKey1 != null) {
                    // read activityViewModel.searchKey.getValue()
                    activityViewModelSearchKey = activityViewModelSearchKey1.getValue();
                }
            }
        }
        // For example, after setViewModel the flags are 0x20, and 0x20 & 0xa2 is nonzero, so this
        // block runs. The activity block does not, because 0x20 & 0x9d is 0.
        if ((dirtyFlags & 0xa2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight1 = viewModel.getTopHeight();
                }
                updateLiveDataRegistration(1, viewModelTopHeight1);


                if (viewModelTopHeight1 != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeight = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight1.getValue());
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {



                // With a null event the listener stays null, and the clear icon and search box
                // below get a null click listener.
                if (event != null) {
                    // read event::onEvent
                    eventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // View writes come after all reads. Each is gated by the same mask as its read, so a value
        // is applied only when its local was refreshed.
        if ((dirtyFlags & 0x94L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imgClear, activityViewModelShowClear);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both views share one listener. onEvent receives the clicked view as its argument.
            this.imgClear.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.search.setOnClickListener(eventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so an unchanged key does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSearch, activityViewModelSearchKey);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.inputSearch.setHint(activityViewModelSearchType);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event current for this listener, replaced by setValue on each rebind where the event
         * bit was set.
         */
        private com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataFragment.DataEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataFragment.DataEvent value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listener instead of
            // installing one whose onClick would call onEvent on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whatever event is stored at click time, so a setEvent followed by a
            // rebind redirects later clicks without a new listener.
            this.value.onEvent(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.searchType
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): activityViewModel.showClear
        flag 3 (0x8L): activityViewModel.searchKey
        flag 4 (0x10L): activityViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): event
        flag 7 (0x80L): null
    flag mapping end*/
}
