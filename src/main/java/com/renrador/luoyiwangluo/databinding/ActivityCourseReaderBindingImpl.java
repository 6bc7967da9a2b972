/*
 * Keeps the course reader screen in step with its view model and click handler by tracking changes
 * in a bit mask and applying only the affected updates. The setters and the LiveData callbacks
 * each OR one bit into mDirtyFlags and ask for a rebind. executeBindings later takes the mask and
 * clears it. It then re-reads the view model's fourteen LiveData holders whose bits are set,
 * re-registers their observers and pushes the values into the views through DataBinding helper
 * methods. invalidateAll sets a bit that every check includes, so a full pass follows
 * construction. After construction, each read or update of the mask happens inside
 * synchronized(this).
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityCourseReaderBindingImpl extends ActivityCourseReaderBinding  {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that are located by id rather than by binding tag, each paired with its slot
     * in the bindings array. Slots 14 to 17 receive the pager, the two overlay frames and
     * change_color.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 14);
        sViewsWithIds.put(R.id.container_overly, 15);
        sViewsWithIds.put(R.id.grid_overly, 16);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.change_color, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives descriptionText and the showDescription visibility; the base class declares no
     * public handle for this view, so it is kept here.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    // listeners
    private OnClickListenerImpl mEventAndroidViewViewOnClickListener;

    /**
     * Asks mapBindings to walk the inflated tree and fill an 18-slot array, covering slots 0 to
     * 17, then hands that array to the private constructor.
     */
    public ActivityCourseReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCourseReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 14 as the local field count, one slot for each LiveData handled in onFieldChange
        // (0 to 13). Each array slot is cast to the type the base class expects; for example, slot
        // 1 becomes top and slot 14 becomes pager.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[1]
            );
        // Clears the tags that let mapBindings find these views in the tree. The views located by
        // id (pager, the two overlays and changeColor) are not cleared here.
        this.actionView.setTag(null);
        this.back.setTag(null);
        this.blackWhite.setTag(null);
        this.bottom.setTag(null);
        this.catalog.setTag(null);
        this.description.setTag(null);
        this.eyes.setTag(null);
        this.grid.setTag(null);
        // The root layout and the description text view have no base-class field, so they are
        // taken from slots 0 and 12 directly.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.more.setTag(null);
        this.rcCatalog.setTag(null);
        this.showOrient.setTag(null);
        this.top.setTag(null);
        // Marks the root view with this binding, so a later bind call on the same view returns it
        // instead of creating a second binding.
        setRootTag(root);
        // Replaces the all-ones starting value of the mask with the invalidateAll bit and
        // schedules the first pass. Without this call, no view would show view model values until
        // some change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 16 alone already passes every check in
                // executeBindings, so any other bits would add nothing.
                mDirtyFlags = 0x10000L;
        }
        // requestRebind defers the work, so several invalidations made before the next frame lead
        // to a single executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. Once a pass has taken the
            // mask, this returns false until a setter or LiveData sets a new bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.courseReader.CourseReaderActivity.ReaderEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.courseReader.CourseReaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.courseReader.CourseReaderActivity.ReaderEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 14 selects only the listener block in executeBindings. The view model block is
            // masked with 0x1bfff, which lacks this bit, so changing the event re-reads no
            // LiveData.
            mDirtyFlags |= 0x4000L;
        }
        // Tells property observers of this binding that variable 4 changed, then schedules the
        // pass that applies the new handler.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.courseReader.CourseReaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 15 is part of every view model check, so a new view model re-reads all fourteen
            // LiveData holders. It also moves each observer slot from the old holders to the new
            // ones.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGridColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowEyes((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelShowCatalog((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDescription((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelCatalogColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelOrientText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDescriptionColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelBlackWhiteColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSetEyeSrc((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelShowTopView((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 12 :
                return onChangeViewModelShowViewOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 13 :
                return onChangeViewModelShowMore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0, meaning the whole value changed, and only then is
     * bit 0 set so the next pass refreshes the grid text colour. The handlers below follow the
     * same pattern, each with its own bit from the flag table.
     */
    private boolean onChangeViewModelGridColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGridColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelShowEyes(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowEyes, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelShowCatalog(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowCatalog, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelShowDescription(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowDescription, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelCatalogColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCatalogColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelOrientText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrientText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelDescriptionColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDescriptionColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelBlackWhiteColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBlackWhiteColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Bit 8 reaches only the setViewHeight call on top.
     */
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Bit 9 updates only the text of the slot-12 view; that view's visibility follows bit 3.
     */
    private boolean onChangeViewModelDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * Bit 10 reaches only the setImageSrc call on eyes; the visibility of eyes is tied to bit 1.
     */
    private boolean onChangeViewModelSetEyeSrc(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSetEyeSrc, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    /**
     * Bit 11 drives two views at once, actionView and bottom.
     */
    private boolean onChangeViewModelShowTopView(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowTopView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    /**
     * Bits 12 and 5 both act on showOrient: this bit sets its visibility and bit 5 sets its text.
     */
    private boolean onChangeViewModelShowViewOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowViewOrient, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    /**
     * A change to showMore alone matches only the 0x1a000 check among the apply blocks, so only
     * the visibility of more is updated.
     */
    private boolean onChangeViewModelShowMore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowMore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. A LiveData emission during the pass then sets
        // a fresh bit and triggers another pass instead of being wiped out by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works on one event and one view
        // model.
        com.renrador.luoyiwangluo.activities.courseReader.CourseReaderActivity.ReaderEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.courseReader.CourseReaderViewModel viewModel = mViewModel;
        // These defaults stand in when data is absent. If the view model or a holder is null,
        // colours, height and image resource stay 0, while texts and Visible values stay null, and
        // those values are still applied to the views.
        OnClickListenerImpl eventOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelGridColor = null;
        int gridColor = 0;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowEyes = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showEyes = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowCatalog = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showCatalog = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowDescription = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCatalogColor = null;
        int catalogColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrientText = null;
        java.lang.String orientText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDescriptionColor = null;
        int descriptionColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBlackWhiteColor = null;
        int blackWhiteColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        int topHeight = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionText = null;
        java.lang.String descriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSetEyeSrc = null;
        int setEyeSrc = 0;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowTopView = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showTopView = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowViewOrient = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showViewOrient = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowMore = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showMore = null;

        // 0x14000 combines the event bit with the invalidateAll bit. When event is null, the
        // listener local stays null, so the apply block further down removes the click listener
        // from all eight views.
        if ((dirtyFlags & 0x14000L) != 0) {
                if (event != null) {
                    // read event::onEvent
                    if (mEventAndroidViewViewOnClickListener == null) {
                        mEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    eventOnClickListener = mEventAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // 0x1bfff covers bits 0 to 13, the view model bit 15 and invalidateAll bit 16, but not the
        // event bit. A pass caused only by setEvent therefore skips all LiveData work.
        if ((dirtyFlags & 0x1bfffL) != 0) {


                // Example: gridColor emits, bit 0 is set, and 0x1 & 0x18001 is nonzero, so only
                // this read block and the grid colour apply block run for that change.
                if ((dirtyFlags & 0x18001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.gridColor
                            viewModelGridColor = viewModel.getGridColor();
                        }
                        // Passing a null holder drops any observer in slot 0, so a view model
                        // replaced by null stops driving this view. safeUnbox then turns a missing
                        // or null Integer into 0.
                        updateLiveDataRegistration(0, viewModelGridColor);


                        // read viewModel.gridColor.getValue()
                        gridColor = safeUnbox(viewModelGridColor != null ? viewModelGridColor.getValue() : null);
                }
                if ((dirtyFlags & 0x18002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showEyes
                            viewModelShowEyes = viewModel.getShowEyes();
                        }
                        updateLiveDataRegistration(1, viewModelShowEyes);


                        // Visible values are passed on unchanged, so a null value here reaches
                        // showView as null.
                        if (viewModelShowEyes != null) {
                            // read viewModel.showEyes.getValue()
                            showEyes = viewModelShowEyes.getValue();
                        }
                }
                if ((dirtyFlags & 0x18004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showCatalog
                            viewModelShowCatalog = viewModel.getShowCatalog();
                        }
                        updateLiveDataRegistration(2, viewModelShowCatalog);


                        if (viewModelShowCatalog != null) {
                            // read viewModel.showCatalog.getValue()
                            showCatalog = viewModelShowCatalog.getValue();
                        }
                }
                if ((dirtyFlags & 0x18008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showDescription
                            viewModelShowDescription = viewModel.getShowDescription();
                        }
                        updateLiveDataRegistration(3, viewModelShowDescription);


                        if (viewModelShowDescription != null) {
                            // read viewModel.showDescription.getValue()
                            showDescription = viewModelShowDescription.getValue();
                        }
                }
                if ((dirtyFlags & 0x18010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.catalogColor
                            viewModelCatalogColor = viewModel.getCatalogColor();
                        }
                        updateLiveDataRegistration(4, viewModelCatalogColor);


                        // read viewModel.catalogColor.getValue()
                        catalogColor = safeUnbox(viewModelCatalogColor != null ? viewModelCatalogColor.getValue() : null);
                }
                if ((dirtyFlags & 0x18020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orientText
                            viewModelOrientText = viewModel.getOrientText();
                        }
                        updateLiveDataRegistration(5, viewModelOrientText);


                        if (viewModelOrientText != null) {
                            // read viewModel.orientText.getValue()
                            orientText = viewModelOrientText.getValue();
                        }
                }
                if ((dirtyFlags & 0x18040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.descriptionColor
                            viewModelDescriptionColor = viewModel.getDescriptionColor();
                        }
                        updateLiveDataRegistration(6, viewModelDescriptionColor);


                        // read viewModel.descriptionColor.getValue()
                        descriptionColor = safeUnbox(viewModelDescriptionColor != null ? viewModelDescriptionColor.getValue() : null);
                }
                if ((dirtyFlags & 0x18080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.blackWhiteColor
                            viewModelBlackWhiteColor = viewModel.getBlackWhiteColor();
                        }
                        updateLiveDataRegistration(7, viewModelBlackWhiteColor);


                        // read viewModel.blackWhiteColor.getValue()
                        blackWhiteColor = safeUnbox(viewModelBlackWhiteColor != null ? viewModelBlackWhiteColor.getValue() : null);
                }
                // A null topHeight unboxes to 0 and reaches setViewHeight as a height of 0.
                if ((dirtyFlags & 0x18100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topHeight
                            viewModelTopHeight = viewModel.getTopHeight();
                        }
                        updateLiveDataRegistration(8, viewModelTopHeight);


                        // read viewModel.topHeight.getValue()
                        topHeight = safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
                }
                if ((dirtyFlags & 0x18200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.descriptionText
                            viewModelDescriptionText = viewModel.getDescriptionText();
                        }
                        updateLiveDataRegistration(9, viewModelDescriptionText);


                        if (viewModelDescriptionText != null) {
                            // read viewModel.descriptionText.getValue()
                            descriptionText = viewModelDescriptionText.getValue();
                        }
                }
                // A null setEyeSrc unboxes to 0, which setImageSrc then receives as the resource
                // value.
                if ((dirtyFlags & 0x18400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.setEyeSrc
                            viewModelSetEyeSrc = viewModel.getSetEyeSrc();
                        }
                        updateLiveDataRegistration(10, viewModelSetEyeSrc);


                        // read viewModel.setEyeSrc.getValue()
                        setEyeSrc = safeUnbox(viewModelSetEyeSrc != null ? viewModelSetEyeSrc.getValue() : null);
                }
                if ((dirtyFlags & 0x18800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showTopView
                            viewModelShowTopView = viewModel.getShowTopView();
                        }
                        updateLiveDataRegistration(11, viewModelShowTopView);


                        if (viewModelShowTopView != null) {
                            // read viewModel.showTopView.getValue()
                            showTopView = viewModelShowTopView.getValue();
                        }
                }
                // The masks for bits 12 and 13 are 0x18000 plus 0x1000 and 0x2000, which gives
                // 0x19000 and 0x1a000 rather than the 0x18xxx form used for lower bits.
                if ((dirtyFlags & 0x19000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showViewOrient
                            viewModelShowViewOrient = viewModel.getShowViewOrient();
                        }
                        updateLiveDataRegistration(12, viewModelShowViewOrient);


                        if (viewModelShowViewOrient != null) {
                            // read viewModel.showViewOrient.getValue()
                            showViewOrient = viewModelShowViewOrient.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showMore
                            viewModelShowMore = viewModel.getShowMore();
                        }
                        updateLiveDataRegistration(13, viewModelShowMore);


                        if (viewModelShowMore != null) {
                            // read viewModel.showMore.getValue()
                            showMore = viewModelShowMore.getValue();
                        }
                }
        }
        // Both views take the same showTopView value, so they always show or hide together.
        if ((dirtyFlags & 0x18800L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.actionView, showTopView);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.bottom, showTopView);
        }
        if ((dirtyFlags & 0x14000L) != 0) {

            // All eight clickable views share one listener, so ReaderEvent.onEvent has to tell
            // them apart by the view it receives.
            this.back.setOnClickListener(eventOnClickListener);
            this.blackWhite.setOnClickListener(eventOnClickListener);
            this.catalog.setOnClickListener(eventOnClickListener);
            this.description.setOnClickListener(eventOnClickListener);
            this.eyes.setOnClickListener(eventOnClickListener);
            this.grid.setOnClickListener(eventOnClickListener);
            this.more.setOnClickListener(eventOnClickListener);
            this.showOrient.setOnClickListener(eventOnClickListener);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setTextColor(this.blackWhite, blackWhiteColor);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setTextColor(this.catalog, catalogColor);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setTextColor(this.description, descriptionColor);
        }
        // The visibility and the image of eyes depend on separate bits, so a new image does not
        // re-run showView.
        if ((dirtyFlags & 0x18002L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.eyes, showEyes);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setImageSrc(this.eyes, setEyeSrc);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setTextColor(this.grid, gridColor);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView12, showDescription);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, descriptionText);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.more, showMore);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.rcCatalog, showCatalog);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showOrient, orientText);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.showOrient, showViewOrient);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, topHeight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.courseReader.CourseReaderActivity.ReaderEvent value;
        /**
         * Returns null for a null event, so the result could serve to clear listeners; in this
         * class it is only called with a non-null event.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.courseReader.CourseReaderActivity.ReaderEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the event last given to setValue.
            this.value.onEvent(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gridColor
        flag 1 (0x2L): viewModel.showEyes
        flag 2 (0x4L): viewModel.showCatalog
        flag 3 (0x8L): viewModel.showDescription
        flag 4 (0x10L): viewModel.catalogColor
        flag 5 (0x20L): viewModel.orientText
        flag 6 (0x40L): viewModel.descriptionColor
        flag 7 (0x80L): viewModel.blackWhiteColor
        flag 8 (0x100L): viewModel.topHeight
        flag 9 (0x200L): viewModel.descriptionText
        flag 10 (0x400L): viewModel.setEyeSrc
        flag 11 (0x800L): viewModel.showTopView
        flag 12 (0x1000L): viewModel.showViewOrient
        flag 13 (0x2000L): viewModel.showMore
        flag 14 (0x4000L): event
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidateAll
    flag mapping end*/
}
