/*
 * Keeps the image download screen's views in step with a DownloadImageViewModel and a
 * DownloadEvent handler. Setting either variable, or a change in one of five observed LiveData
 * fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes a snapshot
 * of those bits, clears them, and refreshes only the views whose mask matches. The view model
 * supplies visibility values for the bottom bar, edit button and counter, plus the edit, counter
 * and delete texts. The event is wrapped in one cached click listener shared by four views, and
 * the constructor's invalidateAll makes the first pass apply every binding.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.activities.download.fragments.courses.DownloadCourseFragment;
import com.renrador.luoyiwangluo.activities.download.fragments.courses.DownloadCourseViewModel;
import com.renrador.www.bayimeishu.R;

public class FragmentDownloadCourseBindingImpl extends FragmentDownloadCourseBinding {

    /**
     * There are no included layouts to map, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have ids but no bound expression to fixed slots 7 and 8 of the
     * bindings array, after slots 0–6 taken by tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_refresh, 7);
        sViewsWithIds.put(R.id.rc_list, 8);
    }
    /**
     * Created lazily in executeBindings and then reused on every later pass, holding whatever
     * event was set most recently.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public FragmentDownloadCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array: slots 0–8, exactly the indices the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observation slots, matching localFieldId 0–4 in
        // onFieldChange and updateLiveDataRegistration. Slot 0 is the root ConstraintLayout, kept
        // as frameLayout10; slot 2 becomes btnEdit and slot 1 countSize.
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
        // Clears the tags mapBindings used to find these views in the layout.
        this.bottomView.setTag(null);
        this.btnAll.setTag(null);
        this.btnAllChosen.setTag(null);
        this.btnEdit.setTag(null);
        this.countSize.setTag(null);
        this.delete.setTag(null);
        this.frameLayout10.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single 0x80 bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (5 == variableId) {
            setViewModel((DownloadCourseViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((DownloadCourseFragment.DownloadEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DownloadCourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable DownloadCourseFragment.DownloadEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only fieldId 0, a change of the LiveData's value, marks bit 0x1, which mask 0xa1 picks up to
     * redo the edit button and counter visibility; other field ids return false.
     */
    private boolean onChangeViewModelShowBtnEdit(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowBtnEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is read by mask 0xa2, which only resets the counter text.
     */
    private boolean onChangeViewModelCountSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is read by mask 0xa4, which only resets the bottom bar's visibility.
     */
    private boolean onChangeViewModelShowEdit(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0xa8 for the edit button's text.
     */
    private boolean onChangeViewModelBtnEdit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0xb0 for the delete view's text.
     */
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
        // Copying and clearing under the lock means a change arriving while views are updated sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countSizeInt = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowBtnEdit = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowBtnEditGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowEdit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeleteText = null;
        java.lang.String btnEditGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountSize = null;
        java.lang.String deleteTextGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowEditGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnEdit = null;
        com.renrador.luoyiwangluo.activities.download.fragments.courses.DownloadCourseViewModel viewModel = mViewModel;
        android.view.View.OnClickListener eventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.download.fragments.courses.DownloadCourseFragment.DownloadEvent event = mEvent;

        // 0xa1 = 0x80 | 0x20 | 0x1: runs on full invalidate, a new view model, or a showBtnEdit
        // change. A lone setEvent gives 0x40, and 0x40 & 0xa1 = 0, so this block is skipped.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showBtnEdit
                    viewModelShowBtnEdit = viewModel.getShowBtnEdit();
                }
                // Called even with null: that clears slot 0, so a removed or replaced view model's
                // LiveData no longer reaches onFieldChange.
                updateLiveDataRegistration(0, viewModelShowBtnEdit);


                if (viewModelShowBtnEdit != null) {
                    // read viewModel.showBtnEdit.getValue()
                    viewModelShowBtnEditGetValue = viewModelShowBtnEdit.getValue();
                }
        }
        // 0xc0 = 0x80 | 0x40: runs on full refresh or a new event only.
        if ((dirtyFlags & 0xc0L) != 0) {



                // With a null event the listener stays null, so the four views below lose their
                // click handler.
                if (event != null) {
                    // read event::onEvent
                    eventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // countSizeInt stays null if the model, its LiveData, or its value is null, and that null
        // is what the counter is given.
        if ((dirtyFlags & 0xa2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.countSize
                    viewModelCountSize = viewModel.getCountSize();
                }
                updateLiveDataRegistration(1, viewModelCountSize);


                if (viewModelCountSize != null) {
                    // read viewModel.countSize.getValue()
                    countSizeInt = viewModelCountSize.getValue();
                }
        }
        // This mask drives the bottom bar's visibility, read from showEdit.
        if ((dirtyFlags & 0xa4L) != 0) {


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
        // Reads the edit button's text from btnEdit.
        if ((dirtyFlags & 0xa8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.btnEdit
                    viewModelBtnEdit = viewModel.getBtnEdit();
                }
                updateLiveDataRegistration(3, viewModelBtnEdit);


                if (viewModelBtnEdit != null) {
                    // read viewModel.btnEdit.getValue()
                    btnEditGetValue = viewModelBtnEdit.getValue();
                }
        }
        // Reads the delete view's text from deleteText.
        if ((dirtyFlags & 0xb0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deleteText
                    viewModelDeleteText = viewModel.getDeleteText();
                }
                updateLiveDataRegistration(4, viewModelDeleteText);


                if (viewModelDeleteText != null) {
                    // read viewModel.deleteText.getValue()
                    deleteTextGetValue = viewModelDeleteText.getValue();
                }
        }

        // All reads finish before any view is written, and each write is guarded by the same mask
        // as its read, so a view is touched only when its source changed.
        if ((dirtyFlags & 0xa4L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.bottomView, viewModelShowEditGetValue);
        }

        // The one listener instance is shared; its handler receives the clicked view to tell the
        // four apart.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.btnAll.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.btnAllChosen.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.btnEdit.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.delete.setOnClickListener(eventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The edit button and counter share one visibility value and always show or hide
            // together.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnEdit, viewModelShowBtnEditGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.countSize, viewModelShowBtnEditGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEdit, btnEditGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countSize, countSizeInt);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delete, deleteTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event onClick forwards to; replaced by each setValue call.
         */
        private com.renrador.luoyiwangluo.activities.download.fragments.courses.DownloadCourseFragment.DownloadEvent value;
        /**
         * Returns null for a null event, so executeBindings installs no listener instead of one
         * holding nothing.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.download.fragments.courses.DownloadCourseFragment.DownloadEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here in the flow shown, since executeBindings only installs this
            // instance after setValue received a non-null event.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBtnEdit
        flag 1 (0x2L): viewModel.countSize
        flag 2 (0x4L): viewModel.showEdit
        flag 3 (0x8L): viewModel.btnEdit
        flag 4 (0x10L): viewModel.deleteText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): event
        flag 7 (0x80L): null
    flag mapping end*/
}
