/*
 * Connects the fragment_choosen layout to a ChosenViewModel, whose showNone and noneValue LiveData
 * drive the visibility and the text of one text view. Changes are recorded as bits in mDirtyFlags:
 * setViewModel and the LiveData change callbacks set bits and ask for a rebind, and
 * executeBindings later takes the bits, re-attaches observers and writes values to the view. Flag
 * reads and writes all happen under the instance lock.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrador.www.bayimeishu.R;

public class FragmentChoosenBindingImpl extends FragmentChoosenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 of the bindings array are found by id; slot 0 is the root and slot 1 the
        // text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sr_refresh, 2);
        sViewsWithIds.put(R.id.rc_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentChoosenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChoosenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots, ids 0 and 1 in updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the first pass starts from bit 0x8 alone,
        // which both update masks contain, and fills in visibility and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5: viewModel variable id
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen.ChosenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen.ChosenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model has both LiveData fields
            // looked up and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showNone and slot 1 noneValue; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelNoneValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNone(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowNone, int fieldId) {
        // A fieldId of 0 means the LiveData value changed; bit 0x1 is in mask 0xd only, so just
        // the visibility is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoneValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneValue, int fieldId) {
        // Bit 0x2 is in mask 0xe only, so just the text is refreshed.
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
        // Copying and clearing under the lock means a change that arrives while views are updated
        // sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoneValueGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;
        com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen.ChosenViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.showNone
                    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
                // Without a view model the LiveData stays null; registering null drops any earlier
                // observer in that slot, and the views receive null.
                if (viewModel != null) {
                    viewModelShowNone = viewModel.getShowNone();
                }
                updateLiveDataRegistration(0, viewModelShowNone);


                if (viewModelShowNone != null) {
                    // read viewModel.showNone.getValue()
                    viewModelShowNoneGetValue = viewModelShowNone.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.noneValue
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoneValue = null;
                if (viewModel != null) {
                    viewModelNoneValue = viewModel.getNoneValue();
                }
                updateLiveDataRegistration(1, viewModelNoneValue);


                if (viewModelNoneValue != null) {
                    // read viewModel.noneValue.getValue()
                    viewModelNoneValueGetValue = viewModelNoneValue.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a noneValue change alone leaves dirtyFlags at 0x2; 0x2 & 0xd is 0, so this
            // call is skipped, while 0x2 & 0xe is 0x2, so setText below runs.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView1, viewModelShowNoneGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelNoneValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNone
        flag 1 (0x2L): viewModel.noneValue
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
