/*
 * Keeps three parts of the teaching page in step with its view model: the spacer's height, and the
 * empty-state text's content and visibility. Each value comes from a LiveData on the view model
 * that is watched in its own local field slot (0 noneValue, 1 showNone, 2 topHeight). A LiveData
 * change sets that slot's flag, and replacing the view model sets 0x8. executeBindings takes and
 * clears the flags under the lock, then uses one mask per value to re-read and reapply only what
 * was hit.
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
 * Binds fragment_teach: the status-bar spacer takes the view model's topHeight, and the
 * empty-state text shows noneValue while showNone says so.
 */
public class FragmentTeachBindingImpl extends FragmentTeachBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 3);
        sViewsWithIds.put(R.id.frame_layout6, 4);
        sViewsWithIds.put(R.id.rc_list, 5);
        // These four ids fill slots 3 to 6. Slots 1 and 2, the spacer and the text, come from
        // tagged views, and slot 0 is the root.
        sViewsWithIds.put(R.id.sr_refresh, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables

    /* flag mapping
        flag 0 (0x1L): viewModel.noneValue
        flag 1 (0x2L): viewModel.showNone
        flag 2 (0x4L): viewModel.topHeight
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentTeachBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTeachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, one per LiveData slot.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Tags are cleared on the root, the spacer and the text now held in fields.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // 0x10 is in all three masks, so the first pass reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, since invalidate-all alone covers every binding.
                mDirtyFlags = 0x10L;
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
        // Id 5 is the view model and other ids return false. An object of another type fails the
        // cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.mainPage.fragments.teach.TeachViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.mainPage.fragments.teach.TeachViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 sits in all three masks, so the next pass re-reads each LiveData from the new
            // view model and moves every observation to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 for the text, 1 for
        // visibility and 2 for height. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoneValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoneValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneValue, int fieldId) {
        // fieldId 0 marks the whole value as changed; other ids return false and set nothing.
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
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.mainPage.fragments.teach.TeachViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoneValue = null;
        java.lang.String viewModelNoneValueGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        java.lang.Integer viewModelTopHeightGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTopHeightGetValue = 0;

        // 0x1f is every flag; each inner block then narrows the check to its own value.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers noneValue, viewModel and invalidate-all. Example: only noneValue
            // changes, leaving 0x1; 0x1 & 0x19 is 1, so the text is re-read and set, while 0x1 &
            // 0x1a and 0x1 & 0x1c are 0, so visibility and height are untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noneValue
                        viewModelNoneValue = viewModel.getNoneValue();
                    }
                    // Called even with a null LiveData, so slot 0 follows the current view model's
                    // text source.
                    updateLiveDataRegistration(0, viewModelNoneValue);

                    if (viewModelNoneValue != null) {
                        // read viewModel.noneValue.getValue()
                        viewModelNoneValueGetValue = viewModelNoneValue.getValue();
                    }
            }

            // 0x1a covers showNone, viewModel and invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {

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

            // 0x1c covers topHeight, viewModel and invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(2, viewModelTopHeight);

                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.getValue()
                        viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
        }
        // A null view model, LiveData or value reaches safeUnbox as null and becomes 0, so
        // setViewHeight gets 0 rather than failing on unboxing.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, androidxDatabindingViewDataBindingSafeUnboxViewModelTopHeightGetValue);
        }
        // Text and visibility go to the same text view but under separate masks, so a showNone
        // change (0x2 & 0x19 is 0) never resets the text.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNoneValueGetValue);
        }
        // A null showNone value is passed on to showView as it is.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView2, viewModelShowNoneGetValue);
        }
    }
}
