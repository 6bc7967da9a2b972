/*
 * Binds the fragment_member_info_chosen views to Java fields and accepts a
 * MemberInfoChosenViewModel, but writes nothing from the model into the views. setViewModel only
 * stores the reference, onFieldChange always returns false and executeBindings just clears
 * mDirtyFlags. The flags still drive hasPendingBindings, which returns true between invalidateAll
 * and the next pass.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class FragmentMemberInfoChosenBindingImpl extends FragmentMemberInfoChosenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both child views need an id lookup; the root ConstraintLayout takes slot 0.
        sViewsWithIds.put(R.id.sr_refresh, 1);
        sViewsWithIds.put(R.id.rc_list, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMemberInfoChosenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMemberInfoChosenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, unlike the member list binding, which watches two.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Uses the same id, 5, as the other bindings here; a model of another type fails the cast.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen.MemberInfoChosenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen.MemberInfoChosenViewModel ViewModel) {
        // Sets no bit and requests no rebind, so calling this leaves hasPendingBindings and the
        // views as they were.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only empties the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
