/*
 * Binds the list-content layout to a DetailListViewModel. One text view takes its text from
 * noneText and its visibility from showNone, each a LiveData observed in its own slot. Setters and
 * LiveData callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the flags, rereads only the LiveData whose mask matches, and then writes the view. The
 * constructor captures the views before invalidateAll starts the first pass.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class FragmentListFragmentsBindingImpl extends FragmentListFragmentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the RecyclerView slot 2; it has an id but carries no expression.
        sViewsWithIds.put(R.id.rc_list_content, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public FragmentListFragmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a three-slot array: the root SmartRefreshLayout at 0, the text view at 1, the
        // RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentListFragmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots: 0 for noneText, 1 for showNone.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView1.setTag(null);
        this.srRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to just the catch-all bit 0x10, which both write masks contain, so both
                // values are reapplied.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings clears the
            // flags.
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
            setViewModel((com.renrador.luoyiwangluo.activities.course.fragments.list.DetailListViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.course.fragments.list.ListFragments.ListEvent) variable);
        }
        else {
            // Returns false for any id this layout does not declare, such as a variable from
            // another layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.course.fragments.list.DetailListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, flags 0x4 & 0x15 and 0x4 & 0x16 are both nonzero, so both LiveData are
            // re-registered and reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.course.fragments.list.ListFragments.ListEvent Event) {
        // Stores the handler without a dirty bit; executeBindings never reads mEvent.
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds noneText and slot 1 holds showNone, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoneText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneText, int fieldId) {
        // Only a whole-value change (field id 0) marks the bit and asks for a rebind.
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
            // Taking and zeroing the flags inside the lock keeps changes made during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoneTextGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
        com.renrador.luoyiwangluo.activities.course.fragments.list.DetailListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoneText = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;

        // Skips everything when only the event bit 0x8 is set.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 combines noneText, viewModel and the catch-all bit.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noneText
                            viewModelNoneText = viewModel.getNoneText();
                        }
                        // Runs even if the view model is null, so the slot follows whatever
                        // LiveData is current, including none.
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
                        // Slot 1 follows showNone the same way that slot 0 follows noneText.
                        updateLiveDataRegistration(1, viewModelShowNone);

                        if (viewModelShowNone != null) {
                            // read viewModel.showNone.getValue()
                            viewModelShowNoneGetValue = viewModelShowNone.getValue();
                        }
                }
        }
        // Here visibility is applied before the text. A showNone-only change (0x2) reaches this
        // branch but not the text branch.
        if ((dirtyFlags & 0x16L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView1, viewModelShowNoneGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The value may be null when the view model or its LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNoneTextGetValue);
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
