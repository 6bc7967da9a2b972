/*
 * Keeps a member-list layout in step with a MemberListViewModel. A text view shows the model's
 * noneText string, and its visibility follows the model's showNone value. All methods share one
 * bit set, mDirtyFlags, under a lock. setViewModel, the LiveData callbacks and invalidateAll set
 * bits and request a rebind; executeBindings later takes and clears those bits and updates only
 * the parts they mark. Bit 0x1 stands for noneText, 0x2 for showNone, 0x4 for the view model
 * itself and 0x8 for a full refresh.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is looked up by id, and it lands in slot 2 of the bindings array; the root
        // refresh layout takes slot 0 and the text view slot 1.
        sViewsWithIds.put(R.id.rc_list_user, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows this to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled from the inflated root: 0 is the refresh layout, 1 the text view
        // and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched LiveData slots: noneText uses slot 0 and showNone uses
        // slot 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.srRefresh.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views show the model's values before any of them
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks used in executeBindings, 0xd and 0xe,
                // contain it, so both views get refreshed.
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
        // 5 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing, and a value of another type fails the cast.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.classesIn.fragments.member.MemberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.classesIn.fragments.member.MemberListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model, or null, makes the next pass re-read both
            // LiveData fields and re-register on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // noneText and 1 for showNone. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoneText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneText, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id returns false and adds no
        // work.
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
            // Takes a snapshot and clears the flags under the lock. A change that arrives during
            // this pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoneTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoneText = null;
        com.renrador.luoyiwangluo.activities.classesIn.fragments.member.MemberListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: noneText changes and mDirtyFlags becomes 0x1. Then 0x1 & 0xd is nonzero but
            // 0x1 & 0xe is zero, so only the text is re-read and set, and visibility is left as it
            // was.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noneText
                        viewModelNoneText = viewModel.getNoneText();
                    }
                    // Binds slot 0 to the current noneText LiveData. With a null model the value
                    // is null, which drops the observer, and the text set below is null.
                    updateLiveDataRegistration(0, viewModelNoneText);


                    if (viewModelNoneText != null) {
                        // read viewModel.noneText.getValue()
                        viewModelNoneTextGetValue = viewModelNoneText.getValue();
                    }
            }
            // Repeats the same steps for showNone in slot 1, entered when bit 0x2, 0x4 or 0x8 is
            // set.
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

            // Passes the Visible value to the DataBinding.showView helper; the value is null when
            // the model or its LiveData is absent.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView1, viewModelShowNoneGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both updates go to the same view, mboundView1, so one view carries both the text and
            // its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNoneTextGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.noneText
        flag 1 (0x2L): viewModel.showNone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
