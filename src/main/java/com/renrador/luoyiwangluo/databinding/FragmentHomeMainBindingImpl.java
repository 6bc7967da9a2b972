/*
 * Keeps the views of the home-page layout in sync with a MainViewModel and a
 * MainFragment.MainEvent. Eleven LiveData values of the view model each own one bit of
 * mDirtyFlags, and the event and the view model own two more bits. The setters and onFieldChange
 * only set bits and request a rebind. executeBindings later takes and clears the bits under the
 * lock, re-reads only the LiveData whose own bit or the view-model bit is set, and re-registers
 * their observers. It then pushes the values into visibility, alpha, tint, text and click
 * listeners. The constructor finds every view once and ends with invalidateAll, so the first pass
 * binds everything.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.luoyiwangluo.R;

public class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of six views to their slots, 20 to 25, in the 26-entry bindings array.
     * The views in slots 0 to 19 are located by mapBindings without this table, and they get their
     * tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_title, 20);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.sr_refresh, 21);
        sViewsWithIds.put(R.id.coordinator, 22);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.appbar, 23);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.sub_title, 24);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.fragment_container, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView10 is kept only in this class. The showIcon value toggles it together with rcIcon
     * and siIcon.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    // variables
    private com.renrador.luoyiwangluo.databinding.FragmentHomeMainBindingImpl.OnClickListenerImpl mEventOnClickListener;

    /**
     * mapBindings walks root once and fills a 26-slot array, using sViewsWithIds for slots 20 to
     * 25. The private constructor then picks every view out of that array by its fixed index.
     */
    public FragmentHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observed local fields, matching LiveData slots 0 to 10 in
        // onFieldChange. Each argument is cast from a fixed slot, so the argument order must stay
        // in step with both the base-class parameters and the slot numbers.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[22]
            , (com.renrador.selfview.CountView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[25]
            , (com.renrador.selfview.LinnerIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (com.renrador.selfview.ScrollerIndicator) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        // Each view taken from slots 0 to 19 has its tag reset to null once lookup is done. The
        // views from slots 20 to 25 are left untouched.
        this.actionView.setTag(null);
        this.allForum.setTag(null);
        this.backgroundPicture.setTag(null);
        this.btnManager.setTag(null);
        this.cdBanner.setTag(null);
        this.chat.setTag(null);
        this.close.setTag(null);
        this.count.setTag(null);
        this.icBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.menuClose.setTag(null);
        this.menuOpen.setTag(null);
        this.more.setTag(null);
        this.moreForum.setTag(null);
        this.rcBanner.setTag(null);
        this.rcIcon.setTag(null);
        this.send.setTag(null);
        this.siIcon.setTag(null);
        this.statusBar.setTag(null);
        // setRootTag ties root to this binding, so the binding can later be looked up from the
        // root view.
        setRootTag(root);
        // Must come last. The field initializer left mDirtyFlags at all ones, and invalidateAll
        // replaces that with 0x2000 only. Because 0x2000 is in every mask tested by
        // executeBindings, the first pass reads all eleven LiveData values and wires the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than or-ed. Bit 0x2000 alone already forces every
                // block in executeBindings to run, so any other pending bit would add nothing.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it inline, so several changes made in a row
        // can be applied in a single pass.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the event and view-model bits that have no
     * LiveData behind them.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects event and id 5 selects viewModel, the same ids the setters pass to
        // notifyPropertyChanged. An object of the wrong type fails the cast with
        // ClassCastException.
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment.MainEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainViewModel) variable);
        }
        else {
            // Any other id changes nothing and returns false, which tells the caller that the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x800, which executeBindings tests only through mask 0x2800. So a new event
     * rewires the six click listeners without re-reading any LiveData. A null event makes the next
     * pass give those views a null listener.
     */
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment.MainEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding's event property, id 4, know it changed before the rebind
        // is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1000, which is part of every LiveData block mask (0x30xx) but not of the listener
     * mask 0x2800. A new or null view model therefore makes the next pass read and re-register all
     * eleven LiveData values, while the click listeners stay as they are.
     */
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when the LiveData observed in slot localFieldId changes. The slot number is the first
     * argument of the matching updateLiveDataRegistration call in executeBindings. A true result
     * asks for a rebind; slots outside 0 to 10 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFindAll((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelShowClose((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSendAndSearch((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowManager((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelShowBanner((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 5 :
                return onChangeViewModelShowBackImage((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 6 :
                return onChangeViewModelTopAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeViewModelShowMsgCount((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 8 :
                return onChangeViewModelShowIcon((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 9 :
                return onChangeViewModelManagerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelImageColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these eleven handlers turns slot n into bit 1<<n of mDirtyFlags, here slot 0 and bit
     * 0x1, but only when fieldId is 0, the id a LiveData value change arrives with. Any other
     * fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelShowFindAll(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowFindAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowClose(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowClose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSendAndSearch(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSendAndSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowManager(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBanner(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackImage(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowBackImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40. That bit drives the alpha block, which updates actionView and
     * statusBar together.
     */
    private boolean onChangeViewModelTopAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelTopAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which affects only the count view.
     */
    private boolean onChangeViewModelShowMsgCount(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowMsgCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIcon(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, which re-reads the text shown on btnManager.
     */
    private boolean onChangeViewModelManagerText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelManagerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400. That bit re-reads the color and passes it to changeColorMultiply for
     * backgroundPicture.
     */
    private boolean onChangeViewModelImageColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImageColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that lands while this pass runs
        // then sets fresh bits and causes another rebind, instead of being wiped out by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass works with one consistent
        // event and view model.
        com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment.MainEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainViewModel viewModel = mViewModel;
        // Defaults for skipped blocks and null values: alpha 0.0f, color 0, and null for each
        // Visible and for the text. A value from a skipped read block is never applied, because
        // each apply block below tests the same mask as its read block.
        float androidxDatabindingViewDataBindingSafeUnboxViewModelTopAlpha = 0.0f;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelImageColor = 0;
        java.lang.Integer viewModelImageColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelImageColorAndroidxLifecycleMutableLiveDataIntegerViewModel = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowFindAllGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowCloseGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowManagerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelManagerTextAndroidxLifecycleMutableLiveDataStringViewModel = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSendAndSearchAndroidxLifecycleMutableLiveDataVisibleViewModel = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSendAndSearchGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelTopAlphaAndroidxLifecycleMutableLiveDataFloatViewModel = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowFindAllAndroidxLifecycleMutableLiveDataVisibleViewModel = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowBackImageAndroidxLifecycleMutableLiveDataVisibleViewModel = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowManagerAndroidxLifecycleMutableLiveDataVisibleViewModel = null;
        java.lang.Float viewModelTopAlpha = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowMsgCountGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowIconAndroidxLifecycleMutableLiveDataVisibleViewModel = null;
        android.view.View.OnClickListener eventOnClickListenerJavaLangReflectProxyOnClickListenerProxy = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowIconGetValue = null;
        java.lang.String viewModelManagerTextGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowClose = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowBannerGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowMsgCount = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowBanner = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowBackImageGetValue = null;


        // 0x37ff covers bits 0 to 10, the view-model bit 0x1000 and the full-rebind bit 0x2000. It
        // leaves out the event bit 0x800, so a change to the event alone skips every LiveData
        // read.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Each block runs when its own LiveData bit, the view-model bit or the full-rebind bit
            // is set. Example: after only showFindAll changes, dirtyFlags is 0x1. Then 0x1 &
            // 0x3001 is nonzero and this block runs, while 0x1 & 0x3002 is zero and the showClose
            // block is skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFindAll
                        viewModelShowFindAllAndroidxLifecycleMutableLiveDataVisibleViewModel = viewModel.getShowFindAll();
                    }
                    // Points observer slot 0 at the current LiveData. With a null view model, null
                    // is passed, so the slot stops observing and the read value stays null.
                    updateLiveDataRegistration(0, viewModelShowFindAllAndroidxLifecycleMutableLiveDataVisibleViewModel);


                    if (viewModelShowFindAllAndroidxLifecycleMutableLiveDataVisibleViewModel != null) {
                        // read viewModel.showFindAll.getValue()
                        viewModelShowFindAllGetValue = viewModelShowFindAllAndroidxLifecycleMutableLiveDataVisibleViewModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showClose
                        viewModelShowClose = viewModel.getShowClose();
                    }
                    updateLiveDataRegistration(1, viewModelShowClose);


                    if (viewModelShowClose != null) {
                        // read viewModel.showClose.getValue()
                        viewModelShowCloseGetValue = viewModelShowClose.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSendAndSearch
                        viewModelShowSendAndSearchAndroidxLifecycleMutableLiveDataVisibleViewModel = viewModel.getShowSendAndSearch();
                    }
                    updateLiveDataRegistration(2, viewModelShowSendAndSearchAndroidxLifecycleMutableLiveDataVisibleViewModel);


                    if (viewModelShowSendAndSearchAndroidxLifecycleMutableLiveDataVisibleViewModel != null) {
                        // read viewModel.showSendAndSearch.getValue()
                        viewModelShowSendAndSearchGetValue = viewModelShowSendAndSearchAndroidxLifecycleMutableLiveDataVisibleViewModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showManager
                        viewModelShowManagerAndroidxLifecycleMutableLiveDataVisibleViewModel = viewModel.getShowManager();
                    }
                    updateLiveDataRegistration(3, viewModelShowManagerAndroidxLifecycleMutableLiveDataVisibleViewModel);


                    if (viewModelShowManagerAndroidxLifecycleMutableLiveDataVisibleViewModel != null) {
                        // read viewModel.showManager.getValue()
                        viewModelShowManagerGetValue = viewModelShowManagerAndroidxLifecycleMutableLiveDataVisibleViewModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBanner
                        viewModelShowBanner = viewModel.getShowBanner();
                    }
                    updateLiveDataRegistration(4, viewModelShowBanner);


                    if (viewModelShowBanner != null) {
                        // read viewModel.showBanner.getValue()
                        viewModelShowBannerGetValue = viewModelShowBanner.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBackImage
                        viewModelShowBackImageAndroidxLifecycleMutableLiveDataVisibleViewModel = viewModel.getShowBackImage();
                    }
                    updateLiveDataRegistration(5, viewModelShowBackImageAndroidxLifecycleMutableLiveDataVisibleViewModel);


                    if (viewModelShowBackImageAndroidxLifecycleMutableLiveDataVisibleViewModel != null) {
                        // read viewModel.showBackImage.getValue()
                        viewModelShowBackImageGetValue = viewModelShowBackImageAndroidxLifecycleMutableLiveDataVisibleViewModel.getValue();
                    }
            }
            // When this block runs with a null view model or a null topAlpha value, safeUnbox
            // yields 0.0f. actionView and statusBar then become fully transparent.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topAlpha
                        viewModelTopAlphaAndroidxLifecycleMutableLiveDataFloatViewModel = viewModel.getTopAlpha();
                    }
                    updateLiveDataRegistration(6, viewModelTopAlphaAndroidxLifecycleMutableLiveDataFloatViewModel);


                    if (viewModelTopAlphaAndroidxLifecycleMutableLiveDataFloatViewModel != null) {
                        // read viewModel.topAlpha.getValue()
                        viewModelTopAlpha = viewModelTopAlphaAndroidxLifecycleMutableLiveDataFloatViewModel.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topAlpha.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTopAlpha = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopAlpha);
            }
            // Only the count view depends on showMsgCount.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMsgCount
                        viewModelShowMsgCount = viewModel.getShowMsgCount();
                    }
                    updateLiveDataRegistration(7, viewModelShowMsgCount);


                    if (viewModelShowMsgCount != null) {
                        // read viewModel.showMsgCount.getValue()
                        viewModelShowMsgCountGetValue = viewModelShowMsgCount.getValue();
                    }
            }
            // One showIcon value is read here and later applied to three views.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showIcon
                        viewModelShowIconAndroidxLifecycleMutableLiveDataVisibleViewModel = viewModel.getShowIcon();
                    }
                    updateLiveDataRegistration(8, viewModelShowIconAndroidxLifecycleMutableLiveDataVisibleViewModel);


                    if (viewModelShowIconAndroidxLifecycleMutableLiveDataVisibleViewModel != null) {
                        // read viewModel.showIcon.getValue()
                        viewModelShowIconGetValue = viewModelShowIconAndroidxLifecycleMutableLiveDataVisibleViewModel.getValue();
                    }
            }
            // The text may stay null if the view model or its managerText LiveData is null.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.managerText
                        viewModelManagerTextAndroidxLifecycleMutableLiveDataStringViewModel = viewModel.getManagerText();
                    }
                    updateLiveDataRegistration(9, viewModelManagerTextAndroidxLifecycleMutableLiveDataStringViewModel);


                    if (viewModelManagerTextAndroidxLifecycleMutableLiveDataStringViewModel != null) {
                        // read viewModel.managerText.getValue()
                        viewModelManagerTextGetValue = viewModelManagerTextAndroidxLifecycleMutableLiveDataStringViewModel.getValue();
                    }
            }
            // A null color is unboxed to 0 before changeColorMultiply receives it.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageColor
                        viewModelImageColorAndroidxLifecycleMutableLiveDataIntegerViewModel = viewModel.getImageColor();
                    }
                    updateLiveDataRegistration(10, viewModelImageColorAndroidxLifecycleMutableLiveDataIntegerViewModel);


                    if (viewModelImageColorAndroidxLifecycleMutableLiveDataIntegerViewModel != null) {
                        // read viewModel.imageColor.getValue()
                        viewModelImageColor = viewModelImageColorAndroidxLifecycleMutableLiveDataIntegerViewModel.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imageColor.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelImageColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageColor);
            }
        }
        // The listener is rebuilt only for a new event or a full rebind. A single
        // OnClickListenerImpl is created on first use and reused, and setValue points it at the
        // current event. With a null event, setValue is not called and the local listener stays
        // null.
        if ((dirtyFlags & 0x2800L) != 0) {

                if (event != null) {
                    // read event::onEvent
                    eventOnClickListenerJavaLangReflectProxyOnClickListenerProxy = (((mEventOnClickListener == null) ? (mEventOnClickListener = new OnClickListenerImpl()) : mEventOnClickListener).setValue(event));
                }
        }
        // Alpha is pushed only when getBuildSdkInt reports level 11 or higher, the level at which
        // View.setAlpha exists.
        if ((dirtyFlags & 0x3040L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.actionView.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelTopAlpha);
                this.statusBar.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelTopAlpha);
            }
        }
        // The same listener, or null, goes to all six views. onEvent receives the clicked view as
        // its argument.
        if ((dirtyFlags & 0x2800L) != 0) {

                this.allForum.setOnClickListener(eventOnClickListenerJavaLangReflectProxyOnClickListenerProxy);
                this.btnManager.setOnClickListener(eventOnClickListenerJavaLangReflectProxyOnClickListenerProxy);
                this.chat.setOnClickListener(eventOnClickListenerJavaLangReflectProxyOnClickListenerProxy);
                this.more.setOnClickListener(eventOnClickListenerJavaLangReflectProxyOnClickListenerProxy);
                this.moreForum.setOnClickListener(eventOnClickListenerJavaLangReflectProxyOnClickListenerProxy);
                this.send.setOnClickListener(eventOnClickListenerJavaLangReflectProxyOnClickListenerProxy);
        }
        // backgroundPicture takes both a color (bit 0x400) and a Visible value (bit 0x20). Each is
        // applied only when its own bit, 0x1000 or 0x2000 is set.
        if ((dirtyFlags & 0x3400L) != 0) {

                com.renrador.luoyiwangluo.tools.DataBinding.changeColorMultiply(this.backgroundPicture, androidxDatabindingViewDataBindingSafeUnboxViewModelImageColor);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.backgroundPicture, viewModelShowBackImageGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

                // TextViewBindingAdapter.setText leaves btnManager alone when the new text equals
                // the current one.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnManager, viewModelManagerTextGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnManager, viewModelShowManagerGetValue);
        }
        // One showBanner value drives cdBanner, icBanner and rcBanner.
        if ((dirtyFlags & 0x3010L) != 0) {

                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.cdBanner, viewModelShowBannerGetValue);
                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.icBanner, viewModelShowBannerGetValue);
                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.rcBanner, viewModelShowBannerGetValue);
        }
        // close is driven by showClose, while menuClose below is driven by showSendAndSearch.
        if ((dirtyFlags & 0x3002L) != 0) {

                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.close, viewModelShowCloseGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.count, viewModelShowMsgCountGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView10, viewModelShowIconGetValue);
                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.rcIcon, viewModelShowIconGetValue);
                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.siIcon, viewModelShowIconGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.menuClose, viewModelShowSendAndSearchGetValue);
        }
        // menuOpen follows showFindAll.
        if ((dirtyFlags & 0x3001L) != 0) {

                com.renrador.luoyiwangluo.tools.DataBinding.showView(this.menuOpen, viewModelShowFindAllGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to. Because every view shares this one instance, a
         * later setValue redirects clicks on all six views at once.
         */
        private com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment.MainEvent value;
        /**
         * Returns null for a null value, so the caller's listener variable becomes null rather
         * than a listener that holds no event.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment.MainEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the stored event. This listener is only
            // handed to views right after setValue received a non-null event.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showFindAll
        flag 1 (0x2L): viewModel.showClose
        flag 2 (0x4L): viewModel.showSendAndSearch
        flag 3 (0x8L): viewModel.showManager
        flag 4 (0x10L): viewModel.showBanner
        flag 5 (0x20L): viewModel.showBackImage
        flag 6 (0x40L): viewModel.topAlpha
        flag 7 (0x80L): viewModel.showMsgCount
        flag 8 (0x100L): viewModel.showIcon
        flag 9 (0x200L): viewModel.managerText
        flag 10 (0x400L): viewModel.imageColor
        flag 11 (0x800L): event
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
