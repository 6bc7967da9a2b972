/*
 * Binds a directory fragment's layout to its view model. The constructor maps the inflated view
 * tree into typed view fields. Setting the view model marks it dirty and schedules a rebind. Two
 * observed LiveData values, a title string and a tab visibility, feed the title text and the labs
 * view. Setters and LiveData callbacks only set bits in mDirtyFlags; executeBindings later reads
 * and clears those bits and updates just the views whose bits are set. Every read or write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;

public class FragmentDirBindingImpl extends FragmentDirBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into fixed slots 3 to 7 of the array that mapBindings fills. Slots
        // 0 to 2 hold the root, title and labs views, whose tags the constructor clears after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.search, 4);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_primary, 5);
        sViewsWithIds.put(R.id.number_content, 6);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_detail, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDirBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one more than the highest slot index 7 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDirBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slots 0 (title text) and
        // 1 (show tabs) in onFieldChange. Array slots are cast in the order the superclass
        // constructor takes its views, which is not index order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.renrador.selfview.LabsView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.labs.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ends construction by requesting a full pass, so views get values before any view model
        // is set. With no view model, both the title and labs receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The catch-all bit 0x8 is inside both masks 0xd and
                // 0xe tested in executeBindings, so the next pass refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by the constructor, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. For any other id nothing is stored, and false tells the
        // caller this binding has no such variable.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.courseAddContent.fragments.DirViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.courseAddContent.fragments.DirViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xe. A new view model therefore rereads both
            // LiveData values and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for title text, 1 for
        // show tabs. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowTabs((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Only field id 0 marks the title dirty; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTabs(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowTabs, int fieldId) {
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
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets a fresh bit for a later pass, instead of being wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
        com.renrador.luoyiwangluo.activities.courseAddContent.fragments.DirViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowTabsGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowTabs = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only the title LiveData changed, flags are 0x1. 0x1 & 0xd is nonzero, so
            // the title is reread; 0x1 & 0xe is zero, so the tab visibility is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                // This runs on every pass through this branch, so slot 0 follows whichever
                // LiveData the current view model returns, including null when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read ViewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.showTabs
                    viewModelShowTabs = viewModel.getShowTabs();
                }
                // Same registration step for slot 1. Later value changes arrive through
                // onChangeViewModelShowTabs, which sets bit 0x2.
                updateLiveDataRegistration(1, viewModelShowTabs);


                if (viewModelShowTabs != null) {
                    // read ViewModel.showTabs.getValue()
                    viewModelShowTabsGetValue = viewModelShowTabs.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value may be null when there is no view model or the LiveData holds no value
            // yet; showView receives it as is.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.labs, viewModelShowTabsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Reached for bits 0x1, 0x4 or 0x8, so a title change never touches the labs view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.titleText
        flag 1 (0x2L): ViewModel.showTabs
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
