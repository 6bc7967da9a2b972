/*
 * Keeps the leave layout in step with a LeaveViewModel. One text view shows the view model's
 * noneText string, and the view model's showNone value drives that view's visibility; the
 * RecyclerView and SmartRefreshLayout are only handed to the base class. Setters and LiveData
 * callbacks each OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose masks match. The constructor
 * must capture the views before calling invalidateAll, so that the first pass runs with the
 * catch-all bit set.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class FragmentLeaveBindingImpl extends FragmentLeaveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no expression, keyed to their slot in the bindings
        // array; the RecyclerView goes to slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rc_leave, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public FragmentLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a three-slot array: slot 0 is the root refresh
        // layout, slot 1 the bound text view, slot 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observation slots, one per LiveData: noneText is slot 0 and showNone
        // is slot 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.srRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only the catch-all bit
                // 0x10. Every mask in executeBindings includes that bit, so the next pass rereads
                // both LiveData values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 = viewModel, 4 = event
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.classesIn.fragments.leave.LeaveViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.classesIn.fragments.leave.LeaveFragment.LeaveEvent) variable);
        }
        else {
            // An unknown id returns false, so the caller learns that this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.classesIn.fragments.leave.LeaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits in both the 0x15 and 0x16 masks, so a new view model refreshes text and
            // visibility and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.classesIn.fragments.leave.LeaveFragment.LeaveEvent Event) {
        // Only stored: no dirty bit is set and executeBindings never reads it, so no rebind
        // follows.
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots passed to updateLiveDataRegistration. Any other id returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoneText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneText, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNone(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowNone, int fieldId) {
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
            // Copying and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoneTextGetValue = null;
        com.renrador.luoyiwangluo.activities.classesIn.fragments.leave.LeaveViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoneText = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;

        // 0x17 covers every bit except the event bit 0x8. For example, flags of only 0x8 skip all
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is noneText, viewModel or catch-all. A showNone-only change (0x2 & 0x15 =
                // 0) leaves the text untouched.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noneText
                            viewModelNoneText = viewModel.getNoneText();
                        }
                        // Runs even when the view model is null, pointing slot 0 at the current
                        // LiveData or at nothing. Later value changes then come back through
                        // onFieldChange.
                        updateLiveDataRegistration(0, viewModelNoneText);

                        if (viewModelNoneText != null) {
                            // read viewModel.noneText.getValue()
                            viewModelNoneTextGetValue = viewModelNoneText.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showNone
                            viewModelShowNone = viewModel.getShowNone();
                        }
                        updateLiveDataRegistration(1, viewModelShowNone);

                        if (viewModelShowNone != null) {
                            // read viewModel.showNone.getValue()
                            viewModelShowNoneGetValue = viewModelShowNone.getValue();
                        }
                }
        }
        // Uses the same mask as the read above, so the text is written only in a pass that fetched
        // it; a null value is passed on as is.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNoneTextGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Passes null when the view model or its LiveData is absent.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView1, viewModelShowNoneGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noneText
        flag 1 (0x2L): viewModel.showNone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
