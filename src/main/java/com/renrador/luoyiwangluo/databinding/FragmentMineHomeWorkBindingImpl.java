/*
 * Drives the fragment_mine_home_work text view from a MineHomeworkViewModel: showNone sets its
 * visibility and noneValue sets its text. Setters and LiveData callbacks set bits in mDirtyFlags
 * under a lock and ask for a rebind; executeBindings then takes the bits and runs only the
 * matching updates. Bit 0x1 stands for showNone, 0x2 for noneValue, 0x4 for the model and 0x8 for
 * everything, so the slot order is the reverse of the member list binding.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class FragmentMineHomeWorkBindingImpl extends FragmentMineHomeWorkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id, in slot 2; the root takes slot 0 and textView2 slot 1.
        sViewsWithIds.put(R.id.rc_list, 2);
    }

    private long mDirtyFlags = -1L;

    public FragmentMineHomeWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMineHomeWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Watches two LiveData slots: 0 is showNone and 1 is noneValue.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.frameLayout7.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits in both 0xd and 0xe, so this one bit makes the next pass refresh text
                // and visibility alike.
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
        // Variable id 5 maps to the view model; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework.MineHomeworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework.MineHomeworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model bit, which is in both masks, then notifies observers of property 5
            // and schedules a pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reaches the showNone handler and slot 1 the noneValue handler; this must match
        // the updateLiveDataRegistration order in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelNoneValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNone(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowNone, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoneValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneValue, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear together under the lock, so a change that lands mid-pass sets a
            // new bit for a later pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
        java.lang.String viewModelNoneValueGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;
        com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework.MineHomeworkViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoneValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: noneValue changes, so the flags are 0x2. 0x2 & 0xd is zero and 0x2 & 0xe is
            // 0x2, so only the text branch runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showNone
                        viewModelShowNone = viewModel.getShowNone();
                    }
                    // Registers slot 0 on the current showNone LiveData; with no model it is null,
                    // the observer is dropped and null is passed to showView.
                    updateLiveDataRegistration(0, viewModelShowNone);


                    if (viewModelShowNone != null) {
                        // read viewModel.showNone.getValue()
                        viewModelShowNoneGetValue = viewModelShowNone.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noneValue
                        viewModelNoneValue = viewModel.getNoneValue();
                    }
                    // Same steps for noneValue in slot 1, so a later value change comes back
                    // through onFieldChange with slot 1.
                    updateLiveDataRegistration(1, viewModelNoneValue);


                    if (viewModelNoneValue != null) {
                        // read viewModel.noneValue.getValue()
                        viewModelNoneValueGetValue = viewModelNoneValue.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the Visible value, or null when it could not be read, to the
            // DataBinding.showView helper for textView2.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.textView2, viewModelShowNoneGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Sets the noneValue string on the same textView2, or null when the model or LiveData
            // is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelNoneValueGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showNone
        flag 1 (0x2L): viewModel.noneValue
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
