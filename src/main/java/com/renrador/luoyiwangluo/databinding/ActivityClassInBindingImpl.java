/*
 * Connects the class-in screen's views to a view model and a click-event handler. The constructor
 * looks up 22 view slots under the root, passes most of them to the base class, clears their tags
 * and schedules a full first bind. Each of the twelve LiveData properties read from the view model
 * owns one dirty bit, from 0x1 to 0x800. The event owns 0x1000, the view model 0x2000 and a full
 * invalidation 0x4000. Setters and LiveData change callbacks OR bits into mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears the bits, re-observes
 * the changed LiveData, reads their values and writes them to the views.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityClassInBindingImpl extends ActivityClassInBinding  {

    /**
     * No included layouts are recorded, so mapBindings only fills slots from binding tags and from
     * the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put in slots 14 to
        // 21. Slots 0 to 13 are the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 14);
        sViewsWithIds.put(R.id.shadow, 15);
        sViewsWithIds.put(R.id.appbar, 16);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.cd_cover, 17);
        sViewsWithIds.put(R.id.img_cover, 18);
        sViewsWithIds.put(R.id.tab, 19);
        sViewsWithIds.put(R.id.pager, 20);
        sViewsWithIds.put(R.id.vp_img, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityClassInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the number of slots in the bindings array, numbered 0 through 21, which covers the
        // highest index used in both the id table and the cast list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityClassInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count. It matches the twelve LiveData observer slots, 0 to 11,
        // used by updateLiveDataRegistration and onFieldChange. The casts that follow are
        // positional and must stay in the same order as the base class constructor's view
        // parameters.
        super(bindingComponent, root, 12
            , (android.view.View) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[21]
            );
        // The binding tags are needed only to locate views during mapBindings. Clearing them
        // afterwards leaves the tags free for other use.
        this.actionView.setTag(null);
        this.back.setTag(null);
        this.btnDownload.setTag(null);
        this.conversation.setTag(null);
        this.erCode.setTag(null);
        this.imageVoirOrient.setTag(null);
        this.manager.setTag(null);
        this.master.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.more.setTag(null);
        this.name.setTag(null);
        this.top.setTag(null);
        this.txvName.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this same
        // instance.
        setRootTag(root);
        // Starts with every bit set through the full-invalidation bit, so the first
        // executeBindings reads and applies every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Dropping pending bits is harmless because
                // 0x4000 is part of every mask tested in executeBindings, so every block runs
                // anyway.
                mDirtyFlags = 0x4000L;
        }
        // This only schedules executeBindings; the views are not updated synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views. The layout has no
            // child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 4 routes to setEvent and 5 to setViewModel. Any other id returns false,
        // which tells the caller that this layout has no such variable. A value of the wrong type
        // makes the cast throw.
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.classesIn.ClassInActivity.ClassInEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.classesIn.ClassInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.classesIn.ClassInActivity.ClassInEvent Event) {
        // The field is written before the dirty bit is set, so that an executeBindings triggered
        // by the bit reads the new event.
        this.mEvent = Event;
        synchronized(this) {
            // 0x1000 only enters the listener blocks masked with 0x5000. Changing the event
            // therefore rebuilds click listeners without re-reading any view-model LiveData.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies callbacks observing this binding that the event property changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.classesIn.ClassInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 appears in every view-model mask (0x6001 to 0x6800). Replacing the view model
            // therefore re-reads, and re-registers observers on, all twelve LiveData.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateLiveDataRegistration, and slot n
        // sets bit 1 << n. For example, a change to height arrives as id 5 and sets 0x20, which
        // re-runs only the height read and setViewHeight. Unknown ids fall through to false, and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowManager((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelMaster((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowChat((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelManagerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 7 :
                return onChangeViewModelAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeViewModelShowMore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 9 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelShowErCode((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 11 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowManager(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowManager, int fieldId) {
        // LiveData changes arrive with fieldId 0, the whole-object id. Returning true tells the
        // base class that the change is relevant and a rebind should be scheduled; any other
        // fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOrient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaster(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMaster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowChat(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagerText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelManagerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers. Bit 0x20 later gates both the height read and the call
     * to setViewHeight on top.
     */
    private boolean onChangeViewModelHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 later gates the alpha read and the setAlpha calls on three views.
     */
    private boolean onChangeViewModelAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErCode(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowErCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // method runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (0, 0.0f, null) whenever the view model or a LiveData
        // is null, and those defaults are what the views receive.
        int viewModelHeightGetValue = 0;
        java.lang.String viewModelManagerTextGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesGetValue = null;
        java.lang.String viewModelMasterGetValue = null;
        float viewModelAlphaGetValue = 0.0f;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowChatGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowMoreGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowErCodeGetValue = null;
        com.renrador.luoyiwangluo.activities.classesIn.ClassInViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.classesIn.ClassInActivity.ClassInEvent event = mEvent;
        // Stays null when event is null, so the later setOnClickListener calls remove click
        // handling from all seven views.
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowManagerGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowManager = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMaster = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowChat = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelManagerText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHeight = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelAlpha = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowMore = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowErCode = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;

        // 0x5000 is the event bit plus the full-invalidation bit.
        if ((dirtyFlags & 0x5000L) != 0) {

                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // 0x7fff covers bits 0 to 14, so this block runs whenever any view-model-related bit is
        // set.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 means that showManager changed, the view model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showManager
                        viewModelShowManager = viewModel.getShowManager();
                    }
                    // This runs even when the LiveData is null, so an observer left on a previous
                    // view model's LiveData in slot 0 is dropped. A non-null LiveData is observed,
                    // and its changes then reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelShowManager);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showOrient
                        viewModelShowOrient = viewModel.getShowOrient();
                    }
                    updateLiveDataRegistration(1, viewModelShowOrient);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.master
                        viewModelMaster = viewModel.getMaster();
                    }
                    updateLiveDataRegistration(2, viewModelMaster);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showChat
                        viewModelShowChat = viewModel.getShowChat();
                    }
                    updateLiveDataRegistration(3, viewModelShowChat);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.managerText
                        viewModelManagerText = viewModel.getManagerText();
                    }
                    updateLiveDataRegistration(4, viewModelManagerText);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.height
                        viewModelHeight = viewModel.getHeight();
                    }
                    // Slot 5 must match case 5 in onFieldChange and bit 0x20; renumbering one
                    // without the others breaks updates for height.
                    updateLiveDataRegistration(5, viewModelHeight);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showSave
                        viewModelShowSave = viewModel.getShowSave();
                    }
                    updateLiveDataRegistration(6, viewModelShowSave);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.alpha
                        viewModelAlpha = viewModel.getAlpha();
                    }
                    updateLiveDataRegistration(7, viewModelAlpha);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showMore
                        viewModelShowMore = viewModel.getShowMore();
                    }
                    updateLiveDataRegistration(8, viewModelShowMore);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(9, viewModelName);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showErCode
                        viewModelShowErCode = viewModel.getShowErCode();
                    }
                    updateLiveDataRegistration(10, viewModelShowErCode);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.showImages
                        viewModelShowImages = viewModel.getShowImages();
                    }
                    updateLiveDataRegistration(11, viewModelShowImages);
            }


            // Values are read in a second pass, after all registrations for this rebind are in
            // place.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModelShowManager != null) {
                        // read ViewModel.showManager.getValue()
                        viewModelShowManagerGetValue = viewModelShowManager.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModelShowOrient != null) {
                        // read ViewModel.showOrient.getValue()
                        viewModelShowOrientGetValue = viewModelShowOrient.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModelMaster != null) {
                        // read ViewModel.master.getValue()
                        viewModelMasterGetValue = viewModelMaster.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModelShowChat != null) {
                        // read ViewModel.showChat.getValue()
                        viewModelShowChatGetValue = viewModelShowChat.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModelManagerText != null) {
                        // read ViewModel.managerText.getValue()
                        viewModelManagerTextGetValue = viewModelManagerText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    // read ViewModel.height.getValue()
                    viewModelHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeight != null ? viewModelHeight.getValue() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModelShowSave != null) {
                        // read ViewModel.showSave.getValue()
                        viewModelShowSaveGetValue = viewModelShowSave.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    // read ViewModel.alpha.getValue()
                    viewModelAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlpha != null ? viewModelAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModelShowMore != null) {
                        // read ViewModel.showMore.getValue()
                        viewModelShowMoreGetValue = viewModelShowMore.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModelName != null) {
                        // read ViewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModelShowErCode != null) {
                        // read ViewModel.showErCode.getValue()
                        viewModelShowErCodeGetValue = viewModelShowErCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModelShowImages != null) {
                        // read ViewModel.showImages.getValue()
                        viewModelShowImagesGetValue = viewModelShowImages.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // View.setAlpha exists from API level 11. Below that level the three views keep their
            // alpha unchanged.
            if (getBuildSdkInt() >= 11) {

                this.actionView.setAlpha(viewModelAlphaGetValue);
                this.top.setAlpha(viewModelAlphaGetValue);
                this.txvName.setAlpha(viewModelAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            // One listener instance is shared by all seven views. event.onEvent receives the
            // clicked view and is left to tell them apart.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnDownload.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.conversation.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.erCode.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imageVoirOrient.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.manager.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.more.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Each showView call maps a Visible value, possibly null, onto one view. Here
            // btnDownload follows showSave (bit 0x40).
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnDownload, viewModelShowSaveGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.conversation, viewModelShowChatGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.erCode, viewModelShowErCodeGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // manager is bound twice, independently: its text follows managerText (bit 0x10) and
            // its visibility follows showManager (bit 0x1). Either one can update without the
            // other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manager, viewModelManagerTextGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.manager, viewModelShowManagerGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // master's text follows viewModel.master, gated by bit 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.master, viewModelMasterGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Hides or shows the whole slot-11 container according to showImages, gated by bit
            // 0x800.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView11, viewModelShowImagesGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.more, viewModelShowMoreGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // The single name value feeds two text views, name and txvName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // top's height comes from the unboxed height value, which is 0 when no value is
            // present.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelHeightGetValue);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that receives clicks. It is replaced on each rebind where the event bit is
         * set.
         */
        private com.renrador.luoyiwangluo.activities.classesIn.ClassInActivity.ClassInEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.classesIn.ClassInActivity.ClassInEvent value) {
            this.value = value;
            // Returning null for a null event lets executeBindings pass null to
            // setOnClickListener. The field is still overwritten with null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here whenever this listener is attached, because setValue returns
            // this only for a non-null event.
            this.value.onEvent(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
    //   flag 0 (0x1L): viewModel.showManager
    //   flag 1 (0x2L): viewModel.showOrient
    //   flag 2 (0x4L): viewModel.master
    //   flag 3 (0x8L): viewModel.showChat
    //   flag 4 (0x10L): viewModel.managerText
    //   flag 5 (0x20L): viewModel.height
    //   flag 6 (0x40L): viewModel.showSave
    //   flag 7 (0x80L): viewModel.alpha
    //   flag 8 (0x100L): viewModel.showMore
    //   flag 9 (0x200L): viewModel.name
    //   flag 10 (0x400L): viewModel.showErCode
    //   flag 11 (0x800L): viewModel.showImages
    //   flag 12 (0x1000L): event
    //   flag 13 (0x2000L): viewModel
    //   flag 14 (0x4000L): null
// flag mapping end
