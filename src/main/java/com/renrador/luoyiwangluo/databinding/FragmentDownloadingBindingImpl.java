/*
 * Keeps the views of the downloading screen's layout in step with a DownloadingViewModel and a
 * DownloadingEvent. Setting either variable, or a change in one of six LiveData values of the view
 * model, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings then takes and clears
 * those bits, re-reads only the LiveData whose bits are set, and pushes visibility and text into
 * the bound views. One OnClickListenerImpl is shared by five buttons and forwards each click to
 * the event. Every access to mDirtyFlags in the methods is synchronized on the instance, since
 * observers can set bits while a pass runs.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.www.bayimeishu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentDownloadingBindingImpl extends FragmentDownloadingBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: the refresh layout goes to slot
        // 8 and the list to slot 9 of the bindings array, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_refresh, 8);
        sViewsWithIds.put(R.id.rc_list, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    private OnClickListenerImpl mEventClickListenerAndroidViewViewOnClickListener;

    /**
     * Allocates a 10-slot array so mapBindings can place every bound view at its index, 0 to 9,
     * before the private constructor reads them.
     */
    public FragmentDownloadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 as the count of observed local fields, one per LiveData slot 0 to 5 used by
     * updateLiveDataRegistration and onFieldChange. Each cast must agree with the view mapped to
     * that slot, or construction fails with ClassCastException.
     */
    private FragmentDownloadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[8]
            );
        // mapBindings has already located these views, so their tags are cleared.
        this.bottomView.setTag(null);
        this.btnAll.setTag(null);
        this.btnAllChosen.setTag(null);
        this.btnAllControl.setTag(null);
        this.btnEdit.setTag(null);
        this.delete.setTag(null);
        this.frameLayout11.setTag(null);
        // The image at slot 2 has no public field in the base class, so it is held here; its
        // visibility follows showAll in executeBindings.
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root view with this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer, replacing its all-ones value with the
        // single invalidate-all bit and scheduling the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, flag 8; every mask tested in executeBindings includes this bit, so
                // the next pass re-reads and re-applies everything.
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, counts as a
            // pending bind until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 4 goes to setEvent and 5 to setViewModel. Any other id returns
     * false, telling the caller this layout does not declare it. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingFragment.DownloadingEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the event, marks flag 6 (0x40), tells property observers of id 4 and requests a
     * rebind. Example: with only 0x40 set, the test against 0x1bf fails, so no LiveData is re-read
     * and only the listener block runs.
     */
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingFragment.DownloadingEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks flag 7 (0x80). Every LiveData mask includes 0x80, so a new
     * view model makes the next pass re-read all six LiveData and move each observer registration
     * to the new object, or drop it when the view model is null.
     */
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. A true result means a
        // dirty bit was set and the base class should rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBtnEdit((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnAllControl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowEdit((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowAll((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelBtnEdit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDeleteText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBtnEdit(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowBtnEdit, int fieldId) {
        // fieldId 0 stands for a change of the whole LiveData value; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which only the 0x182 test picks up.
     */
    private boolean onChangeViewModelBtnAllControl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnAllControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEdit(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAll(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEdit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeleteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null; when the view model or one of its LiveData is null, the
        // views are bound with null.
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowBtnEdit = null;
        com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingFragment.DownloadingEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnAllControl = null;
        java.lang.String viewModelBtnAllControlGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowEdit = null;
        android.view.View.OnClickListener eventClickListenerAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowAll = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnEdit = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowAllGetValue = null;
        java.lang.String viewModelBtnEditGetValue = null;
        java.lang.String viewModelDeleteTextGetValue = null;
        com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowEditGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowBtnEditGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeleteText = null;

        // Example: after setEvent alone the flags are 0x40, and 0x40 & 0x140 is nonzero, so the
        // listener is rebuilt; with a null event it stays null.
        if ((dirtyFlags & 0x140L) != 0) {

                if (event != null) {
                    // the listener is reused and only handed out while an event is set
                    eventClickListenerAndroidViewViewOnClickListener = (((mEventClickListenerAndroidViewViewOnClickListener == null) ? (mEventClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventClickListenerAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // 0x1bf covers every bit except the event bit 0x40, so this block is skipped when only the
        // event changed.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 means invalidate all, a new view model, or a showBtnEdit change. Example: a
            // showAll change sets only 0x8, so this test fails and btnEdit keeps its current
            // visibility.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBtnEdit
                        viewModelShowBtnEdit = viewModel.getShowBtnEdit();
                    }
                    // Called even with a null LiveData, so the observer on a former object is
                    // removed; slot 0 must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewModelShowBtnEdit);


                    if (viewModelShowBtnEdit != null) {
                        // read viewModel.showBtnEdit.getValue()
                        viewModelShowBtnEditGetValue = viewModelShowBtnEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnAllControl
                        viewModelBtnAllControl = viewModel.getBtnAllControl();
                    }
                    updateLiveDataRegistration(1, viewModelBtnAllControl);


                    if (viewModelBtnAllControl != null) {
                        // read viewModel.btnAllControl.getValue()
                        viewModelBtnAllControlGetValue = viewModelBtnAllControl.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEdit
                        viewModelShowEdit = viewModel.getShowEdit();
                    }
                    updateLiveDataRegistration(2, viewModelShowEdit);


                    if (viewModelShowEdit != null) {
                        // read viewModel.showEdit.getValue()
                        viewModelShowEditGetValue = viewModelShowEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAll
                        viewModelShowAll = viewModel.getShowAll();
                    }
                    updateLiveDataRegistration(3, viewModelShowAll);


                    if (viewModelShowAll != null) {
                        // read viewModel.showAll.getValue()
                        viewModelShowAllGetValue = viewModelShowAll.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnEdit
                        viewModelBtnEdit = viewModel.getBtnEdit();
                    }
                    updateLiveDataRegistration(4, viewModelBtnEdit);


                    if (viewModelBtnEdit != null) {
                        // read viewModel.btnEdit.getValue()
                        viewModelBtnEditGetValue = viewModelBtnEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteText
                        viewModelDeleteText = viewModel.getDeleteText();
                    }
                    updateLiveDataRegistration(5, viewModelDeleteText);


                    if (viewModelDeleteText != null) {
                        // read viewModel.deleteText.getValue()
                        viewModelDeleteTextGetValue = viewModelDeleteText.getValue();
                    }
            }
        }
        // The bottom bar's visibility follows showEdit.
        if ((dirtyFlags & 0x184L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.bottomView, viewModelShowEditGetValue);
        }
        // The same listener, or null, goes to all five clickable views, so a null event removes
        // their click handling together.
        if ((dirtyFlags & 0x140L) != 0) {

            this.btnAll.setOnClickListener(eventClickListenerAndroidViewViewOnClickListener);
            this.btnAllChosen.setOnClickListener(eventClickListenerAndroidViewViewOnClickListener);
            this.btnAllControl.setOnClickListener(eventClickListenerAndroidViewViewOnClickListener);
            this.btnEdit.setOnClickListener(eventClickListenerAndroidViewViewOnClickListener);
            this.delete.setOnClickListener(eventClickListenerAndroidViewViewOnClickListener);
        }
        // btnAllControl and the image in slot 2 share the showAll visibility.
        if ((dirtyFlags & 0x188L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnAllControl, viewModelShowAllGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView2, viewModelShowAllGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAllControl, viewModelBtnAllControlGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnEdit, viewModelShowBtnEditGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEdit, viewModelBtnEditGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delete, viewModelDeleteTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The single event that every click is forwarded to; each setValue call replaces it.
         */
        private com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingFragment.DownloadingEvent value;
        /**
         * A null result keeps onClick, which calls value.onEvent without a null check, from being
         * attached while no event is held.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingFragment.DownloadingEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged; since all five buttons share one
            // value, it is the only way onEvent learns which button was pressed.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBtnEdit
        flag 1 (0x2L): viewModel.btnAllControl
        flag 2 (0x4L): viewModel.showEdit
        flag 3 (0x8L): viewModel.showAll
        flag 4 (0x10L): viewModel.btnEdit
        flag 5 (0x20L): viewModel.deleteText
        flag 6 (0x40L): event
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
