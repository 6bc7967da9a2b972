/*
 * Concrete binding for the audio download screen. It maps the inflated view tree into the typed
 * fields and watches five LiveData values from the view model: showBtnEdit, countSize, showEdit,
 * btnEdit and deleteText. Clicks from four controls are routed to the event handler's onEvent.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, rereads only the dirty sources and pushes them
 * into the views. All access to mDirtyFlags is under synchronized(this), and one click listener
 * object is kept and reused across passes.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class FragmentDownloadAudioBindingImpl extends FragmentDownloadAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout and the list are located by id, into slots 7 and 8. Slots 0 to 6
        // hold the root and the controls whose tags the constructor clears.
        sViewsWithIds.put(R.id.sr_refresh, 7);
        sViewsWithIds.put(R.id.rc_list, 8);
    }
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public FragmentDownloadAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, covering slot indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observed local fields match LiveData slots 0 to 4 in onFieldChange. View arguments
        // follow the superclass constructor's order, so bindings[0], the root ConstraintLayout, is
        // passed as frameLayout10.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            );
        this.bottomView.setTag(null);
        this.btnAll.setTag(null);
        this.btnAllChosen.setTag(null);
        this.btnEdit.setTag(null);
        this.countSize.setTag(null);
        this.delete.setTag(null);
        this.frameLayout10.setTag(null);
        setRootTag(root);
        // Forces a first full pass. With no view model or event set, text and visibility values
        // are null and the four click targets get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit and appears in every mask executeBindings tests (0xbf,
                // 0xa1 to 0xb0, 0xc0), so the next pass touches every bound view.
                mDirtyFlags = 0x80L;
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
        // Id 5 selects the view model and id 4 the event handler; any other id is ignored and
        // reported with false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioFragment.DownloadEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of each of the five LiveData masks but not of 0xc0. A new view
            // model refreshes every LiveData-driven view and leaves the click listeners as they
            // are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioFragment.DownloadEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x40 is only in 0xc0 and is excluded from 0xbf. Changing the event rebuilds the
            // listeners without rereading any LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 showBtnEdit, 1 countSize, 2
        // showEdit, 3 btnEdit, 4 deleteText. Each handler ORs in the bit with the same number,
        // from 0x1 up to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBtnEdit((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelCountSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowEdit((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnEdit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDeleteText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBtnEdit(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowBtnEdit, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and causes no rebind. The same
        // rule holds in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountSize, int fieldId) {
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
    private boolean onChangeViewModelBtnEdit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeleteText, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during this pass set new bits
            // and trigger another pass rather than being wiped.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowBtnEdit = null;
        java.lang.String viewModelBtnEditGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnEdit = null;
        com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioViewModel viewModel = mViewModel;
        java.lang.String viewModelDeleteTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeleteText = null;
        java.lang.String viewModelCountSizeGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowEdit = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowEditGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowBtnEditGetValue = null;
        OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListenerValue = null;
        com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioFragment.DownloadEvent event = mEvent;

        // Example: a deleteText change alone gives flags 0x10. 0x10 & 0xbf is nonzero, and of the
        // inner masks only 0xb0 matches, so only the delete label is reread and set.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showBtnEdit
                        viewModelShowBtnEdit = viewModel.getShowBtnEdit();
                    }
                    // Registration is refreshed each time this branch runs, so slot 0 observes
                    // whichever LiveData the current view model returns, or none if it is null.
                    updateLiveDataRegistration(0, viewModelShowBtnEdit);


                    if (viewModelShowBtnEdit != null) {
                        // read ViewModel.showBtnEdit.getValue()
                        viewModelShowBtnEditGetValue = viewModelShowBtnEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.countSize
                        viewModelCountSize = viewModel.getCountSize();
                    }
                    updateLiveDataRegistration(1, viewModelCountSize);


                    if (viewModelCountSize != null) {
                        // read ViewModel.countSize.getValue()
                        viewModelCountSizeGetValue = viewModelCountSize.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showEdit
                        viewModelShowEdit = viewModel.getShowEdit();
                    }
                    updateLiveDataRegistration(2, viewModelShowEdit);


                    if (viewModelShowEdit != null) {
                        // read ViewModel.showEdit.getValue()
                        viewModelShowEditGetValue = viewModelShowEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.btnEdit
                        viewModelBtnEdit = viewModel.getBtnEdit();
                    }
                    updateLiveDataRegistration(3, viewModelBtnEdit);


                    if (viewModelBtnEdit != null) {
                        // read ViewModel.btnEdit.getValue()
                        viewModelBtnEditGetValue = viewModelBtnEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.deleteText
                        viewModelDeleteText = viewModel.getDeleteText();
                    }
                    updateLiveDataRegistration(4, viewModelDeleteText);


                    if (viewModelDeleteText != null) {
                        // read ViewModel.deleteText.getValue()
                        viewModelDeleteTextGetValue = viewModelDeleteText.getValue();
                    }
            }
        }

            // When event is null this block is skipped and the listener value stays null, so the
            // views below lose their click listener. Otherwise the kept listener is created on
            // first use and pointed at the current event.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (event != null) {
                        // read event::onEvent
                        mEventOnEventAndroidViewViewOnClickListener = (mEventOnEventAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mEventOnEventAndroidViewViewOnClickListener;
                        mEventOnEventAndroidViewViewOnClickListenerValue = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
                    }
            }
        if ((dirtyFlags & 0xa4L) != 0) {

            // bottomView visibility follows showEdit alone, through the 0xa4 mask.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.bottomView, viewModelShowEditGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // One listener serves all four controls. onEvent receives the clicked view as its
            // argument, which is the only thing distinguishing them.
            this.btnAll.setOnClickListener(mEventOnEventAndroidViewViewOnClickListenerValue);
            this.btnAllChosen.setOnClickListener(mEventOnEventAndroidViewViewOnClickListenerValue);
            this.btnEdit.setOnClickListener(mEventOnEventAndroidViewViewOnClickListenerValue);
            this.delete.setOnClickListener(mEventOnEventAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // btnEdit and countSize share the showBtnEdit visibility, while their texts come from
            // separate LiveData values below.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnEdit, viewModelShowBtnEditGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.countSize, viewModelShowBtnEditGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // btnEdit's text is refreshed independently of its visibility: a btnEdit change (0x8)
            // matches 0xa8 but not 0xa1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEdit, viewModelBtnEditGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countSize, viewModelCountSizeGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delete, viewModelDeleteTextGetValue);
        }
    }
    /**
     * Adapts the event handler to View.OnClickListener by forwarding each click to onEvent.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioFragment.DownloadEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioFragment.DownloadEvent value) {
            this.value = value;
            // Returning null for a null event lets the result go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever setValue last stored; this listener is only registered after
            // setValue returned this, which requires a non-null value at that time.
            value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.showBtnEdit
        flag 1 (0x2L): ViewModel.countSize
        flag 2 (0x4L): ViewModel.showEdit
        flag 3 (0x8L): ViewModel.btnEdit
        flag 4 (0x10L): ViewModel.deleteText
        flag 5 (0x20L): ViewModel
        flag 6 (0x40L): event
        flag 7 (0x80L): null
    flag mapping end*/
}
