/*
 * Keeps the comment screen in step with a CommentViewModel and a click handler by using a 16-bit
 * dirty mask. Each of the thirteen LiveData values read from the view model owns one bit (0x1
 * through 0x1000), the event owns 0x2000, the view model object 0x4000, and 0x8000 stands for a
 * full refresh. Setters and LiveData change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the lock, re-reads only the LiveData whose
 * bits are set, moves observers to the current LiveData, and pushes the values to views through
 * helper adapters. One shared listener forwards clicks from seven views to the event's onClicked.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The doodle container has an id but no binding expression, so mapBindings finds it by id
        // and stores it in slot 12; the views with expressions fill slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_doodle_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3, mboundView7 and mboundView11 carry binding expressions but are not exposed as
     * public fields, so only this class updates them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    // cached click listener for commentEvent
    private OnClickListenerImpl mCommentEventOnClickedAndroidViewViewOnClickListener;

    public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 13-slot array that the private
        // constructor then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed: for example slot 1 is the backward icon, slot 4 the size view, slot 10
     * the screen image and slot 12 the doodle container.
     */
    private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (com.renrador.selfview.DoodlePanSizeImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        // Clears the tags used to find each view during mapping, so those tags are not left on the
        // views.
        this.commentIconBackward.setTag(null);
        this.commentIconColor.setTag(null);
        this.commentIconErase.setTag(null);
        this.commentIconForward.setTag(null);
        this.commentIconRecord.setTag(null);
        this.commentIconSize.setTag(null);
        this.commentIconType.setTag(null);
        // The remaining expression views are taken from slots 0, 11, 3 and 7 and cleared the same
        // way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.screenImg.setTag(null);
        // Tags the root view with this binding, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // Schedules a first pass that applies every expression, even before any variable is set,
        // which leaves views at their null or zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8000 alone passes every mask test in executeBindings
                // because every mask there (0xa000, 0xdfff, 0xc0xx, 0xd000) contains that bit.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones start value of mDirtyFlags until the constructor's
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the variable ids also passed to notifyPropertyChanged for the event and
        // the view model; any other id returns false so the caller knows this layout lacks that
        // variable.
        if (2 == variableId) {
            setCommentEvent((com.renrador.luoyiwangluo.activities.comment.CommentActivity.CommentEvent) variable);
        }
        else if (3 == variableId) {
            setCommentViewModel((com.renrador.luoyiwangluo.activities.comment.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentEvent(@Nullable com.renrador.luoyiwangluo.activities.comment.CommentActivity.CommentEvent CommentEvent) {
        this.mCommentEvent = CommentEvent;
        synchronized(this) {
            // Bit 0x2000 on its own triggers only the listener work: the 0xa000 blocks run, while
            // the 0xdfff view-model block is skipped. A null event detaches the listener from all
            // seven views.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCommentViewModel(@Nullable com.renrador.luoyiwangluo.activities.comment.CommentViewModel CommentViewModel) {
        this.mCommentViewModel = CommentViewModel;
        synchronized(this) {
            // Bit 0x4000 is part of every per-field mask, so replacing the view model re-reads all
            // thirteen LiveData and moves each observer from the old LiveData to the new one.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot's dirty bit
        // equals 1 << slot. For example, a paintSize change arrives as slot 11, sets 0x800, and on
        // the next pass only the 0xc800 block reads it and calls setPaintSize.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentViewModelPlayingIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCommentViewModelEraseColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCommentViewModelColorColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCommentViewModelShowTypeInner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCommentViewModelForwardAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeCommentViewModelVisableIt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeCommentViewModelTimesRecording((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeCommentViewModelTypeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeCommentViewModelShowEraseInner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeCommentViewModelTextTimeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeCommentViewModelBackAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 11 :
                return onChangeCommentViewModelPaintSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeCommentViewModelTypeImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * playingIcon changes mark 0x1, which on the next pass swaps only the screen image's picture;
     * a fieldId other than 0 is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeCommentViewModelPlayingIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> CommentViewModelPlayingIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * eraseColor changes mark 0x2, which recolors only the erase icon.
     */
    private boolean onChangeCommentViewModelEraseColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> CommentViewModelEraseColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * colorColor changes mark 0x4, which recolors only the color icon.
     */
    private boolean onChangeCommentViewModelColorColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> CommentViewModelColorColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * showTypeInner changes mark 0x8, which toggles only mboundView3.
     */
    private boolean onChangeCommentViewModelShowTypeInner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CommentViewModelShowTypeInner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * forwardAlpha changes mark 0x10, which resets only the forward icon's alpha.
     */
    private boolean onChangeCommentViewModelForwardAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> CommentViewModelForwardAlpha, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * visableIt changes mark 0x20, which toggles six toolbar icons together.
     */
    private boolean onChangeCommentViewModelVisableIt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CommentViewModelVisableIt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * timesRecording changes mark 0x40, which replaces only the text of mboundView11.
     */
    private boolean onChangeCommentViewModelTimesRecording(androidx.lifecycle.MutableLiveData<java.lang.String> CommentViewModelTimesRecording, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * typeColor changes mark 0x80, which recolors the type icon without touching its image.
     */
    private boolean onChangeCommentViewModelTypeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> CommentViewModelTypeColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * showEraseInner changes mark 0x100, which toggles only mboundView7.
     */
    private boolean onChangeCommentViewModelShowEraseInner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CommentViewModelShowEraseInner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * textTimeColor changes mark 0x200, which recolors the text of mboundView11 without changing
     * the text.
     */
    private boolean onChangeCommentViewModelTextTimeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> CommentViewModelTextTimeColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * backAlpha changes mark 0x400, which resets only the backward icon's alpha.
     */
    private boolean onChangeCommentViewModelBackAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> CommentViewModelBackAlpha, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    /**
     * paintSize changes mark 0x800, which updates only the size view.
     */
    private boolean onChangeCommentViewModelPaintSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> CommentViewModelPaintSize, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    /**
     * typeImage changes mark 0x1000, which swaps the type icon's image without touching its color.
     */
    private boolean onChangeCommentViewModelTypeImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> CommentViewModelTypeImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Works in two phases: first read every value whose bit is set, then apply the values to
        // views, so each LiveData is read at most once per pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means changes that arrive during this
            // pass set fresh bits and cause another pass, instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults whenever the view model or a LiveData is null, so views
        // then receive null, 0 or 0f.
        java.lang.Integer commentViewModelPlayingIconGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> commentViewModelPlayingIcon = null;
        float commentViewModelBackAlphaGetValueUnboxed = 0f;
        int commentViewModelEraseColorGetValueUnboxed = 0;
        int commentViewModelColorColorGetValueUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> commentViewModelShowEraseInner = null;
        int commentViewModelTextTimeColorGetValueUnboxed = 0;
        com.renrador.luoyiwangluo.activities.comment.CommentActivity.CommentEvent commentEvent = mCommentEvent;
        OnClickListenerImpl commentEventListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> commentViewModelTextTimeColor = null;
        java.lang.Boolean commentViewModelShowTypeInnerGetValue = null;

        int commentViewModelTypeColorGetValueUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> commentViewModelTypeImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> commentViewModelBackAlpha = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> commentViewModelEraseColor = null;
        com.renrador.luoyiwangluo.activities.comment.CommentViewModel commentViewModel = mCommentViewModel;
        java.lang.Boolean commentViewModelVisableItGetValue = null;

        androidx.lifecycle.MutableLiveData<java.lang.String> commentViewModelTimesRecording = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> commentViewModelShowTypeInner = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> commentViewModelColorColor = null;
        java.lang.String commentViewModelTimesRecordingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> commentViewModelForwardAlpha = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> commentViewModelVisableIt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> commentViewModelTypeColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> commentViewModelPaintSize = null;
        java.lang.Integer commentViewModelTypeImageGetValue = null;
        java.lang.Boolean commentViewModelShowEraseInnerGetValue = null;
        int commentViewModelPaintSizeGetValueUnboxed = 0;
        float commentViewModelForwardAlphaGetValueUnboxed = 0f;


        // 0xa000 is the event bit 0x2000 plus the full-refresh bit 0x8000.
        if ((dirtyFlags & 0xa000L) != 0) {
                // With a null event commentEventListener stays null, which the final block uses to
                // remove the click listeners.
                if (commentEvent != null) {
                    // reuse one listener instance, pointed at the current commentEvent
                    if (mCommentEventOnClickedAndroidViewViewOnClickListener == null) {
                        mCommentEventOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null event, so the same
                    // object is reattached pointing at the new event.
                    commentEventListener = mCommentEventOnClickedAndroidViewViewOnClickListener.setValue(commentEvent);
                }
        }
        // 0xdfff covers every bit except the event's, so a pass caused only by setCommentEvent
        // skips all view-model reads.
        if ((dirtyFlags & 0xdfffL) != 0) {


                // Each mask pairs one field bit with 0x4000 and 0x8000; here 0xc001 means
                // playingIcon changed, the view model was replaced, or a full refresh is due.
                if ((dirtyFlags & 0xc001L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.playingIcon
                            commentViewModelPlayingIcon = commentViewModel.getPlayingIcon();
                        }
                        // Runs even when the LiveData is null: slot 0's observer moves from the
                        // previous LiveData to this one or is dropped, so a replaced view model no
                        // longer triggers this binding.
                        updateLiveDataRegistration(0, commentViewModelPlayingIcon);


                        if (commentViewModelPlayingIcon != null) {
                            // read commentViewModel.playingIcon.getValue()
                            commentViewModelPlayingIconGetValue = commentViewModelPlayingIcon.getValue();
                        }
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.eraseColor
                            commentViewModelEraseColor = commentViewModel.getEraseColor();
                        }
                        updateLiveDataRegistration(1, commentViewModelEraseColor);


                        if (commentViewModelEraseColor != null) {
                            // read commentViewModel.eraseColor.getValue()
                            commentViewModelEraseColorGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(commentViewModelEraseColor.getValue());
                        }
                }
                if ((dirtyFlags & 0xc004L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.colorColor
                            commentViewModelColorColor = commentViewModel.getColorColor();
                        }
                        updateLiveDataRegistration(2, commentViewModelColorColor);


                        if (commentViewModelColorColor != null) {
                            // read commentViewModel.colorColor.getValue()
                            commentViewModelColorColorGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(commentViewModelColorColor.getValue());
                        }
                }
                if ((dirtyFlags & 0xc008L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.showTypeInner
                            commentViewModelShowTypeInner = commentViewModel.getShowTypeInner();
                        }
                        updateLiveDataRegistration(3, commentViewModelShowTypeInner);


                        // Booleans stay boxed, so showThis receives null when the LiveData or its
                        // value is missing.
                        if (commentViewModelShowTypeInner != null) {
                            // read commentViewModel.showTypeInner.getValue()
                            commentViewModelShowTypeInnerGetValue = commentViewModelShowTypeInner.getValue();
                        }
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.forwardAlpha
                            commentViewModelForwardAlpha = commentViewModel.getForwardAlpha();
                        }
                        updateLiveDataRegistration(4, commentViewModelForwardAlpha);


                        if (commentViewModelForwardAlpha != null) {
                            // read commentViewModel.forwardAlpha.getValue()
                            commentViewModelForwardAlphaGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(commentViewModelForwardAlpha.getValue());
                        }
                }
                if ((dirtyFlags & 0xc020L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.visableIt
                            commentViewModelVisableIt = commentViewModel.getVisableIt();
                        }
                        updateLiveDataRegistration(5, commentViewModelVisableIt);


                        if (commentViewModelVisableIt != null) {
                            // read commentViewModel.visableIt.getValue()
                            commentViewModelVisableItGetValue = commentViewModelVisableIt.getValue();
                        }
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.timesRecording
                            commentViewModelTimesRecording = commentViewModel.getTimesRecording();
                        }
                        updateLiveDataRegistration(6, commentViewModelTimesRecording);


                        // The String is passed through unchanged, including null.
                        if (commentViewModelTimesRecording != null) {
                            // read commentViewModel.timesRecording.getValue()
                            commentViewModelTimesRecordingGetValue = commentViewModelTimesRecording.getValue();
                        }
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.typeColor
                            commentViewModelTypeColor = commentViewModel.getTypeColor();
                        }
                        updateLiveDataRegistration(7, commentViewModelTypeColor);


                        if (commentViewModelTypeColor != null) {
                            // read commentViewModel.typeColor.getValue()
                            commentViewModelTypeColorGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(commentViewModelTypeColor.getValue());
                        }
                }
                if ((dirtyFlags & 0xc100L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.showEraseInner
                            commentViewModelShowEraseInner = commentViewModel.getShowEraseInner();
                        }
                        updateLiveDataRegistration(8, commentViewModelShowEraseInner);


                        if (commentViewModelShowEraseInner != null) {
                            // read commentViewModel.showEraseInner.getValue()
                            commentViewModelShowEraseInnerGetValue = commentViewModelShowEraseInner.getValue();
                        }
                }
                if ((dirtyFlags & 0xc200L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.textTimeColor
                            commentViewModelTextTimeColor = commentViewModel.getTextTimeColor();
                        }
                        updateLiveDataRegistration(9, commentViewModelTextTimeColor);


                        if (commentViewModelTextTimeColor != null) {
                            // read commentViewModel.textTimeColor.getValue()
                            commentViewModelTextTimeColorGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(commentViewModelTextTimeColor.getValue());
                        }
                }
                if ((dirtyFlags & 0xc400L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.backAlpha
                            commentViewModelBackAlpha = commentViewModel.getBackAlpha();
                        }
                        updateLiveDataRegistration(10, commentViewModelBackAlpha);


                        if (commentViewModelBackAlpha != null) {
                            // read commentViewModel.backAlpha.getValue()
                            commentViewModelBackAlphaGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(commentViewModelBackAlpha.getValue());
                        }
                }
                if ((dirtyFlags & 0xc800L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.paintSize
                            commentViewModelPaintSize = commentViewModel.getPaintSize();
                        }
                        updateLiveDataRegistration(11, commentViewModelPaintSize);


                        if (commentViewModelPaintSize != null) {
                            // read commentViewModel.paintSize.getValue()
                            commentViewModelPaintSizeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(commentViewModelPaintSize.getValue());
                        }
                }
                // 0xd000 is typeImage's 0x1000 plus 0x4000 and 0x8000.
                if ((dirtyFlags & 0xd000L) != 0) {
                        if (commentViewModel != null) {
                            // read commentViewModel.typeImage
                            commentViewModelTypeImage = commentViewModel.getTypeImage();
                        }
                        updateLiveDataRegistration(12, commentViewModelTypeImage);


                        if (commentViewModelTypeImage != null) {
                            // read commentViewModel.typeImage.getValue()
                            commentViewModelTypeImageGetValue = commentViewModelTypeImage.getValue();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0xc001L) != 0) {

            // The apply phase tests the same masks as the read phase, so each view is touched only
            // when its source was read in this pass.
            com.renrador.luoyiwangluo.tools.DataBinding.changeImage(this.screenImg, commentViewModelPlayingIconGetValue);
        }
        // One visableIt value controls the backward, color, erase, forward, size and type icons;
        // the record view and screen image are not affected.
        if ((dirtyFlags & 0xc020L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconBackward, commentViewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconColor, commentViewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconErase, commentViewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconForward, commentViewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconSize, commentViewModelVisableItGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.commentIconType, commentViewModelVisableItGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // mboundView3 and mboundView7 each follow their own flag, independent of visableIt.
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.mboundView3, commentViewModelShowTypeInnerGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.mboundView7, commentViewModelShowEraseInnerGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.changeColorInt(this.commentIconErase, commentViewModelEraseColorGetValueUnboxed);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // The type icon takes its image from typeImage here and its tint from typeColor below;
            // each updates only on its own bit.
            com.renrador.luoyiwangluo.tools.DataBinding.changeImage(this.commentIconType, commentViewModelTypeImageGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // mboundView11 takes its color from textTimeColor and its text from timesRecording,
            // under separate masks.
            com.renrador.luoyiwangluo.tools.DataBinding.changeTextColor(this.mboundView11, commentViewModelTextTimeColorGetValueUnboxed);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, commentViewModelTimesRecordingGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // setAlpha on View requires API 11, so the call is guarded by the build SDK level.
            if (getBuildSdkInt() >= 11) {

                this.commentIconBackward.setAlpha(commentViewModelBackAlphaGetValueUnboxed);
            }
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // paintSize reaches the custom size view as a plain int, 0 when unset.
            com.renrador.luoyiwangluo.tools.DataBinding.setPaintSize(this.commentIconSize, commentViewModelPaintSizeGetValueUnboxed);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.commentIconForward.setAlpha(commentViewModelForwardAlphaGetValueUnboxed);
            }
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.changeColorInt(this.commentIconColor, commentViewModelColorColorGetValueUnboxed);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.changeColorInt(this.commentIconType, commentViewModelTypeColorGetValueUnboxed);
        }
        // The same listener, or null, is set on seven views; onClicked receives the tapped view,
        // so one handler serves all seven.
        if ((dirtyFlags & 0xa000L) != 0) {

            this.commentIconBackward.setOnClickListener(commentEventListener);
            this.commentIconColor.setOnClickListener(commentEventListener);
            this.commentIconErase.setOnClickListener(commentEventListener);
            this.commentIconForward.setOnClickListener(commentEventListener);
            this.commentIconRecord.setOnClickListener(commentEventListener);
            this.commentIconSize.setOnClickListener(commentEventListener);
            this.commentIconType.setOnClickListener(commentEventListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the event that onClick forwards to; it is replaced on every pass that rebuilds the
         * listener.
         */
        private com.renrador.luoyiwangluo.activities.comment.CommentActivity.CommentEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.comment.CommentActivity.CommentEvent value) {
            this.value = value;
            // Returning null for a null event gives the caller no listener to attach.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to whatever event setValue last stored.
            value.onClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentViewModel.playingIcon
        flag 1 (0x2L): commentViewModel.eraseColor
        flag 2 (0x4L): commentViewModel.colorColor
        flag 3 (0x8L): commentViewModel.showTypeInner
        flag 4 (0x10L): commentViewModel.forwardAlpha
        flag 5 (0x20L): commentViewModel.visableIt
        flag 6 (0x40L): commentViewModel.timesRecording
        flag 7 (0x80L): commentViewModel.typeColor
        flag 8 (0x100L): commentViewModel.showEraseInner
        flag 9 (0x200L): commentViewModel.textTimeColor
        flag 10 (0x400L): commentViewModel.backAlpha
        flag 11 (0x800L): commentViewModel.paintSize
        flag 12 (0x1000L): commentViewModel.typeImage
        flag 13 (0x2000L): commentEvent
        flag 14 (0x4000L): commentViewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
