/*
 * Keeps the grade detail screen's date, teacher and title text, top spacer height and pager
 * visibility in step with five LiveData values of the view model. Each LiveData owns one bit in
 * mDirtyFlags from 0x1 to 0x10, the view model owns 0x20 and full invalidation owns 0x80.
 * setViewModel and the LiveData observers set bits. executeBindings takes and clears them under
 * the lock, reads only the affected LiveData again and updates only the matching views. The event
 * is stored but not bound to any view.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityGradeDetailBindingImpl extends ActivityGradeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to expand.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 6–8, after the root at 0 and the tagged views at 1–5.
        sViewsWithIds.put(R.id.action_view, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.rc_detail, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGradeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root 0; tagged views top 1, title 2, teacher 3, date 4, vp 5; id-only views
        // 6–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGradeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 LiveData slots, matching cases 0–4 of onFieldChange; the casts must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[5]
            );
        // Drops the binding tags mapBindings used to locate these views.
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teacher.setTag(null);
        this.title.setTag(null);
        this.top.setTag(null);
        this.vp.setTag(null);
        setRootTag(root);
        // Views stay unset until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit and appears in every mask below; bit 0x40 is
                // never set or tested here.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 are viewModel and event; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailActivity.DetailEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes executeBindings fetch all five LiveData fields from the new view
            // model and move their observers onto them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailActivity.DetailEvent Event) {
        // Only stores the event: no bit is set and executeBindings never reads mEvent, so no view
        // changes.
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered below: 0 date, 1 teacher, 2 title, 3 top height, 4 pager visibility;
        // an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTeacher((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelShowVp((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets the bit; other ids return
        // false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeacher(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeacher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVp(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowVp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps changes that arrive during the
            // view updates for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTeacher = null;
        java.lang.String viewModelTeacherGet = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowVpGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        // Copied once so all branches use the same view model even if setViewModel runs meanwhile.
        com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelDateGet = null;
        int viewModelTopHeightInt0 = 0;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowVp = null;

        // 0xbf is the union of every bit this class sets, so the reads are skipped only when flags
        // are 0.
        if ((dirtyFlags & 0xbfL) != 0) {

            // 0xa1 = 0x80 | 0x20 | 0x1. Example: only the teacher LiveData changes, flags are 0x2,
            // so only the 0xa2 branch reads and only the teacher text is set.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
                // Called even with a null view model so slot 0 stops observing the previous view
                // model's date.
                updateLiveDataRegistration(0, viewModelDate);

                // A null LiveData leaves the string null for setText.
                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateGet = viewModelDate.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.teacher
                    viewModelTeacher = viewModel.getTeacher();
                }
                updateLiveDataRegistration(1, viewModelTeacher);

                if (viewModelTeacher != null) {
                    // read viewModel.teacher.getValue()
                    viewModelTeacherGet = viewModelTeacher.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            // 0xa8 = 0x80 | 0x20 | 0x8.
            if ((dirtyFlags & 0xa8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Below, safeUnbox turns a missing LiveData or a null value into 0, so the top
                // view gets height 0 rather than throwing.
                updateLiveDataRegistration(3, viewModelTopHeight);

                // read safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
            }
            // 0xb0 = 0x80 | 0x20 | 0x10; with no view model, showView receives a null Visible.
            if ((dirtyFlags & 0xb0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showVp
                    viewModelShowVp = viewModel.getShowVp();
                }
                updateLiveDataRegistration(4, viewModelShowVp);

                if (viewModelShowVp != null) {
                    // read viewModel.showVp.getValue()
                    viewModelShowVpGet = viewModelShowVp.getValue();
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDateGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacher, viewModelTeacherGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Height comes from the top-height value, 0 when it is absent.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightInt0);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Visibility follows the Visible value read above, which may be null.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.vp, viewModelShowVpGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.teacher
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.topHeight
        flag 4 (0x10L): viewModel.showVp
        flag 5 (0x20L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
