/*
 * Connects the homework layout's views to a MyHomeworkViewModel and a MyHomeworkEvent, and records
 * in one bit mask what needs redrawing. Setting either variable, or a change in any of four
 * observed LiveData values, sets a bit and asks for a rebind. executeBindings later takes and
 * clears the mask, re-reads only the affected values and pushes them into the views. The view
 * model controls the visibility of an image container and of an empty-state text view, that text
 * itself, and the height of a top view; the event receives clicks on the back button. Every read
 * and write of the mask happens while holding this object's lock.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityMyHomeworkBindingImpl extends ActivityMyHomeworkBinding {

    /**
     * There are no included layouts, so this stays null and mapBindings resolves only the tagged
     * views and the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry no binding expression are found by id and placed after the tagged ones,
        // at slots 5 to 8 of the bindings array. That is why the constructor reads those indices
        // for actionView, srRefresh, rcListHomework and vpImg.
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(R.id.sr_refresh, 6);
        sViewsWithIds.put(R.id.rc_list_homework, 7);
        sViewsWithIds.put(R.id.vp_img, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container whose visibility follows showImages; it is private because no public field exposes
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /**
     * Sizes the bindings array at 9: slots 0 to 4 hold the root and the four views written by
     * expressions, and slots 5 to 8 hold the id-only views.
     */
    public ActivityMyHomeworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of LiveData slots, matching the indices 0 to 3 used by
     * updateLiveDataRegistration and onFieldChange.
     */
    private ActivityMyHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[8]
            );
        // Clears the tags that mapBindings used to find the expression views, so they no longer
        // mark binding slots.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.none.setTag(null);
        this.top.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view later. This runs
        // after every field is set, because invalidateAll next schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with only the all-values bit 0x40. Every branch test in executeBindings
     * includes that bit (0x5f, 0x51, 0x52, 0x54, 0x58, 0x60), so the next pass recomputes every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones start value held before the
     * constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id: 5 for the view model and 4 for the event. Any other id
     * leaves the binding untouched and returns false, telling the caller the variable is not part
     * of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkActivity.MyHomeworkEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is included in every view-model test in executeBindings, so all four LiveData are
     * looked up again on the new object. Since 0x10 & 0x60 is 0, the back-button listener is not
     * rebuilt. A null view model is allowed; its values then read as null.
     */
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x20 only reaches the 0x60 tests, so changing the event rewires the back button and
     * leaves the views driven by the view model as they are.
     */
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkActivity.MyHomeworkEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId changes. Slot numbers follow the
     * updateLiveDataRegistration calls; for example, slot 1 is topHeight. An unknown slot returns
     * false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNone((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1 and returns true, which lets the
     * base class schedule a rebind. Other ids are ignored. The three handlers below follow the
     * same pattern on bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelShowNone(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowNone, int fieldId) {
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
    private boolean onChangeViewModelNoneText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoneText, int fieldId) {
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
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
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
        // Takes a snapshot of the mask and zeroes it under the lock. A change that arrives while
        // the views are being updated then sets fresh bits and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowNone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoneText = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowNoneGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesGetValue = null;
        java.lang.String viewModelNoneTextGetValue = null;
        java.lang.Integer viewModelTopHeightGetValue = null;
        // Reads the fields once into locals, so the whole pass uses one view model and one event
        // even if a setter is called meanwhile.
        com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;
        int javaLangIntegerViewModelTopHeightGetValueViewModelTopHeightGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkActivity.MyHomeworkEvent event = mEvent;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;

        // 0x5f is the union of the four LiveData bits, the view model bit and the all-values bit;
        // a pass caused only by the event skips every view-model lookup.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: when showNone changes, bit 0x1 is set. 0x1 & 0x51 is non-zero while 0x1 &
            // 0x52, 0x54 and 0x58 are all zero, so only this block and its showView call run.
            if ((dirtyFlags & 0x51L) != 0) {
                    // read viewModel != null ? viewModel.getShowNone() : null
                    viewModelShowNone = (viewModel != null) ? viewModel.getShowNone() : null;

                    // Re-registering slot 0 moves the observer to the current LiveData, or drops
                    // it when the view model is null, so later changes reach onFieldChange with
                    // localFieldId 0.
                    updateLiveDataRegistration(0, viewModelShowNone);


                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelShowNone != null) {
                            // read viewModel.showNone.getValue()
                            viewModelShowNoneGetValue = viewModelShowNone.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    // read viewModel != null ? viewModel.getNoneText() : null
                    viewModelNoneText = (viewModel != null) ? viewModel.getNoneText() : null;

                    updateLiveDataRegistration(2, viewModelNoneText);


                if((dirtyFlags & 0x54L) != 0) {
                    if(viewModelNoneText != null) {
                            // read viewModel.noneText.getValue()
                            viewModelNoneTextGetValue = viewModelNoneText.getValue();
                    }
                }
            }
            // If the view model, its topHeight or the current value is null, safeUnbox turns the
            // missing Integer into 0. The top view then gets height 0 instead of failing on
            // unboxing.
            if ((dirtyFlags & 0x52L) != 0) {
                    // read viewModel != null ? viewModel.getTopHeight() : null
                    viewModelTopHeight = (viewModel != null) ? viewModel.getTopHeight() : null;

                    updateLiveDataRegistration(1, viewModelTopHeight);


                if((dirtyFlags & 0x52L) != 0) {
                    if(viewModelTopHeight != null) {
                            // read viewModel.topHeight.getValue()
                            viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                    javaLangIntegerViewModelTopHeightGetValueViewModelTopHeightGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
            // The showImages value read here drives the visibility of the image container held in
            // mboundView4.
            if ((dirtyFlags & 0x58L) != 0) {
                    // read viewModel != null ? viewModel.getShowImages() : null
                    viewModelShowImages = (viewModel != null) ? viewModel.getShowImages() : null;

                    updateLiveDataRegistration(3, viewModelShowImages);


                if((dirtyFlags & 0x58L) != 0) {
                    if(viewModelShowImages != null) {
                            // read viewModel.showImages.getValue()
                            viewModelShowImagesGetValue = viewModelShowImages.getValue();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // setValue returns null for a null event, so a cleared event leaves the listener
            // variable null and the back button loses its click handler. One listener object is
            // reused across event changes.
            if (event != null) {
                    // read (event)::onEvent
                    eventOnEventAndroidViewViewOnClickListener = ((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // View updates run after all reads, each gated by the same mask as its read, so a value is
        // only pushed when its input changed or everything was invalidated.
        if ((dirtyFlags & 0x58L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView4, viewModelShowImagesGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.none, viewModelShowNoneGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The none view takes its visibility from showNone and its text from noneText;
            // separate bits let either change without redoing the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.none, viewModelNoneTextGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Receives the unboxed height, which is 0 when no value is present.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, javaLangIntegerViewModelTopHeightGetValueViewModelTopHeightGetValueInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event behind this listener, replaced in place by setValue rather than by creating a
         * new listener.
         */
        private com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkActivity.MyHomeworkEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkActivity.MyHomeworkEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this listener is only attached after setValue
            // returned it, which happens only for a non-null event.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNone
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel.noneText
        flag 3 (0x8L): viewModel.showImages
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): event
        flag 6 (0x40L): null
    flag mapping end*/
}
