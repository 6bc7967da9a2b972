/*
 * Keeps the forum video player screen's views in step with a view model and a click handler. Three
 * LiveData values (title text, top height and score visibility) each own a bit in mDirtyFlags. The
 * view model, the event and a full invalidation own three more bits. Setters and LiveData
 * observers only mark bits and ask for a rebind. executeBindings later takes and clears the bits
 * under the lock, then updates just the views whose bits are set. Clicks on the back image and the
 * score view go through one reused OnClickListenerImpl that forwards to the current event's
 * onEvent.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityForumVideoPlayerBindingImpl extends ActivityForumVideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to expand for this screen.
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots in the bindings array,
        // after the root at 0 and the tagged views at 1–4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gsy_video, 5);
        sViewsWithIds.put(R.id.action_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mEventListener;

    public ActivityForumVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: root at 0, four tagged views at 1–4, and the two id-only
        // views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityForumVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots the base class tracks, matching cases 0–2 of
        // onFieldChange; the casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        // Drops the binding tags that mapBindings used to find these views, since the lookup is
        // done once, here.
        this.imgBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        this.top.setTag(null);
        this.txvScore.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Nothing is written to the views yet; everything waits for the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and appears in every mask in executeBindings,
                // so all views refresh; plain assignment is enough because this bit already covers
                // any other pending bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 are this layout's viewModel and event variables; any other id returns false
        // so the caller knows the variable does not belong here.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerActivity.VideoEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerViewModel ViewModel) {
        // Bit 0x8 makes executeBindings fetch all three LiveData fields from the new view model
        // again and move their observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding's own bindable property 5 before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerActivity.VideoEvent Event) {
        // Bit 0x10 re-runs only the click-listener branch; text, height and visibility are left
        // alone.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title text, 1 top
        // height, 2 score visibility; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowScore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, sets bit 0x1; any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // Same rule, with bit 0x2 driving only the top view's height.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowScore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowScore, int fieldId) {
        // Same rule, with bit 0x4 driving only the score view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a change that arrives while the
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextGet = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowScoreGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        // The fields are copied to locals once, so every branch below uses the same view model and
        // event even if a setter runs meanwhile.
        com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerViewModel viewModel = mViewModel;
        int viewModelTopHeightInt0 = 0;
        com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerActivity.VideoEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowScore = null;
        OnClickListenerImpl eventListener = null;

        // 0x2f is the union of the three LiveData bits, the view-model bit and the
        // full-invalidation bit; an event-only change (0x10) skips all view-model reads.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 = 0x20 | 0x8 | 0x1: the title is read again after a full invalidation, a new
            // view model or a change of the title LiveData. Example: only topHeight emits, flags
            // are 0x2, so this branch is skipped and only the 0x2a branch runs.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                // Runs even when the view model is null, so slot 0 is taken off the previous view
                // model's LiveData rather than left observing it.
                updateLiveDataRegistration(0, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGet = viewModelTitleText.getValue();
                }
            }
            // 0x2a = 0x20 | 0x8 | 0x2.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Below, a null LiveData or a null value reaches safeUnbox and becomes 0, so the
                // top view gets height 0 rather than throwing.
                updateLiveDataRegistration(1, viewModelTopHeight);

                // read safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
            }
            // 0x2c = 0x20 | 0x8 | 0x4; with a null view model or value, showView receives a null
            // Visible.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showScore
                    viewModelShowScore = viewModel.getShowScore();
                }
                updateLiveDataRegistration(2, viewModelShowScore);

                if (viewModelShowScore != null) {
                    // read viewModel.showScore.getValue()
                    viewModelShowScoreGet = viewModelShowScore.getValue();
                }
            }
        }
        // 0x30 = event bit | full-invalidation bit.
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null event, eventListener stays null and both views lose their click
            // listener.
            if (event != null) {
                // read event::onEvent
                if (mEventListener == null) {
                    // One listener is created lazily and reused across rebinds; setValue only
                    // swaps the event it forwards to.
                    mEventListener = new OnClickListenerImpl();
                }
                eventListener = mEventListener.setValue(event);
            }
            // Both views share the listener, so onEvent gets the clicked view to tell them apart.
            this.imgBack.setOnClickListener(eventListener);
            this.score.setOnClickListener(eventListener);
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // is touched only when its source could have changed.
        if ((dirtyFlags & 0x2cL) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.score, viewModelShowScoreGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightInt0);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvScore, viewModelTitleTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Event target for clicks, replaced on each rebind through setValue.
         */
        private com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerActivity.VideoEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerActivity.VideoEvent value) {
            this.value = value;
            // Returning null for a null event lets the caller pass the result straight to
            // setOnClickListener to remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue is only called with a non-null event before
            // this listener is attached.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel.showScore
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): event
        flag 5 (0x20L): null
    flag mapping end*/
}
