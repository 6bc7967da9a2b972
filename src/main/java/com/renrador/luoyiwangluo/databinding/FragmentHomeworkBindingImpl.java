/*
 * Binds the homework fragment layout to a HomeWorkViewModel. The constructor locates the views.
 * After that, setting the view model or a change in either of its two observed LiveData values
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, re-reads only the affected values, re-registers the LiveData observers, and
 * writes the text and visibility of the view named none. The constructor sets the full-rebind bit
 * 0x8 through invalidateAll, so the first pass binds everything.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class FragmentHomeworkBindingImpl extends FragmentHomeworkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the list is found by its ID, and it fills slot 2 of the bindings array. Slots 0 and
        // 1 are the refresh layout and the text view passed to the superclass below.
        sViewsWithIds.put(R.id.rc_list_homework, 2);
    }

    public FragmentHomeworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 3 slots, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the local field ids 0 and 1 that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers from the two bound views. setRootTag then
        // ties this binding to the root view so it can be found from the view.
        this.none.setTag(null);
        this.srRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x8 lies inside every mask
                // executeBindings tests, so every value is re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The check takes the same lock the
            // setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only id this layout accepts. Any other id returns false so the
        // caller knows it was ignored, and a wrong object type for id 5 fails the cast.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.course.fragments.homework.HomeWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.course.fragments.homework.HomeWorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model itself, so on the next pass both the text branch and the
            // visibility branch fetch their LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the text, 1 for the
        // visibility. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoneText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneText, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports. Only then is the text
        // bit 0x1 set, and true is returned so a rebind follows.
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
            // Copying and then zeroing the flags under the lock means changes that arrive during
            // this pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoneText = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;
        java.lang.String viewModelNoneTextGetValue = null;
        com.renrador.luoyiwangluo.activities.course.fragments.homework.HomeWorkViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers the text bit, the view-model bit and the full bit. For example, a
                // noneText change sets only 0x1: 0x1 & 0xd is nonzero, so the text is refreshed,
                // while 0x1 & 0xe is 0, so visibility is left alone.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noneText
                        viewModelNoneText = viewModel.getNoneText();
                    }
                    // Registration runs even when the LiveData is null, so a new or cleared view
                    // model also replaces or drops the old observer in slot 0.
                    updateLiveDataRegistration(0, viewModelNoneText);

                    if (viewModelNoneText != null) {
                        // read viewModel.noneText.getValue()
                        viewModelNoneTextGetValue = viewModelNoneText.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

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
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model or its showNone is null, the value stays null and that null is
            // still passed on to showView.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.none, viewModelShowNoneGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.none, viewModelNoneTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noneText
        flag 1 (0x2L): viewModel.showNone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
