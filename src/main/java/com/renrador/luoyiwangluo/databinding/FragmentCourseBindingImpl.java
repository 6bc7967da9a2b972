/*
 * Connects the fragment_course layout to a CourseViewModel and holds a CourseFragment.CourseEvent:
 * the view model's showNone and noneValue LiveData set the visibility and the text of one text
 * view, while the event is only stored. With five flag bits, the event takes 0x8 and the
 * full-invalidate bit moves to 0x10, so the masks are 0x15, 0x16 and 0x17. setViewModel and the
 * change callbacks set bits and ask for a rebind; executeBindings consumes them under the instance
 * lock.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrador.www.bayimeishu.R;

public class FragmentCourseBindingImpl extends FragmentCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id; slot 0 is the root constraint layout and slot 1 the text
        // view.
        sViewsWithIds.put(R.id.sr_refresh, 2);
        sViewsWithIds.put(R.id.rc_course, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public FragmentCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots, numbered 0 and 1 in updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in 0x15 and 0x16, so a full invalidate refreshes both visibility and
                // text; the event bit 0x8 is not needed for that.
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
        // 5: viewModel variable id, 4: event variable id
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseViewModel) variable);
        }
        else if (4 == variableId) {
            // Id 4 goes to setEvent; any other id besides 5 returns false.
            setEvent((com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseFragment.CourseEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0x15 and 0x16, so a new view model refreshes both outputs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseFragment.CourseEvent Event) {
        // No dirty bit or rebind follows, so bit 0x8 is never set and no mask includes it.
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showNone and slot 1 noneValue; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelNoneValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNone(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowNone, int fieldId) {
        // Only a whole-value change, fieldId 0, marks bit 0x1, which only mask 0x15 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoneValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneValue, int fieldId) {
        // Bit 0x2 is in mask 0x16 only, so only the text is redone.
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
        // Snapshot and clear together, so marks arriving during the update stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoneValueGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;
        com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseViewModel viewModel = mViewModel;

        // 0x17 joins every bit either update can react to; 0x8 is left out.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    // read viewModel.showNone
                    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
                // A null view model keeps the LiveData null, which drops any earlier observer in
                // slot 0 and sends null to showView.
                if (viewModel != null) {
                    viewModelShowNone = viewModel.getShowNone();
                }
                updateLiveDataRegistration(0, viewModelShowNone);


                if (viewModelShowNone != null) {
                    // read viewModel.showNone.getValue()
                    viewModelShowNoneGetValue = viewModelShowNone.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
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
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: with dirtyFlags 0x10 from invalidateAll, 0x10 & 0x15 and 0x10 & 0x16 are
            // both non-zero, so showView and setText both run on the same text view.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView1, viewModelShowNoneGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelNoneValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNone
        flag 1 (0x2L): viewModel.noneValue
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
