/*
 * Implements the document reader binding by mapping the inflated views into the base class fields
 * and observing four LiveData values from the view model: title, topHeight, showDoubleMore and
 * showDoubleBtn. Each observed value and each variable owns one bit in mDirtyFlags, and bit 0x40
 * means refresh everything. Setters and LiveData callbacks only set bits and request a rebind.
 * executeBindings snapshots and clears the bits, re-reads only the LiveData whose masks match, and
 * then updates the title text, the top height, the visibility of btnMore and doubleBtn, and one
 * shared click listener.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeResourceReader;

public class ActivityOfficeResourceReaderBindingImpl extends ActivityOfficeResourceReaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 7 to 9 hold the views found by id; slots 0 to 6 are tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action, 7);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.web_content, 8);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.progress, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The title text view, bound from the model's title; the base class exposes no field for it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // variables
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityOfficeResourceReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 10 views into an array indexed by tag or by the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOfficeResourceReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // LiveData slots 0 to 3 are title, topHeight, showDoubleMore and showDoubleBtn, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renrador.selfview.WebProgress) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clears the binding tags on the tagged views after mapping; action, webContent and
        // progress were found by id and keep theirs.
        this.back.setTag(null);
        this.btnExit.setTag(null);
        this.btnMore.setTag(null);
        this.doubleBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so the first pass updates all
                // bound views.
                mDirtyFlags = 0x40L;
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
        // Ids 5 and 4 are the variable ids for viewModel and event; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeReaderViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeResourceReader.ReadEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeReaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x51, 0x52, 0x54 and 0x58, so a new model re-reads and
            // re-registers all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeResourceReader.ReadEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x60, so changing the handler touches nothing but the
            // click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which LiveData fired; each handler sets that value's own bit, from
        // 0x1 up to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowDoubleMore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDoubleBtn((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Field id 0 means the value changed; returning true schedules a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowDoubleMore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowDoubleMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowDoubleBtn(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowDoubleBtn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes during this pass set fresh
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int viewModelTopHeightGet = 0;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowDoubleMore = null;
        com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeReaderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeResourceReader.ReadEvent event = mEvent;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowDoubleMoreGet = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowDoubleBtnGet = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowDoubleBtn = null;

        // Mask 0x5f covers the four LiveData bits, the view-model bit and the full refresh; only
        // the event bit 0x20 skips it.
        if ((dirtyFlags & 0x5fL) != 0) {


            // E.g. a new title value gives flags 0x1: 0x1 & 0x51 is non-zero, while 0x1 & 0x52,
            // 0x54, 0x58 and 0x60 are all 0, so only the title text is rewritten.
            if ((dirtyFlags & 0x51L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering null when there is no model removes the observer from any
                    // earlier title LiveData.
                    updateLiveDataRegistration(0, viewModelTitle);


                    // If there is no model or no value, the title stays null and is passed to
                    // setText as null.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    // read (viewModel.topHeight).getValue()
                    viewModelTopHeightGet = safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
            }
            if ((dirtyFlags & 0x54L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showDoubleMore
                        viewModelShowDoubleMore = viewModel.getShowDoubleMore();
                    }
                    updateLiveDataRegistration(2, viewModelShowDoubleMore);


                    // A missing value is handed to showView as null.
                    if (viewModelShowDoubleMore != null) {
                        // read viewModel.showDoubleMore.getValue()
                        viewModelShowDoubleMoreGet = viewModelShowDoubleMore.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showDoubleBtn
                        viewModelShowDoubleBtn = viewModel.getShowDoubleBtn();
                    }
                    updateLiveDataRegistration(3, viewModelShowDoubleBtn);


                    if (viewModelShowDoubleBtn != null) {
                        // read viewModel.showDoubleBtn.getValue()
                        viewModelShowDoubleBtnGet = viewModelShowDoubleBtn.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // The listener object is created once and reused; a null event leaves the local
                // null, which clears the listeners below.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The three buttons share one listener, so the handler receives the clicked view to
            // tell them apart; doubleBtn gets no listener here.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnExit.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnMore.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // btnMore takes its visibility from showDoubleMore, while its click goes through the
            // shared listener.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnMore, viewModelShowDoubleMoreGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.doubleBtn, viewModelShowDoubleBtnGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The standard text adapter compares against the current text and only sets it when
            // the value differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The top view's height follows topHeight, 0 when unavailable.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OfficeResourceReader.ReadEvent value;
        /**
         * Returns null for a null handler, so the buttons get no listener rather than one with
         * nothing behind it.
         */
        public OnClickListenerImpl setValue(OfficeResourceReader.ReadEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view straight to the handler stored by setValue.
            value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel.showDoubleMore
        flag 3 (0x8L): viewModel.showDoubleBtn
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): event
        flag 6 (0x40L): null
    flag mapping end*/
}
