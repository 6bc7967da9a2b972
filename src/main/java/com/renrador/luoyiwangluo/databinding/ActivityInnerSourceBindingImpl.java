/*
 * Fills the base class view fields from the inner source layout and keeps the top view's height
 * and the back button's listener matched to the current view model and event. Setters and changes
 * to the observed topHeight LiveData set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views those bits select.
 * topHeight, at local id 0, is the single watched field.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.activities.innerSource.InnerSourceActivity;
import com.renrador.luoyiwangluo.activities.innerSource.InnerSourceViewModel;
import com.renrador.luoyiwangluo.tools.DataBinding;
import com.renrador.www.bayimeishu.R;

public class ActivityInnerSourceBindingImpl extends ActivityInnerSourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 come from these ids; slots 0 to 2 are the root, top and back views, which
        // are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 3);
        sViewsWithIds.put(R.id.note_title, 4);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityInnerSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInnerSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, matching the topHeight LiveData registered at id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass sets both the height and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside both 0xb and 0xc, so a full invalidate runs every branch.
                mDirtyFlags = 0x8L;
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
        // Id 5 selects the view model and 4 the event, the ids used in notifyPropertyChanged;
        // unknown ids yield false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.innerSource.InnerSourceViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.innerSource.InnerSourceActivity.InnerEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InnerSourceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Inside mask 0xb but not 0xc: the height is read again, the click listener is
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable InnerSourceActivity.InnerEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Example: flags 0x4 give 0x4 & 0xc = 4 and 0x4 & 0xb = 0, so only the listener is
            // reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        switch (fieldId) {
            // True tells ViewDataBinding to schedule a rebind; 0x1 routes it to the height branch.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits set by a setter while this pass runs stay for the next rebind, because the copy and
        // reset happen under the same lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.innerSource.InnerSourceViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.innerSource.InnerSourceActivity.InnerEvent event = mEvent;
        int topHeightInt0 = 0;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Registering even a null LiveData swaps out the one observed for a previous view
                // model.
                updateLiveDataRegistration(0, viewModelTopHeight);


                // safeUnbox gives 0 for a null value, so a missing view model or value yields
                // height 0.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    topHeightInt0 = ViewDataBinding.safeUnbox(viewModelTopHeight.getValue());
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // The single OnClickListenerImpl is reused with its event replaced; a null event
                // leaves the back button with a null listener.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            DataBinding.setViewHeight(this.top, topHeightInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private InnerSourceActivity.InnerEvent value;
        public OnClickListenerImpl setValue(InnerSourceActivity.InnerEvent value) {
            this.value = value;
            // Null comes back for a null event, so no listener without a target is handed out.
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
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
