/*
 * Binds the class-creation screen's views to a click-event handler and a view model. It keeps a
 * 64-bit dirty mask that records which inputs have changed. The two setters and the four LiveData
 * change callbacks only set bits in that mask and request a rebind. executeBindings then takes and
 * clears the mask under the object lock. For each group of bits it re-fetches and re-registers the
 * matching LiveData, then pushes text, visibility and one shared click listener onto the tagged
 * views. The constructor calls invalidateAll, so the first pass updates everything.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityClassCreateBindingImpl extends ActivityClassCreateBinding {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Maps views that are located by id rather than by a binding tag to fixed slots 7 to 16 of
        // the bindings array. Slot 0 is the root and slots 1 to 6 are the tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nest, 7);
        viewsWithIds.put(com.renrador.luoyiwangluo.R.id.cd_img, 8);
        viewsWithIds.put(R.id.cover, 9);
        viewsWithIds.put(R.id.input_name, 10);
        viewsWithIds.put(com.renrador.luoyiwangluo.R.id.layout_master, 11);
        viewsWithIds.put(R.id.icon_class_master, 12);
        viewsWithIds.put(R.id.description, 13);
        viewsWithIds.put(R.id.input_description, 14);
        viewsWithIds.put(cn.hzw.doodle.R.id.top, 15);
        viewsWithIds.put(R.id.action_view, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mEventClickListener;

    public ActivityClassCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 covers slots 0 to 16, the highest index being 16 (action_view).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }
    private ActivityClassCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 4 is the number of observable local fields. It matches LiveData slots 0 to 3
        // used by onFieldChange and updateLiveDataRegistration. The view arguments are positional
        // and must follow the parent constructor's parameter order.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The binding tags have served their purpose once mapBindings has placed these views in
        // the array, so they are cleared.
        this.add.setTag(null);
        this.back.setTag(null);
        this.btnAddMaster.setTag(null);
        this.cdIcon.setTag(null);
        this.complete.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txvMasterName.setTag(null);
        // Stores this binding on the root view so that later binding lookups on that view return
        // this instance.
        setRootTag(root);
        // Schedules the first full pass before either variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x40 alone is part of every mask tested in
                // executeBindings (0x50, 0x6f, 0x61, 0x62, 0x64, 0x68), so every block runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones from a LiveData callback, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 are the variable ids for event and viewModel, the same numbers passed to
        // notifyPropertyChanged. Any other id returns false to tell the caller this layout has no
        // such variable.
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity.CCreateEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity.CCreateEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x10 only hits the listener mask 0x50, so a new event rebuilds the click
            // listener without re-reading any LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all four LiveData masks (0x61 to 0x68), so a new view model
            // makes every LiveData be fetched again and its observer moved. The listener block is
            // not affected.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 0 to 3 map to dirty
        // bits 0x1, 0x2, 0x4 and 0x8. Each handler sets its bit only when fieldId is 0 (a
        // whole-value change). It then returns true so that a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChangeClassMaster((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowMasterIcon((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeClassMaster(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChangeClassMaster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMasterIcon(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowMasterIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity.CCreateEvent event = mEvent;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowMasterIconGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowMasterIcon = null;
        java.lang.String viewModelShowNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShowName = null;
        com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateViewModel viewModel = mViewModel;
        android.view.View.OnClickListener eventClickListener = null;
        java.lang.String viewModelAddTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddText = null;
        java.lang.String viewModelChangeClassMasterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChangeClassMaster = null;

        if ((dirtyFlags & 0x50L) != 0) {



                // With a null event the listener stays null, and the later setOnClickListener
                // calls remove click handling from all four views.
                if (event != null) {
                    // read Event::onEvent
                    eventClickListener = (((mEventClickListener == null) ? (mEventClickListener = new OnClickListenerImpl()) : mEventClickListener).setValue(event));
                }
        }
        // Skips all view-model reads when only the event changed, because 0x10 & 0x6f is 0.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: an addText change sets 0x2. It matches 0x6f and 0x62 but not 0x61, 0x64 or
            // 0x68, so only the add view's text is re-read and set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showName
                        viewModelShowName = viewModel.getShowName();
                    }
                    // Called even when viewModel is null. Passing null drops the observer
                    // previously registered in slot 0, so an old view model can no longer mark
                    // this binding dirty.
                    updateLiveDataRegistration(0, viewModelShowName);


                    // getValue can be null before the LiveData is first set. That null reaches
                    // setText below.
                    if (viewModelShowName != null) {
                        // read viewModel.showName.getValue()
                        viewModelShowNameGetValue = viewModelShowName.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addText
                        viewModelAddText = viewModel.getAddText();
                    }
                    updateLiveDataRegistration(1, viewModelAddText);


                    if (viewModelAddText != null) {
                        // read viewModel.addText.getValue()
                        viewModelAddTextGetValue = viewModelAddText.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeClassMaster
                        viewModelChangeClassMaster = viewModel.getChangeClassMaster();
                    }
                    updateLiveDataRegistration(2, viewModelChangeClassMaster);


                    if (viewModelChangeClassMaster != null) {
                        // read viewModel.changeClassMaster.getValue()
                        viewModelChangeClassMasterGetValue = viewModelChangeClassMaster.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMasterIcon
                        viewModelShowMasterIcon = viewModel.getShowMasterIcon();
                    }
                    updateLiveDataRegistration(3, viewModelShowMasterIcon);


                    if (viewModelShowMasterIcon != null) {
                        // read viewModel.showMasterIcon.getValue()
                        viewModelShowMasterIconGetValue = viewModelShowMasterIcon.getValue();
                    }
            }
        }
        // The four views share one listener instance. Each click passes the clicked view to
        // CCreateEvent.onEvent.
        if ((dirtyFlags & 0x50L) != 0) {

            this.add.setOnClickListener(eventClickListener);
            this.back.setOnClickListener(eventClickListener);
            this.btnAddMaster.setOnClickListener(eventClickListener);
            this.complete.setOnClickListener(eventClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.add, viewModelAddTextGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddMaster, viewModelChangeClassMasterGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // When the view model or its value is null, showView receives a null Visible.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.cdIcon, viewModelShowMasterIconGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Uses the same 0x61 mask as the showName read above, so the text is only set on
            // passes where the value was fetched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvMasterName, viewModelShowNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity.CCreateEvent value;
        /**
         * A single instance is reused across passes and re-pointed at the current event. Returning
         * null for a null event makes the caller get a null listener rather than one that would
         * call through null.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity.CCreateEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // value is non-null whenever this listener is attached, because setValue returns
                // null instead of this for a null event.
                this.value.onEvent(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showName
        flag 1 (0x2L): viewModel.addText
        flag 2 (0x4L): viewModel.changeClassMaster
        flag 3 (0x8L): viewModel.showMasterIcon
        flag 4 (0x10L): event
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
