/*
 * Connects the views of a forum post detail screen to nineteen LiveData values read from a view
 * model and to one click handler object. Setting the event or the view model, or a change in any
 * watched LiveData, ORs a bit into the shared mDirtyFlags mask and requests a rebind.
 * executeBindings later takes and clears that mask under the object lock and updates only the
 * views whose bits were set. Each LiveData is watched through a numbered slot, and onFieldChange
 * turns a change in slot N into bit N. Bit 19 stands for the event, bit 20 for the view model, and
 * bit 21, set by invalidateAll, refreshes every view.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

/**
 * Binding for this screen that finds the layout's views once at construction. It keeps three views
 * that have no public field in private fields, and it reuses one click listener instance across
 * rebinds.
 */
public class ActivityForumDetailContentBindingImpl extends ActivityForumDetailContentBinding  {

    /**
     * Left null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views that are looked up by id rather than
     * by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-found views take slots 27 through 36, above the tag-found slots 0 to 26. The highest
        // slot, 36, is why the public constructor asks mapBindings for an array of 37.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 27);
        sViewsWithIds.put(R.id.sr_refresh, 28);
        sViewsWithIds.put(R.id.appbar, 29);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.comment_title, 30);
        sViewsWithIds.put(R.id.rc_comment, 31);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.bottom_view, 32);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.discuss_img, 33);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.share_count, 34);
        sViewsWithIds.put(R.id.input_img, 35);
        sViewsWithIds.put(R.id.vp_img, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView21;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private OnClickListenerImpl mEventClickListener;

    /**
     * Fills a 37-slot array with mapBindings, which walks the root view and places each view by
     * its tag or by the id map above, then hands the array to the private constructor. The size
     * must stay one above the highest slot number, or a lookup for slot 36 would fall outside the
     * array.
     */
    public ActivityForumDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityForumDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of LiveData observer slots, matching localFieldId 0 through 18 in
        // onFieldChange and the updateLiveDataRegistration calls. The views are passed
        // positionally in the base constructor's parameter order, each cast to its widget type, so
        // a reordering would put views into the wrong fields or fail the cast.
        super(bindingComponent, root, 19
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[27]
            , (com.google.android.material.appbar.AppBarLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.tencent.qcloud.tim.uikit.component.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.renrador.selfview.NineGridLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (com.tencent.qcloud.tim.uikit.component.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[36]
            );
        // Clears the tags that mapBindings used to find the tag-found views, once the lookup is
        // done. Views found only by id, such as rcComment or srRefresh, are not touched here.
        this.acquireScore.setTag(null);
        this.back.setTag(null);
        this.commentCount.setTag(null);
        this.date.setTag(null);
        this.description.setTag(null);
        this.discussCount.setTag(null);
        this.download.setTag(null);
        this.honorImg.setTag(null);
        this.iconUser.setTag(null);
        this.imageVoirOrient.setTag(null);
        this.input.setTag(null);
        this.manager.setTag(null);
        this.markDown.setTag(null);
        // The root layout is kept in a private field and gets its tag cleared like the public
        // views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 21 holds a container that executeBindings uses only to apply the showImages
        // visibility.
        this.mboundView21 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.mboundView21.setTag(null);
        // Slot 4 holds a text view that shows the same name value as uName.
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pictures.setTag(null);
        this.score.setTag(null);
        this.shareImg.setTag(null);
        this.status.setTag(null);
        this.tips.setTag(null);
        this.top.setTag(null);
        this.txvName.setTag(null);
        this.txvScore.setTag(null);
        this.uHead.setTag(null);
        this.uHeadText.setTag(null);
        this.uName.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then marks everything
        // dirty and schedules the first bind, so this must stay the last step, after every field
        // above is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // requestRebind runs outside the lock, so the lock is held only for the mask write.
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
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailContentActivity.DetailEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailViewModel) variable);
        }
        else {
            // An unknown id is reported as not handled rather than raising an error.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailContentActivity.DetailEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding object, under variable id 4, that the event changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding, under variable id 5, that the view model changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowStatus((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowScore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelShowAcquire((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 5 :
                return onChangeViewModelShowIconText((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 6 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRepliesCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                // Slots 10, 14 and 16 hold Integer LiveData. The others hold String or Visible
                // values.
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelShowIcon((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 12 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 13 :
                return onChangeViewModelScoreText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelShowPics((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 16 :
                return onChangeViewModelHonorColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange method has the same shape. Only fieldId 0, the whole-value change that a
     * LiveData reports, sets the slot's bit and returns true, which makes the caller schedule a
     * rebind. Any other fieldId leaves the mask alone and returns false.
     */
    private boolean onChangeViewModelShowStatus(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 reaches the showStatus read through mask 0x300001 and the status
                    // visibility write.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOrient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 (0x2) affects only the imageVoirOrient visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTips(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowScore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAcquire(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowAcquire, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIconText(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowIconText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) leads to just one write, the date text, and leaves all other views as they are.
     */
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepliesCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRepliesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 8 (0x100) drives two views, commentCount and discussCount, because both
                    // show repliesCount.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameText, int fieldId) {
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
                    // Bit 10 (0x400) resizes the top view through setViewHeight.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIcon(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScoreText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 14 (0x4000) changes only the status image. The visibility of that same
                    // view is tied to bit 0.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPics(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowPics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHonorColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHonorColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 16 (0x10000) re-tints honorImg.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 17 (0x20000) rewrites both name views, mboundView4 and uName.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed under the same lock the setters and onChange methods use. A
        // bit set while binding runs therefore survives for the next pass and is not wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass uses one event and one view
        // model even if a setter runs during it.
        com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailContentActivity.DetailEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailViewModel viewModel = mViewModel;
        // Every value starts as null or 0. A block that is skipped, or a null view model, leaves
        // it that way, and each value is written to a view only by a write block with the same
        // mask as its read block.
        android.view.View.OnClickListener eventClickListener = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowStatus = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTips = null;
        java.lang.String viewModelTipsGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowScore = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowScoreGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowAcquire = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowAcquireGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowIconText = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowIconTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRepliesCount = null;
        java.lang.String viewModelRepliesCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelNameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        // topHeight needs two locals: the boxed Integer from the LiveData and the plain int that
        // setViewHeight takes.
        java.lang.Integer viewModelTopHeightGetValue1 = null;
        int viewModelTopHeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowIcon = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowIconGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScoreText = null;
        java.lang.String viewModelScoreTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStatus = null;
        java.lang.Integer viewModelStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowPics = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowPicsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHonorColor = null;
        // honorColor is split the same way, into a boxed value and an int for changeColorTint.
        java.lang.Integer viewModelHonorColorGetValue1 = null;
        int viewModelHonorColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesGetValue = null;

        // Bit 19 (event) or bit 21 (full invalidate) rebuilds the click listener. For a non-null
        // event, the cached OnClickListenerImpl is created on first use and pointed at the new
        // event. For a null event the local stays null, and the nine views lose their click
        // handlers below.
        if ((dirtyFlags & 0x280000L) != 0) {
                // event clickListener

                if (event != null) {
                    // read event::onEvent
                    if (mEventClickListener == null) {
                        // Created once and then reused for every later event, so a rebind does not
                        // allocate a new listener.
                        mEventClickListener = new OnClickListenerImpl();
                    }
                    // The event is non-null here, so setValue returns the cached instance itself.
                    eventClickListener = mEventClickListener.setValue(event);
                }
        }

        // 0x37ffff covers bits 0 to 18, 20 and 21, which is every bit except the event's bit 19.
        // If only the event changed, all LiveData reads are skipped.
        if ((dirtyFlags & 0x37ffffL) != 0) {

                // Each read block tests its own LiveData bit plus bits 20 and 21. For example, a
                // showStatus change sets only 0x1: 0x1 & 0x300001 is nonzero, so this block runs,
                // while 0x1 & 0x300002 is zero, so showOrient is not read again.
                if ((dirtyFlags & 0x300001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStatus
                        viewModelShowStatus = viewModel.getShowStatus();
                    }
                    // Registration runs even when the view model is null, passing null for slot 0.
                    // This drops the observer on the old LiveData, so a replaced or cleared view
                    // model stops driving this view.
                    updateLiveDataRegistration(0, viewModelShowStatus);


                    // A missing LiveData, or one that has no value yet, leaves the value null, and
                    // showView then receives null.
                    if (viewModelShowStatus != null) {
                        // read viewModel.showStatus.getValue()
                        viewModelShowStatusGetValue = viewModelShowStatus.getValue();
                    }
                }
                if ((dirtyFlags & 0x300002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOrient
                        viewModelShowOrient = viewModel.getShowOrient();
                    }
                    // Slot 1 observes showOrient. The slot number must equal the case number in
                    // onFieldChange that sets bit 1.
                    updateLiveDataRegistration(1, viewModelShowOrient);


                    if (viewModelShowOrient != null) {
                        // read viewModel.showOrient.getValue()
                        viewModelShowOrientGetValue = viewModelShowOrient.getValue();
                    }
                }
                if ((dirtyFlags & 0x300004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tips
                        viewModelTips = viewModel.getTips();
                    }
                    // Slot 2 observes tips. The text written later is null when no value is
                    // present.
                    updateLiveDataRegistration(2, viewModelTips);


                    if (viewModelTips != null) {
                        // read viewModel.tips.getValue()
                        viewModelTipsGetValue = viewModelTips.getValue();
                    }
                }
                if ((dirtyFlags & 0x300008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showScore
                        viewModelShowScore = viewModel.getShowScore();
                    }
                    updateLiveDataRegistration(3, viewModelShowScore);


                    if (viewModelShowScore != null) {
                        // read viewModel.showScore.getValue()
                        viewModelShowScoreGetValue = viewModelShowScore.getValue();
                    }
                }
                if ((dirtyFlags & 0x300010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAcquire
                        viewModelShowAcquire = viewModel.getShowAcquire();
                    }
                    updateLiveDataRegistration(4, viewModelShowAcquire);


                    if (viewModelShowAcquire != null) {
                        // read viewModel.showAcquire.getValue()
                        viewModelShowAcquireGetValue = viewModelShowAcquire.getValue();
                    }
                }
                if ((dirtyFlags & 0x300020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showIconText
                        viewModelShowIconText = viewModel.getShowIconText();
                    }
                    updateLiveDataRegistration(5, viewModelShowIconText);


                    if (viewModelShowIconText != null) {
                        // read viewModel.showIconText.getValue()
                        viewModelShowIconTextGetValue = viewModelShowIconText.getValue();
                    }
                }
                if ((dirtyFlags & 0x300040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateLiveDataRegistration(6, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
                }
                if ((dirtyFlags & 0x300080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(7, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
                }
                if ((dirtyFlags & 0x300100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repliesCount
                        viewModelRepliesCount = viewModel.getRepliesCount();
                    }
                    // repliesCount is read once here and then written to two text views.
                    updateLiveDataRegistration(8, viewModelRepliesCount);


                    if (viewModelRepliesCount != null) {
                        // read viewModel.repliesCount.getValue()
                        viewModelRepliesCountGetValue = viewModelRepliesCount.getValue();
                    }
                }
                if ((dirtyFlags & 0x300200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameText
                        viewModelNameText = viewModel.getNameText();
                    }
                    updateLiveDataRegistration(9, viewModelNameText);


                    if (viewModelNameText != null) {
                        // read viewModel.nameText.getValue()
                        viewModelNameTextGetValue = viewModelNameText.getValue();
                    }
                }
                // For topHeight, safeUnbox turns a null Integer (no view model, no LiveData or no
                // value yet) into 0, so setViewHeight always gets an int. An unset topHeight
                // therefore produces a height of 0.
                if ((dirtyFlags & 0x300400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(10, viewModelTopHeight);


                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.getValue()
                        viewModelTopHeightGetValue1 = viewModelTopHeight.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                        viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue1);
                }
                if ((dirtyFlags & 0x300800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showIcon
                        viewModelShowIcon = viewModel.getShowIcon();
                    }
                    updateLiveDataRegistration(11, viewModelShowIcon);


                    if (viewModelShowIcon != null) {
                        // read viewModel.showIcon.getValue()
                        viewModelShowIconGetValue = viewModelShowIcon.getValue();
                    }
                }
                if ((dirtyFlags & 0x301000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSave
                        viewModelShowSave = viewModel.getShowSave();
                    }
                    updateLiveDataRegistration(12, viewModelShowSave);


                    if (viewModelShowSave != null) {
                        // read viewModel.showSave.getValue()
                        viewModelShowSaveGetValue = viewModelShowSave.getValue();
                    }
                }
                if ((dirtyFlags & 0x302000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoreText
                        viewModelScoreText = viewModel.getScoreText();
                    }
                    updateLiveDataRegistration(13, viewModelScoreText);


                    if (viewModelScoreText != null) {
                        // read viewModel.scoreText.getValue()
                        viewModelScoreTextGetValue = viewModelScoreText.getValue();
                    }
                }
                // status uses its own slot 14, separate from showStatus in slot 0, so the image
                // and the visibility of the same view update on their own.
                if ((dirtyFlags & 0x304000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateLiveDataRegistration(14, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.getValue()
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }
                }
                if ((dirtyFlags & 0x308000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPics
                        viewModelShowPics = viewModel.getShowPics();
                    }
                    updateLiveDataRegistration(15, viewModelShowPics);


                    if (viewModelShowPics != null) {
                        // read viewModel.showPics.getValue()
                        viewModelShowPicsGetValue = viewModelShowPics.getValue();
                    }
                }
                // honorColor is unboxed the same way, so a missing color reaches changeColorTint
                // as 0.
                if ((dirtyFlags & 0x310000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.honorColor
                        viewModelHonorColor = viewModel.getHonorColor();
                    }
                    updateLiveDataRegistration(16, viewModelHonorColor);


                    if (viewModelHonorColor != null) {
                        // read viewModel.honorColor.getValue()
                        viewModelHonorColorGetValue1 = viewModelHonorColor.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.honorColor.getValue())
                        viewModelHonorColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHonorColorGetValue1);
                }
                if ((dirtyFlags & 0x320000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(17, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
                }
                if ((dirtyFlags & 0x340000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showImages
                        viewModelShowImages = viewModel.getShowImages();
                    }
                    updateLiveDataRegistration(18, viewModelShowImages);


                    if (viewModelShowImages != null) {
                        // read viewModel.showImages.getValue()
                        viewModelShowImagesGetValue = viewModelShowImages.getValue();
                    }
                }
        }
        // This is the same mask as the listener build, so all nine clickable views get the shared
        // listener in one step, or null when the event is null.
        if ((dirtyFlags & 0x280000L) != 0) {

            this.back.setOnClickListener(eventClickListener);
            this.download.setOnClickListener(eventClickListener);
            this.honorImg.setOnClickListener(eventClickListener);
            this.imageVoirOrient.setOnClickListener(eventClickListener);
            this.input.setOnClickListener(eventClickListener);
            this.manager.setOnClickListener(eventClickListener);
            this.markDown.setOnClickListener(eventClickListener);
            this.score.setOnClickListener(eventClickListener);
            this.shareImg.setOnClickListener(eventClickListener);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            // Both counts show the same repliesCount string. TextViewBindingAdapter.setText skips
            // the write when the text has not changed, which avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, viewModelRepliesCountGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discussCount, viewModelRepliesCountGetValue);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            // The date text follows bit 6. On a full bind with no view model it is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            // The download view's visibility follows showSave through the showView helper, which
            // may receive null when no view model is set.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.download, viewModelShowSaveGetValue);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            // The honorImg tint comes from the unboxed honorColor, so 0 is passed when no color is
            // available.
            com.renrador.luoyiwangluo.tools.DataBinding.changeColorTint(this.honorImg, viewModelHonorColorGetValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            // iconUser and uHead both follow showIcon, while txvName and uHeadText follow
            // showIconText further down.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.iconUser, viewModelShowIconGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.uHead, viewModelShowIconGetValue);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            // imageVoirOrient is both clickable and bound to showOrient, so its listener and its
            // visibility come from separate bits.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientGetValue);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            // markDown and score share the showScore visibility.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.markDown, viewModelShowScoreGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.score, viewModelShowScoreGetValue);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            // mboundView21, the slot 21 container, is bound only through this visibility.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView21, viewModelShowImagesGetValue);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            // Both name views take the same name value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.pictures, viewModelShowPicsGetValue);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            // status is bound twice: its visibility comes from bit 0 here and its image from bit
            // 14 next. On a full bind both run, visibility first, then image.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.status, viewModelShowStatusGetValue);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            // changeImage receives the boxed status Integer unchanged, which can be null.
            com.renrador.luoyiwangluo.tools.DataBinding.changeImage(this.status, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            // The tips text follows bit 2 alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, viewModelTipsGetValue);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            // The height of the top view comes from the unboxed topHeight and is 0 when unset.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            // txvName and uHeadText are each written by two blocks: visibility here from bit 5,
            // and text below from bit 9.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.txvName, viewModelShowIconTextGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.uHeadText, viewModelShowIconTextGetValue);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            // These are the same two views, now given nameText, which is a different LiveData from
            // the name shown by mboundView4 and uName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvName, viewModelNameTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uHeadText, viewModelNameTextGetValue);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            // txvScore shows scoreText and updates on bit 13 alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvScore, viewModelScoreTextGetValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            // acquireScore has no listener and is bound only by the visibility from showAcquire.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.acquireScore, viewModelShowAcquireGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to. It is replaced on each setValue call.
         */
        private com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailContentActivity.DetailEvent value;
        /**
         * Points the shared listener at a new event and returns this listener, or null for a null
         * event. The caller can pass the result straight to setOnClickListener, where null clears
         * the handler.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailContentActivity.DetailEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards a click from any of the nine views to the event's onEvent and passes the
         * clicked view, so one handler serves all of them.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showStatus
        flag 1 (0x2L): viewModel.showOrient
        flag 2 (0x4L): viewModel.tips
        flag 3 (0x8L): viewModel.showScore
        flag 4 (0x10L): viewModel.showAcquire
        flag 5 (0x20L): viewModel.showIconText
        flag 6 (0x40L): viewModel.date
        flag 7 (0x80L): viewModel.description
        flag 8 (0x100L): viewModel.repliesCount
        flag 9 (0x200L): viewModel.nameText
        flag 10 (0x400L): viewModel.topHeight
        flag 11 (0x800L): viewModel.showIcon
        flag 12 (0x1000L): viewModel.showSave
        flag 13 (0x2000L): viewModel.scoreText
        flag 14 (0x4000L): viewModel.status
        flag 15 (0x8000L): viewModel.showPics
        flag 16 (0x10000L): viewModel.honorColor
        flag 17 (0x20000L): viewModel.name
        flag 18 (0x40000L): viewModel.showImages
        flag 19 (0x80000L): event
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): null
    flag mapping end*/
}
