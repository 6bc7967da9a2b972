/*
 * Connects the source-search screen's views to a SourceSearchViewModel and a SearchEvent handler.
 * Setters and LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and updates just the views they cover. The view model's
 * searchType supplies the input hint, and showClear drives imgClear's visibility. The event
 * handler becomes the click listener of back, imgClear and sendSearch, and the views are located
 * once, in the constructor, from the inflated root.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.hzw.doodle.R;

public class ActivitySourceSearchBindingImpl extends ActivitySourceSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5–10 of the bindings array. Slots 1–4 are not listed here, so
        // they are found by their tags, which is why the constructor clears exactly those tags
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 6);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.search, 7);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.img_search, 8);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.sr_refresh, 9);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivitySourceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 covers indices 0 to 10. Index 0 is the root ConstraintLayout, 1–4
        // are the tagged views and 5–10 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySourceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch, matching LiveData slots
        // 0 (searchType) and 1 (showClear) in executeBindings. The order of the casts must match
        // the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.view.View) bindings[5]
            );
        // Tags that served to locate the bound views are cleared now that the references are held.
        this.back.setTag(null);
        this.imgClear.setTag(null);
        this.inputSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendSearch.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every mask in executeBindings (0x15, 0x16 and 0x18)
                // includes it, so all three branches run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads inside the same monitor that setters and observers use when they write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 5 routes to setViewModel and id 4 to setEvent. Any other id returns false, so the
        // caller knows this layout has no such variable. A non-null object of the wrong type for a
        // known id fails with a ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchActivity.SearchEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model makes the next pass
            // re-read searchType and showClear and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchActivity.SearchEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x8 alone selects only the click-listener branch (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is searchType and 1 is
        // showClear. Returning true lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowClear((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchType, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags alone and returns
        // false.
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
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change arriving mid-pass sets a
            // fresh bit and causes another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTypeGetValue = null;
        com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowClearGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowClear = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchType = null;
        com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchActivity.SearchEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchActivity.SearchEvent eventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl eventOnEventListener = null;

        // Mask 0x15 is searchType (0x1), viewModel (0x4) and invalidate-all (0x10). With a null
        // view model, viewModelSearchType stays null and the hint is set to null.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchType
                    viewModelSearchType = viewModel.getSearchType();
                }
                // Registering even with null replaces any earlier observation in slot 0, so a
                // previous view model's LiveData no longer drives this binding.
                updateLiveDataRegistration(0, viewModelSearchType);


                if (viewModelSearchType != null) {
                    // read viewModel.searchType.getValue()
                    viewModelSearchTypeGetValue = viewModelSearchType.getValue();
                }
        }
        // Mask 0x16 covers showClear, viewModel and invalidate-all. For example, when only
        // showClear changes, dirtyFlags is 0x2: 0x2 & 0x16 is non-zero, so this branch and
        // showView run, while 0x2 & 0x15 is 0, so the hint is skipped.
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
        if ((dirtyFlags & 0x18L) != 0) {



                // read event
                eventAndroidViewViewOnClickListener = event;
            // One OnClickListenerImpl is kept across passes and only its target is swapped. A null
            // event leaves eventOnEventListener null, so the three views get a null listener.
            if(eventAndroidViewViewOnClickListener != null) {
                // read (event)::onEvent
                if ((mEventOnEventAndroidViewViewOnClickListener == null)) {
                    mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                eventOnEventListener = mEventOnEventAndroidViewViewOnClickListener.setValue(eventAndroidViewViewOnClickListener);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // All three views share one listener, so SearchEvent.onEvent must tell them apart by
            // the view it receives.
            this.back.setOnClickListener(eventOnEventListener);
            this.imgClear.setOnClickListener(eventOnEventListener);
            this.sendSearch.setOnClickListener(eventOnEventListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // viewModelShowClearGetValue is null when the view model, showClear or its value is
            // null, and it is passed to showView as it is.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imgClear, viewModelShowClearGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.inputSearch.setHint(viewModelSearchTypeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target handler, replaced by setValue on each pass that covers the event bit.
         */
        private com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchActivity.SearchEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchActivity.SearchEvent value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the click listeners rather
            // than install one whose onClick would dereference null.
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
        flag 0 (0x1L): viewModel.searchType
        flag 1 (0x2L): viewModel.showClear
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
