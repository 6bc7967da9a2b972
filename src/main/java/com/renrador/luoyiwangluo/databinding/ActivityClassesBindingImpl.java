/*
 * Connects the classes-list screen layout to a ClassesViewModel and a
 * ClassesActivity.ClassesEvent. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the bits under the lock, re-reads the affected LiveData,
 * and updates the title, the manager button's text and visibility, the none view's visibility and
 * the top view's height. Clicks on back and btnManager reach the event through one cached
 * OnClickListenerImpl. Here the view model owns bit 0x20 and the event owns bit 0x40, the reverse
 * of ActivityClassOutBindingImpl.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import com.renrador.luoyiwangluo.activities.classes.ClassesActivity;
import com.renrador.www.bayimeishu.R;

public class ActivityClassesBindingImpl extends ActivityClassesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 6 to 8 for views found by id; mapBindings fills the other slots from the
     * layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 6);
        sViewsWithIds.put(R.id.sr_refresh, 7);
        sViewsWithIds.put(R.id.rc_class_list, 8);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The title text view, which has no id and is reachable only through this field.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * Holds pending-change bits as listed in the flag mapping at the end of the class. It starts
     * with all bits set, and the constructor's invalidateAll replaces that with 0x80. It is
     * touched only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityClassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityClassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields match LiveData slots 0 to 4. The array slots are cast in the base
        // constructor's parameter order.
        super(bindingComponent, root, 5
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
                , (android.view.View) bindings[1]
        );
        // Clears the binding tags on these views now that they have been mapped.
        this.back.setTag(null);
        this.btnManager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.none.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x80, which every mask in executeBindings includes (0xbf, 0xa1 to 0xb0
        // and 0xc0), so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Checks id 5 for the view model, then id 4 for the event; any other id returns false. A value
     * of the wrong type throws a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.classes.ClassesViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.classes.ClassesActivity.ClassesEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x20, which is part of the outer mask 0xbf and of all five inner LiveData masks, so
     * every LiveData is re-read and re-registered.
     */
    public void setViewModel(com.renrador.luoyiwangluo.activities.classes.ClassesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets 0x40, which only the 0xc0 listener blocks match; 0xbf excludes exactly this bit, so the
     * LiveData reads are skipped.
     */
    public void setEvent(com.renrador.luoyiwangluo.activities.classes.ClassesActivity.ClassesEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelShowManager((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelManagerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNone(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowNone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowManager(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowManager, int fieldId) {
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
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagerText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelManagerText, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.classes.ClassesViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.classes.ClassesActivity.ClassesEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowManager = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowManagerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        java.lang.Integer viewModelTopHeightGetValue = null;
        java.lang.String viewModelManagerTextGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;
        int viewModelHeight = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelManagerText = null;
        com.renrador.luoyiwangluo.databinding.ActivityClassesBindingImpl.OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;

        // 0xbf is every bit except the event's 0x40, so a pass caused only by a new event skips
        // all LiveData work.
        if ((dirtyFlags & 0xbfL) != 0) {


                // Example: a showNone change sets 0x1. That passes 0xbf, and 0x1 & 0xa1 is nonzero
                // while 0x1 & 0xa2, 0xa4, 0xa8 and 0xb0 are zero, so only the none view's
                // visibility is refreshed.
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showNone
                            viewModelShowNone = viewModel.getShowNone();
                        }

                        // Runs even with a null LiveData, so a previously observed LiveData in
                        // slot 0 is released when the view model changes or goes away.
                        updateLiveDataRegistration(0, viewModelShowNone);


                        if (viewModelShowNone != null) {
                            // read viewModel.showNone.getValue()
                            viewModelShowNoneGetValue = viewModelShowNone.getValue();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showManager
                            viewModelShowManager = viewModel.getShowManager();
                        }

                        updateLiveDataRegistration(1, viewModelShowManager);


                        if (viewModelShowManager != null) {
                            // read viewModel.showManager.getValue()
                            viewModelShowManagerGetValue = viewModelShowManager.getValue();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }

                        updateLiveDataRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topHeight
                            viewModelTopHeight = viewModel.getTopHeight();
                        }

                        updateLiveDataRegistration(3, viewModelTopHeight);


                                if (viewModelTopHeight != null) {
                                    // read viewModel.topHeight.getValue()
                                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                        viewModelHeight = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.managerText
                            viewModelManagerText = viewModel.getManagerText();
                        }

                        updateLiveDataRegistration(4, viewModelManagerText);


                        if (viewModelManagerText != null) {
                            // read viewModel.managerText.getValue()
                            viewModelManagerTextGetValue = viewModelManagerText.getValue();
                        }
                }
        }
        // Mask 0xc0 matches an event change or a full invalidate. If event is null, the listener
        // stays null.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (event != null) {
                    // reuse the cached listener, creating it on first use
                    if (mEventOnEventAndroidViewViewOnClickListener == null) {
                        mEventOnEventAndroidViewViewOnClickListener = new com.renrador.luoyiwangluo.databinding.ActivityClassesBindingImpl.OnClickListenerImpl();
                    }
                    eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // A null listener here clears the click handling on both views.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnManager.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnManager, viewModelManagerTextGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // btnManager gets its text, visibility and click handling under three separate masks,
            // so each can be refreshed on its own.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnManager, viewModelShowManagerGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.none, viewModelShowNoneGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelHeight);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ClassesActivity.ClassesEvent value;
        /**
         * Returns null for a null event, so views get no listener rather than one that would
         * dereference null.
         */
        public OnClickListenerImpl setValue(ClassesActivity.ClassesEvent value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored event's onEvent.
            value.onEvent(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.showNone
        flag 1 (0x2L): viewModel.showManager
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.topHeight
        flag 4 (0x10L): viewModel.managerText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): event
        flag 7 (0x80L): null
    flag mapping end*/
}
