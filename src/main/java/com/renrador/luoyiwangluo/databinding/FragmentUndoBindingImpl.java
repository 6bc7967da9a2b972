/*
 * Connects fragment_undo's views to UndoViewModel through a bit mask of dirty flags. setViewModel
 * and the LiveData change callbacks set bits and ask for a rebind, and executeBindings later takes
 * and clears the mask under the same lock. Two LiveData slots are tracked: 0 for noneValue and 1
 * for showNone. Each pass registers those slots again, so the observers follow whichever model is
 * current. The constructor sets the invalidate-all bit, so the first pass binds every view.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;

/**
 * Binds fragment_undo: one text view shows the view model's noneValue and is shown or hidden by
 * its showNone value.
 */
public class FragmentUndoBindingImpl extends FragmentUndoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views found by ID land in slots 2 and 3 of the bindings array. Slots 0 and 1, the
        // root and the text view, are filled from their binding tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.rc_list, 2);
        sViewsWithIds.put(R.id.sr_refresh, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables

    /* flag mapping
        flag 0 (0x1L): viewModel.noneValue
        flag 1 (0x2L): viewModel.showNone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentUndoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, text view, list and refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUndoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots. It matches slots 0 and 1, which onFieldChange
        // and updateLiveDataRegistration use.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the text and visibility are set from the model
        // (or from null) without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x8 alone is enough. Both binding
                // masks, 0xd and 0xe, include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the viewModel id, the same id the other two bindings check. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.unDo.UndoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.unDo.UndoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model rereads both LiveData values and registers
            // both slots again.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged lets outside observers of this binding see the new model. The view
        // update itself is batched through requestRebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result means a bit
        // was set and a rebind is needed. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoneValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoneValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneValue, int fieldId) {
        // Only fieldId 0 sets the noneValue bit. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNone(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowNone, int fieldId) {
        // Same rule for showNone: only fieldId 0 sets bit 0x2.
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
            // The mask is copied and cleared under the lock. A change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.unDo.UndoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoneValue = null;
        java.lang.String viewModelNoneValueGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is noneValue, viewModel or invalidate-all. For example, a showNone change alone
            // leaves 0x2, and 0x2 & 0xd is 0, so the text is not touched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noneValue
                        viewModelNoneValue = viewModel.getNoneValue();
                    }
                    // This runs even when viewModelNoneValue is null, so the observer on the
                    // previous model's LiveData is dropped when the model goes away.
                    updateLiveDataRegistration(0, viewModelNoneValue);

                    if (viewModelNoneValue != null) {
                        // read viewModel.noneValue.getValue()
                        viewModelNoneValueGetValue = viewModelNoneValue.getValue();
                    }
            }

            // 0xe is showNone, viewModel or invalidate-all. A noneValue change alone (0x1) skips
            // this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNone
                        viewModelShowNone = viewModel.getShowNone();
                    }
                    // Slot 1 is registered again in the same way, following the current model's
                    // showNone or dropping it.
                    updateLiveDataRegistration(1, viewModelShowNone);

                    if (viewModelShowNone != null) {
                        // read viewModel.showNone.getValue()
                        viewModelShowNoneGetValue = viewModelShowNone.getValue();
                    }
            }
        }
        // The text is set from null when there is no model, no LiveData or no value yet.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNoneValueGetValue);
        }
        // showView receives a null Visible whenever the model, the LiveData or its value is
        // missing.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView1, viewModelShowNoneGetValue);
        }
    }
}
