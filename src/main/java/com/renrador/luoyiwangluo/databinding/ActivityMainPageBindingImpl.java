/*
 * Binds a MainPageViewModel's seven LiveData values to view visibility and to the score field's
 * text, and routes clicks on five views to a MainPageActivity.MainEvent handler. setEvent,
 * setViewModel and the LiveData callbacks reached through onFieldChange only record what changed
 * as bits in mDirtyFlags and lead to a rebind request. executeBindings then takes and clears the
 * bits under the lock and runs only the blocks whose masks overlap them. Each LiveData is read and
 * re-registered in its own slot whenever its block runs, so changes from a newly set view model
 * come back through onFieldChange.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.hzw.doodle.R;

import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity;
import com.renrador.luoyiwangluo.activities.mainPage.MainPageViewModel;

public class ActivityMainPageBindingImpl extends ActivityMainPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and stored at indices 9
        // and 10 of the bindings array, past the 0 to 8 used by the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.vp_img, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view with no public field; it takes onDismissEvent clicks and its visibility follows
     * showAdd.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Container view with no public field, shown or hidden by showImages.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // variables
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * Both listener objects are built on first use and re-pointed at each new event through
     * setValue, so later event changes reuse them.
     */
    private OnClickListenerImpl1 mEventOnDismissEventAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1;

    public ActivityMainPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, enough for the highest index, 10, that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, 0 to 6, used by updateLiveDataRegistration and
        // onFieldChange; each array index must match the parameter it is cast into.
        super(bindingComponent, root, 7
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[10]
            );
        // Clear the tags of the views that carry bindings now that they have been located.
        this.bottomMenu.setTag(null);
        this.download.setTag(null);
        this.imageVoirOrient.setTag(null);
        this.markDown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.score.setTag(null);
        this.txvScore.setTag(null);
        // Stores this binding on the root so it can later be fetched from that view.
        setRootTag(root);
        // Schedules the first full pass: every block in executeBindings runs, so all seven
        // LiveData slots get their first registration, null until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 9 (0x200) lies in every mask executeBindings
                // tests, from 0x280 and 0x37f to 0x301 through 0x340, so it alone forces all work
                // and other bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // Defers executeBindings instead of running it here, so several changes in a row are
        // applied in one pass.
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
        // Ids 4 and 5 are the same ones setEvent and setViewModel pass to notifyPropertyChanged;
        // any other id changes nothing and returns false.
        if (4 == variableId) {
            // A non-null value of another type fails this cast with ClassCastException.
            setEvent((com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity.MainEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.mainPage.MainPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 7 (0x80), which only the 0x280 tests include; 0x37f leaves it out, so a new event
     * rebuilds the listeners without re-reading any view model field.
     */
    public void setEvent(@Nullable MainPageActivity.MainEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 8 (0x100), which every LiveData mask contains: 0x100 & 0x304 = 0x100 re-reads
     * showSave, and likewise for the other six, while 0x100 & 0x280 = 0 leaves the click listeners
     * untouched.
     */
    public void setViewModel(@Nullable MainPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelShowScore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelScoreText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowAdd((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 5 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 6 :
                return onChangeViewModelShowBottom((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        // A slot outside 0 to 6 reports no change.
        return false;
    }
    private boolean onChangeViewModelShowOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOrient, int fieldId) {
        // Only fieldId 0, which is what a LiveData value change arrives with, sets bit 0 (0x1);
        // any other id is ignored and returns false. The six handlers below follow the same rule
        // for bits 1 to 6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowScore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScoreText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAdd(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBottom(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags in one locked step, so a change that lands during this pass
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works against the same event
        // and view model.
        com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity.MainEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowAdd = null;
        com.renrador.luoyiwangluo.activities.mainPage.MainPageViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesViewVISIBLE = null;
        java.lang.String viewModelScoreTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScoreText = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowBottom = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowScore = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveViewVISIBLE = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientViewVISIBLE = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowBottomViewVISIBLE = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowAddViewVISIBLE = null;
        OnClickListenerImpl1 eventOnDismissEventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowScoreViewVISIBLE = null;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;

        // 0x280 is bit 7 (event replaced) or bit 9 (full invalidation).
        if ((dirtyFlags & 0x280L) != 0) {
                // With a null event both listener locals stay null, and the setOnClickListener
                // calls below then remove the click handlers.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((this.mEventOnEventAndroidViewViewOnClickListener == null) ? (this.mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mEventOnEventAndroidViewViewOnClickListener)).setValue(event);
                    // read event::onDismissEvent
                    eventOnDismissEventAndroidViewViewOnClickListener = (((this.mEventOnDismissEventAndroidViewViewOnClickListener == null) ? (this.mEventOnDismissEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mEventOnDismissEventAndroidViewViewOnClickListener)).setValue(event);
                }
        }
        // 0x37f is every bit except 7, so an event-only change skips all view model reads.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301: showOrient changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOrient
                        viewModelShowOrient = viewModel.getShowOrient();
                    }
                    // Runs even when the LiveData is null: a null drops slot 0's previous
                    // observer, and a non-null LiveData is observed so its later changes come back
                    // through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelShowOrient);


                    if (viewModelShowOrient != null) {
                        // read viewModel.showOrient.getValue()
                        viewModelShowOrientViewVISIBLE = viewModelShowOrient.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showScore
                        viewModelShowScore = viewModel.getShowScore();
                    }
                    updateLiveDataRegistration(1, viewModelShowScore);


                    if (viewModelShowScore != null) {
                        // read viewModel.showScore.getValue()
                        viewModelShowScoreViewVISIBLE = viewModelShowScore.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSave
                        viewModelShowSave = viewModel.getShowSave();
                    }
                    updateLiveDataRegistration(2, viewModelShowSave);


                    if (viewModelShowSave != null) {
                        // read viewModel.showSave.getValue()
                        viewModelShowSaveViewVISIBLE = viewModelShowSave.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoreText
                        viewModelScoreText = viewModel.getScoreText();
                    }
                    // Slot 3 holds a String, used as the score field's text, rather than a Visible
                    // value.
                    updateLiveDataRegistration(3, viewModelScoreText);


                    if (viewModelScoreText != null) {
                        // read viewModel.scoreText.getValue()
                        viewModelScoreTextGetValue = viewModelScoreText.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAdd
                        viewModelShowAdd = viewModel.getShowAdd();
                    }
                    updateLiveDataRegistration(4, viewModelShowAdd);


                    if (viewModelShowAdd != null) {
                        // read viewModel.showAdd.getValue()
                        viewModelShowAddViewVISIBLE = viewModelShowAdd.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showImages
                        viewModelShowImages = viewModel.getShowImages();
                    }
                    updateLiveDataRegistration(5, viewModelShowImages);


                    if (viewModelShowImages != null) {
                        // read viewModel.showImages.getValue()
                        viewModelShowImagesViewVISIBLE = viewModelShowImages.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBottom
                        viewModelShowBottom = viewModel.getShowBottom();
                    }
                    updateLiveDataRegistration(6, viewModelShowBottom);


                    if (viewModelShowBottom != null) {
                        // read viewModel.showBottom.getValue()
                        viewModelShowBottomViewVISIBLE = viewModelShowBottom.getValue();
                    }
            }
        }
        // Writes happen only after all reads, and each view is touched only when a bit its value
        // depends on is set.
        if ((dirtyFlags & 0x340L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.bottomMenu, viewModelShowBottomViewVISIBLE);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // One onEvent listener serves download, imageVoirOrient, markDown and score; the
            // handler receives the clicked View as its argument.
            this.download.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imageVoirOrient.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.markDown.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            // mboundView2 is the only view wired to onDismissEvent.
            this.mboundView2.setOnClickListener(eventOnDismissEventAndroidViewViewOnClickListener);
            this.score.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.download, viewModelShowSaveViewVISIBLE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientViewVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // markDown and score both follow showScore, so they are shown or hidden together.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.markDown, viewModelShowScoreViewVISIBLE);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.score, viewModelShowScoreViewVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView2, viewModelShowAddViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView3, viewModelShowImagesViewVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already equals the new
            // value; null arrives here when the view model or scoreText is null or holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvScore, viewModelScoreTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Cached by the binding and reused across events; onClick forwards to the handler most
         * recently passed to setValue.
         */
        private com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity.MainEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity.MainEvent value) {
            this.value = value;
            // A null handler yields null instead of this listener, so a caller installs no
            // listener for it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the binding installs this object only after setValue
            // returned it for a non-null event.
            this.value.onEvent(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity.MainEvent value;
        public OnClickListenerImpl1 setValue(com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity.MainEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding, to onDismissEvent; in this binding only mboundView2 gets this
            // listener.
            this.value.onDismissEvent(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.showOrient
        flag 1 (0x2L): viewModel.showScore
        flag 2 (0x4L): viewModel.showSave
        flag 3 (0x8L): viewModel.scoreText
        flag 4 (0x10L): viewModel.showAdd
        flag 5 (0x20L): viewModel.showImages
        flag 6 (0x40L): viewModel.showBottom
        flag 7 (0x80L): event
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
