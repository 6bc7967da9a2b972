/*
 * Keeps the views of a drawing-board screen in step with a view model's LiveData values and sends
 * their clicks to one event handler. Construction collects the layout's views into a 29-slot
 * array, hands most of them to the parent binding, clears their tags and marks everything dirty.
 * The event and view-model setters, and the change callbacks from observed LiveData, each OR one
 * bit into a shared 64-bit dirty mask under the instance lock and ask for a rebind.
 * executeBindings then takes and clears that mask, re-reads only the values whose bits are set,
 * re-registers observers on the LiveData it read, and pushes the results to the views through
 * helper adapters. Bit 19 (full invalidation) is in every block's test mask, and bit 18 (view
 * model replaced) is in every view-model mask, so either one refreshes all view-model values.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

/**
 * Fields used below such as cancel, top, mEvent and mViewModel are not declared here and are
 * inherited from ActivityMainBoradBinding, which receives the views through the private
 * constructor.
 */
public class ActivityMainBoradBindingImpl extends ActivityMainBoradBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag; each id maps to the array slot where mapBindings
     * stores that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 25 to 28 follow the tagged views in slots 0 to 24, so the highest slot used is 28
        // and the array of 29 passed in the public constructor holds all of them.
        sViewsWithIds.put(R.id.comment_doodle_container, 25);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.div_top, 26);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.div_next, 27);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.div_previous, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views in slots 0, 15, 3 and 8 have no field in the parent, so they are kept here to
     * receive updates in executeBindings; slot 0 is the root ConstraintLayout.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // variables
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /**
     * Public entry point: finds the views under root and stores them into a 29-element array, then
     * delegates to the private constructor that unpacks that array.
     */
    public ActivityMainBoradBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 must exceed the highest slot index read, 28; a smaller size would make the
        // cast of bindings[28] fail with an index error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and assigns each entry to its field, so the slot numbers here, in
     * sViewsWithIds and in the layout must agree.
     */
    private ActivityMainBoradBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of LiveData observer slots, matching localFieldId 0 to 16 in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration; each entry is
        // cast to the exact widget type the parent expects, so a changed widget type in the layout
        // throws ClassCastException here.
        super(bindingComponent, root, 17
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.renrador.selfview.DoodlePanSizeImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags removes the markers that mapBindings read to find these views; the
        // four views found by id in slots 25 to 28 are not cleared.
        this.cancel.setTag(null);
        this.changeImage.setTag(null);
        this.commentIconBackward.setTag(null);
        this.commentIconColor.setTag(null);
        this.commentIconErase.setTag(null);
        this.commentIconForward.setTag(null);
        this.commentIconRecord.setTag(null);
        this.commentIconSelect.setTag(null);
        this.commentIconSize.setTag(null);
        this.commentIconType.setTag(null);
        this.innerEdit.setTag(null);
        this.itemDelete.setTag(null);
        // The root layout is kept so its tag can be cleared like the others before setRootTag
        // marks it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.screenImg.setTag(null);
        this.showAll.setTag(null);
        this.snapshot.setTag(null);
        this.startRecord.setTag(null);
        this.toBottom.setTag(null);
        this.toNext.setTag(null);
        this.toPrevious.setTag(null);
        this.toTop.setTag(null);
        this.top.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets only bit 19 and schedules the first executeBindings, which then reads the event and
        // every view-model value.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 19 rather than OR-ing it in, which also overwrites the
     * all-ones initial value of mDirtyFlags; since 0x80000 is in every test mask, the next pass
     * redoes everything. Example: 0x80000 & 0xc1000 = 0x80000, nonzero, so paintSize is re-read.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the setters, the change handlers and executeBindings
        // all read or write.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a setter or change callback and the next
     * executeBindings, which clears the mask at its start.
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
     * Accepts a variable by numeric id: 4 sets the event and 5 sets the view model, and the cast
     * throws ClassCastException if the object has the wrong type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity.BoradEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.minBorad.MainBoradViewModel) variable);
        }
        else {
            // Any other id is rejected by returning false, and no field or dirty bit changes.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the click handler, marks bit 17 and requests a rebind; null is allowed and leads to
     * the click listeners being removed on the next pass.
     */
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity.BoradEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Property id 4 is the same id setVariable uses for the event, so listeners to this
        // binding see which variable changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Replacing the view model sets bit 18, which is in every view-model mask, so all 17 LiveData
     * values are read from the new model and their observer slots are moved to it.
     */
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.minBorad.MainBoradViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Property id 5 matches the view-model branch in setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, so each case here must match the slot used for the same property
     * in executeBindings. An id outside 0 to 16 returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimesRecording((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowAllImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelForwardAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelVisableIt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEraseColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelColorColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelShowStartRecord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTypeImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelPlayingIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelShowEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelPaintSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelShowTypeInner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelTypeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelShowEraseInner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelBackAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below has the same rule: only fieldId 0 (the whole value changed) ORs in its
     * own bit, equal to 1 shifted left by the slot number, and returns true so a rebind is
     * requested; any other fieldId returns false.
     */
    private boolean onChangeViewModelTimesRecording(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimesRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAllImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowAllImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForwardAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelForwardAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives the visibility of eleven views at once, the toolbar icons plus cancel,
     * changeImage and snapshot.
     */
    private boolean onChangeViewModelVisableIt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisableIt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEraseColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEraseColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelColorColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) updates three views, two with the inverted value and one with the raw value.
     */
    private boolean onChangeViewModelShowStartRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowStartRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTypeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayingIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayingIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaintSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPaintSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTypeInner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowTypeInner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTypeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEraseInner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowEraseInner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) is the highest LiveData bit; its test mask 0xd0000 is 0x10000 plus bits 18
     * and 19.
     */
    private boolean onChangeViewModelBackAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelBackAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes: every read block and the matching view update test the same mask,
     * so a view is touched only when its source bit, bit 18 or bit 19 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives during the
        // rest of this pass sets bits in the cleared mask and causes another pass, so no update is
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both variables to locals so the whole pass works with one event and one view
        // model even if a setter runs meanwhile.
        com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity.BoradEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.minBorad.MainBoradViewModel viewModel = mViewModel;
        // Every local starts at null, 0, 0.0F or false; a block that does not run leaves its
        // defaults, and the view update that would use them is skipped because it tests the same
        // mask.
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimesRecording = null;
        java.lang.String viewModelTimesRecordingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowAllImage = null;
        java.lang.Integer viewModelShowAllImageGetValue1 = null;
        int viewModelShowAllImageGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelForwardAlpha = null;
        java.lang.Float viewModelForwardAlphaGetValue1 = null;
        float viewModelForwardAlphaGetValue = 0.0F;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectColor = null;
        java.lang.Integer viewModelSelectColorGetValue1 = null;
        int viewModelSelectColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisableIt = null;
        java.lang.Boolean viewModelVisableItGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEraseColor = null;
        java.lang.Integer viewModelEraseColorGetValue1 = null;
        int viewModelEraseColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelColorColor = null;
        java.lang.Integer viewModelColorColorGetValue1 = null;
        int viewModelColorColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowStartRecord = null;
        java.lang.Boolean viewModelShowStartRecordGetValue = null;
        boolean showStartRecordGetValueNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTypeImage = null;
        java.lang.Integer viewModelTypeImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPlayingIcon = null;
        java.lang.Integer viewModelPlayingIconGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        java.lang.Integer viewModelTopHeightGetValue1 = null;
        int viewModelTopHeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowEdit = null;
        java.lang.Boolean viewModelShowEditGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPaintSize = null;
        java.lang.Integer viewModelPaintSizeGetValue1 = null;
        int viewModelPaintSizeGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowTypeInner = null;
        java.lang.Boolean viewModelShowTypeInnerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTypeColor = null;
        java.lang.Integer viewModelTypeColorGetValue1 = null;
        int viewModelTypeColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowEraseInner = null;
        java.lang.Boolean viewModelShowEraseInnerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelBackAlpha = null;
        java.lang.Float viewModelBackAlphaGetValue1 = null;
        float viewModelBackAlphaGetValue = 0.0F;

        // 0xa0000 is bit 17 (event) plus bit 19 (invalidate all); replacing the view model alone
        // does not rebuild the click listeners.
        if ((dirtyFlags & 0xa0000L) != 0) {



                // One listener object is created once and reused; setValue returns null for a null
                // event, so with no event the views get a null listener rather than a handler with
                // nothing to call.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // 0xdffff covers bits 0 to 16, 18 and 19, everything except the event bit. Example:
        // setEvent alone gives 0x20000 & 0xdffff = 0, so no LiveData is read or re-registered.
        if ((dirtyFlags & 0xdffffL) != 0) {


                // Each block tests its own bit plus 0xc0000 (bits 18 and 19). Example: a
                // timesRecording change gives 0x1; 0x1 & 0xc0001 is nonzero, but 0x1 & 0xc0002 is
                // zero, so showAllImage is not re-read.
                if ((dirtyFlags & 0xc0001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timesRecording
                            viewModelTimesRecording = viewModel.getTimesRecording();
                        }
                        // Registration runs even when the view model is null: a null LiveData
                        // drops any observer in slot 0, and a different LiveData replaces the old
                        // one, so later changes arrive in onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelTimesRecording);
                        // With no LiveData the value stays null, and the text of mboundView15 is
                        // set to null.
                        if (viewModelTimesRecording != null) {
                            // read viewModel.timesRecording.getValue()
                            viewModelTimesRecordingGetValue = viewModelTimesRecording.getValue();
                        }
                }
                // safeUnbox turns a null Integer into 0, so setImageSrc always receives an int.
                if ((dirtyFlags & 0xc0002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showAllImage
                            viewModelShowAllImage = viewModel.getShowAllImage();
                        }
                        updateLiveDataRegistration(1, viewModelShowAllImage);
                        if (viewModelShowAllImage != null) {
                            // read viewModel.showAllImage.getValue()
                            viewModelShowAllImageGetValue1 = viewModelShowAllImage.getValue();
                        }


                        // read safeUnbox(viewModel.showAllImage.getValue())
                        viewModelShowAllImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAllImageGetValue1);
                }
                // A null Float unboxes to 0.0F, which makes commentIconForward fully transparent
                // when the LiveData holds no value or the view model is missing.
                if ((dirtyFlags & 0xc0004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.forwardAlpha
                            viewModelForwardAlpha = viewModel.getForwardAlpha();
                        }
                        updateLiveDataRegistration(2, viewModelForwardAlpha);
                        if (viewModelForwardAlpha != null) {
                            // read viewModel.forwardAlpha.getValue()
                            viewModelForwardAlphaGetValue1 = viewModelForwardAlpha.getValue();
                        }


                        // read safeUnbox(viewModel.forwardAlpha.getValue())
                        viewModelForwardAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelForwardAlphaGetValue1);
                }
                if ((dirtyFlags & 0xc0008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectColor
                            viewModelSelectColor = viewModel.getSelectColor();
                        }
                        updateLiveDataRegistration(3, viewModelSelectColor);
                        if (viewModelSelectColor != null) {
                            // read viewModel.selectColor.getValue()
                            viewModelSelectColorGetValue1 = viewModelSelectColor.getValue();
                        }


                        // read safeUnbox(viewModel.selectColor.getValue())
                        viewModelSelectColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectColorGetValue1);
                }
                // visableIt stays a boxed Boolean, so showThis may receive null.
                if ((dirtyFlags & 0xc0010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visableIt
                            viewModelVisableIt = viewModel.getVisableIt();
                        }
                        updateLiveDataRegistration(4, viewModelVisableIt);
                        if (viewModelVisableIt != null) {
                            // read viewModel.visableIt.getValue()
                            viewModelVisableItGetValue = viewModelVisableIt.getValue();
                        }
                }
                if ((dirtyFlags & 0xc0020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.eraseColor
                            viewModelEraseColor = viewModel.getEraseColor();
                        }
                        updateLiveDataRegistration(5, viewModelEraseColor);
                        if (viewModelEraseColor != null) {
                            // read viewModel.eraseColor.getValue()
                            viewModelEraseColorGetValue1 = viewModelEraseColor.getValue();
                        }


                        // read safeUnbox(viewModel.eraseColor.getValue())
                        viewModelEraseColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEraseColorGetValue1);
                }
                if ((dirtyFlags & 0xc0040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.colorColor
                            viewModelColorColor = viewModel.getColorColor();
                        }
                        updateLiveDataRegistration(6, viewModelColorColor);
                        if (viewModelColorColor != null) {
                            // read viewModel.colorColor.getValue()
                            viewModelColorColorGetValue1 = viewModelColorColor.getValue();
                        }


                        // read safeUnbox(viewModel.colorColor.getValue())
                        viewModelColorColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColorColorGetValue1);
                }
                // The value is unboxed (null gives false) and inverted for two views, while the
                // raw Boolean is kept for startRecord; with a null value the inverted flag is
                // true.
                if ((dirtyFlags & 0xc0080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showStartRecord
                            viewModelShowStartRecord = viewModel.getShowStartRecord();
                        }
                        updateLiveDataRegistration(7, viewModelShowStartRecord);
                        if (viewModelShowStartRecord != null) {
                            // read viewModel.showStartRecord.getValue()
                            viewModelShowStartRecordGetValue = viewModelShowStartRecord.getValue();
                        }


                        // read !safeUnbox(viewModel.showStartRecord.getValue())
                        showStartRecordGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStartRecordGetValue);
                }
                // typeImage stays a boxed Integer and may reach changeImage as null; the same
                // holds for playingIcon below.
                if ((dirtyFlags & 0xc0100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.typeImage
                            viewModelTypeImage = viewModel.getTypeImage();
                        }
                        updateLiveDataRegistration(8, viewModelTypeImage);
                        if (viewModelTypeImage != null) {
                            // read viewModel.typeImage.getValue()
                            viewModelTypeImageGetValue = viewModelTypeImage.getValue();
                        }
                }
                if ((dirtyFlags & 0xc0200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.playingIcon
                            viewModelPlayingIcon = viewModel.getPlayingIcon();
                        }
                        updateLiveDataRegistration(9, viewModelPlayingIcon);
                        if (viewModelPlayingIcon != null) {
                            // read viewModel.playingIcon.getValue()
                            viewModelPlayingIconGetValue = viewModelPlayingIcon.getValue();
                        }
                }
                // topHeight is unboxed, so a missing value sets the height of top to 0.
                if ((dirtyFlags & 0xc0400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topHeight
                            viewModelTopHeight = viewModel.getTopHeight();
                        }
                        updateLiveDataRegistration(10, viewModelTopHeight);
                        if (viewModelTopHeight != null) {
                            // read viewModel.topHeight.getValue()
                            viewModelTopHeightGetValue1 = viewModelTopHeight.getValue();
                        }


                        // read safeUnbox(viewModel.topHeight.getValue())
                        viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue1);
                }
                if ((dirtyFlags & 0xc0800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showEdit
                            viewModelShowEdit = viewModel.getShowEdit();
                        }
                        updateLiveDataRegistration(11, viewModelShowEdit);
                        if (viewModelShowEdit != null) {
                            // read viewModel.showEdit.getValue()
                            viewModelShowEditGetValue = viewModelShowEdit.getValue();
                        }
                }
                // paintSize is unboxed to 0 when null before it reaches setPaintSize.
                if ((dirtyFlags & 0xc1000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.paintSize
                            viewModelPaintSize = viewModel.getPaintSize();
                        }
                        updateLiveDataRegistration(12, viewModelPaintSize);
                        if (viewModelPaintSize != null) {
                            // read viewModel.paintSize.getValue()
                            viewModelPaintSizeGetValue1 = viewModelPaintSize.getValue();
                        }


                        // read safeUnbox(viewModel.paintSize.getValue())
                        viewModelPaintSizeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaintSizeGetValue1);
                }
                if ((dirtyFlags & 0xc2000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showTypeInner
                            viewModelShowTypeInner = viewModel.getShowTypeInner();
                        }
                        updateLiveDataRegistration(13, viewModelShowTypeInner);
                        if (viewModelShowTypeInner != null) {
                            // read viewModel.showTypeInner.getValue()
                            viewModelShowTypeInnerGetValue = viewModelShowTypeInner.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.typeColor
                            viewModelTypeColor = viewModel.getTypeColor();
                        }
                        updateLiveDataRegistration(14, viewModelTypeColor);
                        if (viewModelTypeColor != null) {
                            // read viewModel.typeColor.getValue()
                            viewModelTypeColorGetValue1 = viewModelTypeColor.getValue();
                        }


                        // read safeUnbox(viewModel.typeColor.getValue())
                        viewModelTypeColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTypeColorGetValue1);
                }
                if ((dirtyFlags & 0xc8000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showEraseInner
                            viewModelShowEraseInner = viewModel.getShowEraseInner();
                        }
                        updateLiveDataRegistration(15, viewModelShowEraseInner);
                        if (viewModelShowEraseInner != null) {
                            // read viewModel.showEraseInner.getValue()
                            viewModelShowEraseInnerGetValue = viewModelShowEraseInner.getValue();
                        }
                }
                // Mask 0xd0000 is bit 16 plus bits 18 and 19.
                if ((dirtyFlags & 0xd0000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.backAlpha
                            viewModelBackAlpha = viewModel.getBackAlpha();
                        }
                        updateLiveDataRegistration(16, viewModelBackAlpha);
                        if (viewModelBackAlpha != null) {
                            // read viewModel.backAlpha.getValue()
                            viewModelBackAlphaGetValue1 = viewModelBackAlpha.getValue();
                        }


                        // read safeUnbox(viewModel.backAlpha.getValue())
                        viewModelBackAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackAlphaGetValue1);
                }
        }
        // All seventeen clickable views share the one listener, or all get null together when
        // there is no event.
        if ((dirtyFlags & 0xa0000L) != 0) {

            this.cancel.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.changeImage.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.commentIconBackward.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.commentIconColor.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.commentIconErase.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.commentIconForward.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.commentIconRecord.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.commentIconSelect.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.commentIconSize.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.commentIconType.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.itemDelete.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.showAll.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.snapshot.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.toBottom.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.toNext.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.toPrevious.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.toTop.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // One visibility value applied to eleven views, so they are always shown or hidden as a
        // group.
        if ((dirtyFlags & 0xc0010L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.cancel, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.changeImage, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconBackward, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconColor, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconErase, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconForward, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconRecord, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconSelect, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconSize, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconType, viewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.snapshot, viewModelVisableItGetValue);
        }
        // Alpha from backAlpha is applied only on SDK level 11 or higher; below that the value is
        // read but not used.
        if ((dirtyFlags & 0xd0000L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.commentIconBackward.setAlpha(viewModelBackAlphaGetValue);
            }
        }
        // Each toolbar icon gets its own color value: colorColor here, eraseColor, selectColor and
        // typeColor in the blocks below.
        if ((dirtyFlags & 0xc0040L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.changeColorInt(this.commentIconColor, viewModelColorColorGetValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.changeColorInt(this.commentIconErase, viewModelEraseColorGetValue);
        }
        // Same SDK check as for backAlpha; forwardAlpha is applied to commentIconForward only.
        if ((dirtyFlags & 0xc0004L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.commentIconForward.setAlpha(viewModelForwardAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.changeColorInt(this.commentIconSelect, viewModelSelectColorGetValue);
        }
        // setPaintSize receives the unboxed paint size, 0 when the LiveData is empty.
        if ((dirtyFlags & 0xc1000L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setPaintSize(this.commentIconSize, viewModelPaintSizeGetValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.changeColorInt(this.commentIconType, viewModelTypeColorGetValue);
        }
        // commentIconType gets both a color (typeColor) and an image (typeImage), each updated on
        // its own bit, so changing one does not redo the other.
        if ((dirtyFlags & 0xc0100L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.changeImage(this.commentIconType, viewModelTypeImageGetValue);
        }
        // showEdit shows or hides the inner edit area and the delete button together.
        if ((dirtyFlags & 0xc0800L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.innerEdit, viewModelShowEditGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.itemDelete, viewModelShowEditGetValue);
        }
        // Example: showStartRecord true gives showStartRecordGetValueNot false, so mboundView15
        // and screenImg get false while startRecord gets true; the pair always takes the opposite
        // state to startRecord.
        if ((dirtyFlags & 0xc0080L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.visibleIt(this.mboundView15, showStartRecordGetValueNot);
            com.renrador.luoyiwangluo.tools.DataBinding.visibleIt(this.screenImg, showStartRecordGetValueNot);
            com.renrador.luoyiwangluo.tools.DataBinding.visibleIt(this.startRecord, viewModelShowStartRecordGetValue);
        }
        // mboundView15's text comes from timesRecording on bit 0, separately from its visibility
        // on bit 7.
        if ((dirtyFlags & 0xc0001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelTimesRecordingGetValue);
        }
        // mboundView3 and mboundView8 have no field in the parent and are shown by showTypeInner
        // and showEraseInner respectively.
        if ((dirtyFlags & 0xc2000L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.mboundView3, viewModelShowTypeInnerGetValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.mboundView8, viewModelShowEraseInnerGetValue);
        }
        // screenImg's image comes from playingIcon, separately from its visibility on bit 7.
        if ((dirtyFlags & 0xc0200L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.changeImage(this.screenImg, viewModelPlayingIconGetValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setImageSrc(this.showAll, viewModelShowAllImageGetValue);
        }
        // The height of top follows topHeight, with 0 when the value is null.
        if ((dirtyFlags & 0xc0400L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event every bound view calls into; one instance of this class serves all seventeen
         * clickable views.
         */
        private com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity.BoradEvent value;
        /**
         * Returns this for a non-null event and null otherwise, and executeBindings uses the
         * result directly as the listener.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity.BoradEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on, so a single onEvent can tell which of the seventeen
            // views was pressed.
            this.value.onEvent(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timesRecording
        flag 1 (0x2L): viewModel.showAllImage
        flag 2 (0x4L): viewModel.forwardAlpha
        flag 3 (0x8L): viewModel.selectColor
        flag 4 (0x10L): viewModel.visableIt
        flag 5 (0x20L): viewModel.eraseColor
        flag 6 (0x40L): viewModel.colorColor
        flag 7 (0x80L): viewModel.showStartRecord
        flag 8 (0x100L): viewModel.typeImage
        flag 9 (0x200L): viewModel.playingIcon
        flag 10 (0x400L): viewModel.topHeight
        flag 11 (0x800L): viewModel.showEdit
        flag 12 (0x1000L): viewModel.paintSize
        flag 13 (0x2000L): viewModel.showTypeInner
        flag 14 (0x4000L): viewModel.typeColor
        flag 15 (0x8000L): viewModel.showEraseInner
        flag 16 (0x10000L): viewModel.backAlpha
        flag 17 (0x20000L): event
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): invalidateAll
    flag mapping end*/
}
