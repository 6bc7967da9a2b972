/*
 * Keeps the image download screen's views in step with a DownloadImageViewModel and a
 * DownloadEvent handler through bit flags in mDirtyFlags. Each setter sets its variable's bit, and
 * each observed LiveData change sets its slot's bit; each then asks for a rebind. executeBindings
 * snapshots and clears the bits, re-reads only the sources whose mask matches, and then writes
 * visibility, text or click listeners to the matching views. The constructor's invalidateAll
 * leaves only bit 0x80, which every mask contains, so the first pass binds everything.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.activities.download.fragments.images.DownloadImageFragment;
import com.renrador.luoyiwangluo.activities.download.fragments.images.DownloadImageViewModel;
import com.renrador.www.bayimeishu.R;

public class FragmentDownloadImageBindingImpl extends FragmentDownloadImageBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The refresh layout and list are found by id and placed in slots 7 and 8, after the seven
     * tagged views in slots 0–6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_refresh, 7);
        sViewsWithIds.put(R.id.rc_list, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public FragmentDownloadImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array to hold slots 0–8 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 LiveData slots match localFieldId 0–4 in onFieldChange. Here slot 1 becomes btnEdit
        // and slot 2 countSize.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            );
        // Removes the layout tags once mapBindings has matched each view to its slot.
        this.bottomView.setTag(null);
        this.btnAll.setTag(null);
        this.btnAllChosen.setTag(null);
        this.btnEdit.setTag(null);
        this.countSize.setTag(null);
        this.delete.setTag(null);
        // Assigned after super(), since the base constructor does not take the root view as a
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be found later from its root view.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x80 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80, so this one bit rereads every
                // source and rewrites every bound view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending until executeBindings has cleared the flags.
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
            setViewModel((DownloadImageViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((DownloadImageFragment.DownloadEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DownloadImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable DownloadImageFragment.DownloadEvent Event) {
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
     * Marks bit 0x1 only when fieldId is 0, which signals a new LiveData value; mask 0xa1 then
     * redoes edit button and counter visibility.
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
     * Bit 0x2 leads to mask 0xa2 and the counter text.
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
     * Bit 0x4 leads to mask 0xa4 and the bottom bar's visibility.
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
     * Bit 0x8 leads to mask 0xa8 and the edit button's text.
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
     * Bit 0x10 leads to mask 0xb0 and the delete view's text.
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
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets new
        // bits for a later pass instead of being cleared unseen.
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
        com.renrador.luoyiwangluo.activities.download.fragments.images.DownloadImageViewModel viewModel = mViewModel;
        android.view.View.OnClickListener eventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.download.fragments.images.DownloadImageFragment.DownloadEvent event = mEvent;

        // 0xa1 combines full refresh, the view model bit and the showBtnEdit bit. For a
        // showBtnEdit change alone, dirtyFlags is 0x1 and only this and the 0xa1 write block below
        // run.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showBtnEdit
                    viewModelShowBtnEdit = viewModel.getShowBtnEdit();
                }
                // Passing null clears slot 0, so an old or absent view model's LiveData stops
                // causing onFieldChange.
                updateLiveDataRegistration(0, viewModelShowBtnEdit);


                if (viewModelShowBtnEdit != null) {
                    // read viewModel.showBtnEdit.getValue()
                    viewModelShowBtnEditGetValue = viewModelShowBtnEdit.getValue();
                }
        }
        // Runs when the event was set or everything was invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {



                // A null event leaves the listener null, removing click handling from the four
                // views below.
                if (event != null) {
                    // read event::onEvent
                    eventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // A null model, LiveData or value leaves countSizeInt null, and that null is written to
        // the counter.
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
        // Source for the bottom bar's visibility.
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
        // Source for the edit button's text.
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
        // Source for the delete view's text.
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

        // Writes come after all reads, each guarded by the mask of its read, so unchanged views
        // are not touched.
        if ((dirtyFlags & 0xa4L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.bottomView, viewModelShowEditGetValue);
        }

        // One listener serves all four views; the handler gets the clicked view to tell them
        // apart.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.btnAll.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.btnAllChosen.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.btnEdit.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.delete.setOnClickListener(eventAndroidViewViewOnClickListener);
        }
        // The edit button and counter take the same visibility value, so they always show or hide
        // together.
        if ((dirtyFlags & 0xa1L) != 0) {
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
         * The handler that onClick forwards to, replaced on each setValue call.
         */
        private com.renrador.luoyiwangluo.activities.download.fragments.images.DownloadImageFragment.DownloadEvent value;
        /**
         * Returning null for a null event keeps executeBindings from installing a listener with
         * nothing behind it.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.download.fragments.images.DownloadImageFragment.DownloadEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In the flow shown value is non-null here, because this instance is installed only
            // after setValue returned it for a non-null event.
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
