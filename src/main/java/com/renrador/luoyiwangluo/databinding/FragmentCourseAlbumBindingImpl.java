/*
 * Connects the fragment_course_album layout to a CourseAlbumViewModel: its noneText and showNone
 * MediatorLiveData set the text and visibility of one text view. Here the refresh layout is the
 * layout's root, so the views come from three slots. setViewModel and the change callbacks mark
 * bits in mDirtyFlags and request a rebind; executeBindings consumes those bits, re-attaches
 * observers and updates the text view.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrador.www.bayimeishu.R;

public class FragmentCourseAlbumBindingImpl extends FragmentCourseAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the album list is found by id, in slot 2; slot 0 is the root refresh layout and
        // slot 1 the text view.
        sViewsWithIds.put(R.id.rc_album, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public FragmentCourseAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCourseAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Slot 0 is the root, which is why srRefresh gets its tag cleared here rather than a
        // separate root field.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.srRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x8, is enough: mask 0xd contains it for the text and mask 0xe for the
                // visibility, so both are rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, from invalidateAll, setViewModel or a LiveData change, counts as
            // pending.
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
            setViewModel((com.renrador.luoyiwangluo.activities.course.fragments.album.CourseAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.course.fragments.album.CourseAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 belongs to both masks, so a new view model makes both LiveData lookups and
            // registrations run again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is noneText and slot 1 showNone, as registered in executeBindings; other slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoneText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNone((androidx.lifecycle.MediatorLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoneText(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelNoneText, int fieldId) {
        // Only a fieldId of 0, the LiveData's own value change, sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNone(androidx.lifecycle.MediatorLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowNone, int fieldId) {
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
        // The snapshot is taken and cleared atomically, so marks made during the update land in
        // mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoneTextGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;
        com.renrador.luoyiwangluo.activities.course.fragments.album.CourseAlbumViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.noneText
                    androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelNoneText = null;
                // A null view model leaves the LiveData null, which unregisters any earlier
                // observer in slot 0 and sends null text to the view.
                if (viewModel != null) {
                    viewModelNoneText = viewModel.getNoneText();
                }
                updateLiveDataRegistration(0, viewModelNoneText);


                if (viewModelNoneText != null) {
                    // read viewModel.noneText.getValue()
                    viewModelNoneTextGetValue = viewModelNoneText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.showNone
                    androidx.lifecycle.MediatorLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
                if (viewModel != null) {
                    viewModelShowNone = viewModel.getShowNone();
                }
                updateLiveDataRegistration(1, viewModelShowNone);


                if (viewModelShowNone != null) {
                    // read viewModel.showNone.getValue()
                    viewModelShowNoneGetValue = viewModelShowNone.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: after a showNone change, dirtyFlags is 0x2; 0x2 & 0xd is 0, so the text is
            // left alone, and 0x2 & 0xe is 0x2, so only showView runs.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNoneTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView1, viewModelShowNoneGetValue);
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
