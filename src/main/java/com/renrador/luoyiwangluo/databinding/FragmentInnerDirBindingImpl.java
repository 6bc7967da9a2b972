/*
 * Binds the inner directory layout to an InnerDirViewModel. Its title text goes into the title
 * view, and its showTabs value drives the LabsView through showView. Setting the view model or a
 * change in either observed LiveData sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only what those bits
 * cover and re-registers the observers. The constructor starts with the full-rebind bit 0x8, so
 * the first pass binds both values.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.luoyiwangluo.R;

public class FragmentInnerDirBindingImpl extends FragmentInnerDirBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Five views are found by ID into slots 3 to 7. Slots 0 to 2 are the root layout, title
        // and labs views passed to the superclass below.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.search, 4);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_primary, 5);
        sViewsWithIds.put(R.id.number_content, 6);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_detail, 7);
    }

    public FragmentInnerDirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count: three views found without an ID entry plus the five listed by
        // ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInnerDirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: titleText in slot 0 and showTabs in slot 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.renrador.selfview.LabsView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags removes the binding markers from the three bound views. setRootTag
        // then ties this binding to the root view.
        this.frameLayout4.setTag(null);
        this.labs.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still runs both branches, because 0x8 lies inside both 0xd and
                // 0xe.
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
        // Variable id 5 is the only id accepted here; any other id returns false and leaves the
        // binding unchanged.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.innerSource.fragments.InnerDirViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.innerSource.fragments.InnerDirViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model, which both masks include, so both LiveData objects are
            // fetched again and the observers move to the new model's values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the title text, 1
        // for showTabs. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowTabs((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Only a whole-value change, fieldId 0, sets the title bit 0x1 and returns true so a
        // rebind is requested.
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
            // Taking a copy and zeroing the flags inside the lock lets changes made during this
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowTabs = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowTabsGetValue = null;
        com.renrador.luoyiwangluo.activities.innerSource.fragments.InnerDirViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Worked case: a showTabs change sets 0x2. 0x2 & 0xd is 0, so the title is
                // untouched, while 0x2 & 0xe is nonzero, so visibility is re-read and applied.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Runs even when titleText is null, so swapping or clearing the view model
                    // replaces or drops the observer in slot 0.
                    updateLiveDataRegistration(0, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTabs
                        viewModelShowTabs = viewModel.getShowTabs();
                    }
                    updateLiveDataRegistration(1, viewModelShowTabs);

                    if (viewModelShowTabs != null) {
                        // read viewModel.showTabs.getValue()
                        viewModelShowTabsGetValue = viewModelShowTabs.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model or its showTabs is missing, the value passed to showView is
            // null.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.labs, viewModelShowTabsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or null title LiveData sends null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.showTabs
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
