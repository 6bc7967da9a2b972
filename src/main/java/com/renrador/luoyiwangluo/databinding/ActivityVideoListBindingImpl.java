/*
 * Connects the video list screen's layout to its view model and click handler. The constructor
 * locates the views once. Setters and LiveData callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and pushes
 * only the affected values into the views. Five LiveData values from the view model (tab
 * visibility, top height, search hint, search text, clear-button visibility) are observed through
 * registration slots 0 to 4. One shared click listener forwards taps on back, clear and search to
 * the event object.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.activities.videoList.VideoListActivity;
import com.renrador.luoyiwangluo.activities.videoList.VideoListViewModel;
import com.renrador.www.bayimeishu.R;

public class ActivityVideoListBindingImpl extends ActivityVideoListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id rather than by tag; each id maps to
        // its slot in the bindings array, here slots 7 to 9, after the tagged views in slots 0 to
        // 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 7);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.img_search, 8);
        sViewsWithIds.put(cn.hzw.doodle.R.id.container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, one slot per view the
        // binding needs, which the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can register, matching the
        // LiveData slots 0 to 4 used by updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 5
            , (View) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (ViewPager) bindings[9]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (TabLayout) bindings[6]
            , (View) bindings[1]
            );
        // Tags that mapBindings used to find the views are cleared so they are not taken for
        // binding tags again.
        this.back.setTag(null);
        this.imgClear.setTag(null);
        this.inputSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.search.setTag(null);
        this.tabs.setTag(null);
        this.top.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then schedules the first
        // full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 means everything: every mask tested in executeBindings includes it, so
                // the next pass refreshes all views and the listener. Plain assignment is enough
                // because this bit already covers the others.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still set, that is, while a binding pass is owed;
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Generic entry point keyed by layout variable id. Only the ids for event and viewModel
        // are accepted, and a false return tells the caller the variable does not belong to this
        // layout.
        if (4 == variableId) {
            setEvent((VideoListActivity.VideoListEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((VideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable VideoListActivity.VideoListEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Only bit 0x20 is set, so the next pass rebuilds the click listener (mask 0xa0) but
            // skips every LiveData read, since none of those masks contains 0x20.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VideoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
            // model re-reads and re-registers all five LiveData values. The listener mask 0xa0
            // excludes it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot sets its own
        // bit; for example slot 3 (searchKey) sets 0x8. A true return makes the caller request a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTabs((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowClear((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTabs(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowTabs, int fieldId) {
        // Only a change reported with field id 0 marks the value dirty; any other id returns false
        // and triggers no rebind. The four handlers below follow the same rule.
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
    private boolean onChangeViewModelSearchType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowClear(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowClear, int fieldId) {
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
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // updated then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKey = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowTabsGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowClear = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchType = null;
        java.lang.String viewModelSearchKeyGetValue = null;
        java.lang.Integer viewModelTopHeightGetValue = null;
        int viewModelTopHeightUnboxed = 0;
        com.renrador.luoyiwangluo.activities.videoList.VideoListActivity.VideoListEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowTabs = null;
        com.renrador.luoyiwangluo.activities.videoList.VideoListViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowClearGetValue = null;

        // 0xa0 is a full refresh (0x80) or a new event (0x20). With a null event the listener
        // local stays null, and the three views lose their click handlers further down.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (event != null) {
                    // reuse one listener instance, pointed at the current event
                    if (mEventOnEventAndroidViewViewOnClickListener == null) {
                        mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The single listener instance is reused and only retargeted, so repeated
                    // rebinds do not allocate new listeners.
                    eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // 0xdf is every bit except the event bit, so any change related to the view model enters
        // here. Each inner block then checks its own bit together with 0x40 and 0x80.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showTabs
                    viewModelShowTabs = viewModel.getShowTabs();
                }
                // Registering slot 0 makes later showTabs updates call onFieldChange with
                // localFieldId 0. When the view model is null, the null registration drops any
                // earlier observer on that slot.
                updateLiveDataRegistration(0, viewModelShowTabs);


                if (viewModelShowTabs != null) {
                    // read viewModel.showTabs.getValue()
                    viewModelShowTabsGetValue = viewModelShowTabs.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    // A missing view model or unset value leaves the Integer null; safeUnbox then
                    // turns it into 0, so top is given height 0.
                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.getValue()
                        viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                    viewModelTopHeightUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.searchType
                        viewModelSearchType = viewModel.getSearchType();
                    }
                    updateLiveDataRegistration(2, viewModelSearchType);


                    if (viewModelSearchType != null) {
                        // read viewModel.searchType.getValue()
                        viewModelSearchTypeGetValue = viewModelSearchType.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.searchKey
                        viewModelSearchKey = viewModel.getSearchKey();
                    }
                    updateLiveDataRegistration(3, viewModelSearchKey);


                    if (viewModelSearchKey != null) {
                        // read viewModel.searchKey.getValue()
                        viewModelSearchKeyGetValue = viewModelSearchKey.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showClear
                        viewModelShowClear = viewModel.getShowClear();
                    }
                    updateLiveDataRegistration(4, viewModelShowClear);


                    if (viewModelShowClear != null) {
                        // read viewModel.showClear.getValue()
                        viewModelShowClearGetValue = viewModelShowClear.getValue();
                    }
            }
        }
        // All three views share one listener, so the event receives the clicked View as its
        // argument and must tell them apart from it.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imgClear.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.search.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // Each apply block repeats the mask under which its value was read above, so a view is
        // touched only when its source actually changed or a full refresh was requested.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imgClear, viewModelShowClearGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSearch, viewModelSearchKeyGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // searchType sets the hint, not the text, of the input; a null value clears the hint.
            this.inputSearch.setHint(viewModelSearchTypeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.tabs, viewModelShowTabsGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Receives the unboxed height, so a null topHeight arrives as 0.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightUnboxed);
        }
    }
    // Listener Stub Implementations
    public  static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current event target; it is replaced on each pass that rebuilds the listener, so the one
         * shared instance forwards to the latest event.
         */
        private VideoListActivity.VideoListEvent value;
        public OnClickListenerImpl setValue(VideoListActivity.VideoListEvent value) {
            this.value = value;
            // Returning null for a null event lets the caller clear the click handlers instead of
            // installing a listener whose onClick would call onEvent on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged; the event object alone decides what back, clear
            // and search do.
            this.value.onEvent(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showTabs
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel.searchType
        flag 3 (0x8L): viewModel.searchKey
        flag 4 (0x10L): viewModel.showClear
        flag 5 (0x20L): event
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
