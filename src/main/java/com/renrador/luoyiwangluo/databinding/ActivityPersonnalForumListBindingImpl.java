/*
 * Binds the personal forum list screen's views to a view model and an event object. Setters,
 * LiveData callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind; they do
 * not touch views. executeBindings later takes and clears those bits under the lock. It reads only
 * the view-model values whose own bit, the view-model bit or the full-refresh bit is set, moves
 * the LiveData observers to them, and then pushes visibility, height, text and click listeners
 * into the views. Clicks go through one reused OnClickListenerImpl that forwards each click to the
 * event object.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityPersonnalForumListBindingImpl extends ActivityPersonnalForumListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings places them at slots 9 to 11 of
     * the 12-slot bindings array, after the tagged views at slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 9);
        sViewsWithIds.put(cn.hzw.doodle.R.id.container, 10);
        sViewsWithIds.put(R.id.vp_img, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container from slot 3 whose visibility follows viewModel.showImages in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Created on first use in executeBindings and reused on later rebinds, so a new event does not
     * allocate a new listener.
     */
    private OnClickListenerImpl mEventOnClickListener;

    public ActivityPersonnalForumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views of root into a 12-element array before delegating; indexes come from
        // view tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPersonnalForumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData local fields (0 to 5) this binding observes, matching the
        // ids used by updateLiveDataRegistration and onFieldChange; each array slot is cast to the
        // view type the superclass constructor expects.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[11]
            );
        // The tags were only needed to locate the bound views during mapBindings, so they are
        // cleared once the views are held in fields.
        this.back.setTag(null);
        this.download.setTag(null);
        this.imageVoirOrient.setTag(null);
        this.markDown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.score.setTag(null);
        this.top.setTag(null);
        this.txvScore.setTag(null);
        // Ties the root view back to this binding object.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view; this also replaces
        // the all-ones initial value of mDirtyFlags with 0x100.
        invalidateAll();
    }

    /**
     * Setting only flag 8 refreshes everything because every mask tested in executeBindings
     * includes 0x100; for example 0x100 & 0x181 is non-zero, so the top height is rebound. Plain
     * assignment drops other pending bits, which flag 8 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any change is waiting for executeBindings, which resets the flags to 0.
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
     * Routes a variable id to its setter: 4 is the event and 5 the view model; any other id
     * changes nothing and returns false. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity.ForumEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the event, sets flag 6 and notifies property 4 before scheduling a rebind;
     * executeBindings then rebuilds the click listener from it.
     */
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity.ForumEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Same pattern as setEvent with flag 7; because every view-model mask in executeBindings
     * includes 0x80, a new view model rereads all six LiveData values and moves their observers.
     */
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the index given to
     * updateLiveDataRegistration, so 0 to 5 stand for topHeight, showOrient, showScore, showSave,
     * scoreText and showImages. It returns true only when a dirty bit was set, which lets the base
     * class schedule a rebind; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelShowScore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelScoreText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets flag 0 and returns true; any other field
     * id is ignored. The five handlers below follow the same rule for flags 1 to 5.
     */
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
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
    private boolean onChangeViewModelShowScore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScoreText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScoreText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the view model or its topHeight LiveData is null, and safeUnbox also turns
        // a null Integer value into 0.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTopHeightGetValue = 0;
        com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity.ForumEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScoreText = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowScore = null;
        android.view.View.OnClickListener EventOnClickAndroidViewViewOnClickListenerAtAndroidxDatabindingViewDataBindingSafeUnboxEventJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;
        java.lang.String viewModelScoreTextGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowScoreGetValue = null;

        // 0x140 is flag 6 (event) or flag 8 (full refresh).
        if ((dirtyFlags & 0x140L) != 0) {



                // With a null event the listener variable stays null, so the five click listeners
                // below are removed.
                if (event != null) {
                    // read Event::onEvent
                    EventOnClickAndroidViewViewOnClickListenerAtAndroidxDatabindingViewDataBindingSafeUnboxEventJavaLangObjectNull = (((mEventOnClickListener == null) ? (mEventOnClickListener = new OnClickListenerImpl()) : mEventOnClickListener).setValue(event));
                }
        }
        // 0x1bf covers flags 0 to 5, 7 and 8, which is every bit except the event bit. Each inner
        // mask is one LiveData bit plus 0x180, so a new view model or a full refresh rereads all
        // six values.
        if ((dirtyFlags & 0x1bfL) != 0) {


                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topHeight
                            viewModelTopHeight = viewModel.getTopHeight();
                        }
                        // Runs even when the LiveData is null, so the observer on an old view
                        // model's LiveData is moved or dropped; later changes come back through
                        // onFieldChange with local field 0.
                        updateLiveDataRegistration(0, viewModelTopHeight);


                        if (viewModelTopHeight != null) {
                            // read viewModel.topHeight.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelTopHeightGetValue = ViewDataBinding.safeUnbox(viewModelTopHeight.getValue());
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showOrient
                            viewModelShowOrient = viewModel.getShowOrient();
                        }
                        updateLiveDataRegistration(1, viewModelShowOrient);


                        // A null LiveData or a null value leaves the Visible argument null when it
                        // reaches showView.
                        if (viewModelShowOrient != null) {
                            // read viewModel.showOrient.getValue()
                            viewModelShowOrientGetValue = viewModelShowOrient.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showScore
                            viewModelShowScore = viewModel.getShowScore();
                        }
                        updateLiveDataRegistration(2, viewModelShowScore);


                        if (viewModelShowScore != null) {
                            // read viewModel.showScore.getValue()
                            viewModelShowScoreGetValue = viewModelShowScore.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showSave
                            viewModelShowSave = viewModel.getShowSave();
                        }
                        updateLiveDataRegistration(3, viewModelShowSave);


                        if (viewModelShowSave != null) {
                            // read viewModel.showSave.getValue()
                            viewModelShowSaveGetValue = viewModelShowSave.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.scoreText
                            viewModelScoreText = viewModel.getScoreText();
                        }
                        updateLiveDataRegistration(4, viewModelScoreText);


                        if (viewModelScoreText != null) {
                            // read viewModel.scoreText.getValue()
                            viewModelScoreTextGetValue = viewModelScoreText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showImages
                            viewModelShowImages = viewModel.getShowImages();
                        }
                        updateLiveDataRegistration(5, viewModelShowImages);


                        if (viewModelShowImages != null) {
                            // read viewModel.showImages.getValue()
                            viewModelShowImagesGetValue = viewModelShowImages.getValue();
                        }
                }
        }
        // All five views share one listener, and onEvent receives the clicked view, which is the
        // only thing that tells the five sources apart.
        if ((dirtyFlags & 0x140L) != 0) {

            this.back.setOnClickListener(EventOnClickAndroidViewViewOnClickListenerAtAndroidxDatabindingViewDataBindingSafeUnboxEventJavaLangObjectNull);
            this.download.setOnClickListener(EventOnClickAndroidViewViewOnClickListenerAtAndroidxDatabindingViewDataBindingSafeUnboxEventJavaLangObjectNull);
            this.imageVoirOrient.setOnClickListener(EventOnClickAndroidViewViewOnClickListenerAtAndroidxDatabindingViewDataBindingSafeUnboxEventJavaLangObjectNull);
            this.markDown.setOnClickListener(EventOnClickAndroidViewViewOnClickListenerAtAndroidxDatabindingViewDataBindingSafeUnboxEventJavaLangObjectNull);
            this.score.setOnClickListener(EventOnClickAndroidViewViewOnClickListenerAtAndroidxDatabindingViewDataBindingSafeUnboxEventJavaLangObjectNull);
        }
        // Each view update runs only if its own bit, the view-model bit or the full-refresh bit is
        // set; for example, a showSave change alone sets 0x8, so only download is touched.
        if ((dirtyFlags & 0x188L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.download, viewModelShowSaveGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientGetValue);
        }
        // markDown and score both follow showScore, so they are shown or hidden together.
        if ((dirtyFlags & 0x184L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.markDown, viewModelShowScoreGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.score, viewModelShowScoreGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView3, viewModelShowImagesGetValue);
        }
        // A missing view model or a null height passes 0.
        if ((dirtyFlags & 0x181L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, androidxDatabindingViewDataBindingSafeUnboxViewModelTopHeightGetValue);
        }
        // A null string from a missing view model or an unset LiveData is passed through to the
        // text adapter as null.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvScore, viewModelScoreTextGetValue);
        }
    }
    /**
     * Holds the current event, which executeBindings replaces in place. setValue returns null for
     * a null event so that no listener gets installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity.ForumEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity.ForumEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is non-null whenever this instance is installed, because setValue returns null
         * instead of this for a null event.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onEvent(view);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x100 before any
     * binding runs; every read and write of it is made under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel.showOrient
        flag 2 (0x4L): viewModel.showScore
        flag 3 (0x8L): viewModel.showSave
        flag 4 (0x10L): viewModel.scoreText
        flag 5 (0x20L): viewModel.showImages
        flag 6 (0x40L): event
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
