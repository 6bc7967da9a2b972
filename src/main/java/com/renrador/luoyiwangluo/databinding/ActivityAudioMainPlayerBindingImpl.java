/*
 * Binds the audio player screen's views to an AudioMainPlayerViewModel and an AudioEvent handler.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, reads the view model's TopHeight and SpeedText LiveData
 * and the event, and writes only the views whose bits are set. The two LiveData objects are
 * watched as local fields 0 and 1, so a change in either comes back through onFieldChange and
 * marks its own bit. All eight clickable controls share one cached listener that forwards clicks
 * to the event.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityAudioMainPlayerBindingImpl extends ActivityAudioMainPlayerBinding  {

    /**
     * There are no included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 11 to 21 of the bindings array; the other slots are filled
        // from the tags on views that carry bindings, and slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_img, 11);
        sViewsWithIds.put(R.id.title_name, 12);
        sViewsWithIds.put(R.id.cover, 13);
        sViewsWithIds.put(R.id.position, 14);
        sViewsWithIds.put(R.id.duration, 15);
        sViewsWithIds.put(R.id.audio_seek, 16);
        sViewsWithIds.put(R.id.add_to_shelf, 17);
        sViewsWithIds.put(R.id.shelf_txt, 18);
        sViewsWithIds.put(R.id.add_to_download, 19);
        sViewsWithIds.put(R.id.download_txt, 20);
        sViewsWithIds.put(R.id.download_img, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnClickListener;

    public ActivityAudioMainPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot for each view looked up by tag or id
        // (indices 0 to 21).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAudioMainPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, which executeBindings uses for TopHeight (0)
        // and SpeedText (1).
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[1]
            );
        // Clears the tags that were used to find each bound view once the view is held in a field.
        this.back.setTag(null);
        this.changeSpeed.setTag(null);
        this.imgAddToShelf.setTag(null);
        this.list.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.next.setTag(null);
        this.play.setTag(null);
        this.playmode.setTag(null);
        this.previous.setTag(null);
        this.speedTxt.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and every mask in executeBindings includes it, so one
                // pass refreshes the listeners, the speed text and the top height together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones starting value of
            // the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 sets the event and 5 sets the view model; any other id is ignored and
        // reported as not set by returning false.
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayer.AudioEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayer.AudioEvent Event) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // handler.
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x4 re-runs only the listener part: it matches mask 0x14 but neither 0x19 nor
            // 0x1a.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads both LiveData values, because it is in masks 0x19 and 0x1a, but
            // leaves the click listeners untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for TopHeight and 1 for
        // SpeedText; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSpeedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1; any other id returns false,
        // which reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpeedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set while this pass runs are
        // kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopHeightGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpeedText = null;
        // The fields are read once into locals, so the whole pass works on one event and one view
        // model.
        com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayer.AudioEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayerViewModel viewModel = mViewModel;
        java.lang.String viewModelSpeedTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        OnClickListenerImpl eventOnClickListener = null;

        // 0x14 means the event or the catch-all bit.
        if ((dirtyFlags & 0x14L) != 0) {



                // With no event the listener stays null, so the buttons below have their click
                // listeners removed.
                if (event != null) {
                    // read Event::onEvent
                    eventOnClickListener = (((mEventOnClickListener == null) ? (mEventOnClickListener = new OnClickListenerImpl()) : mEventOnClickListener).setValue(event));
                }
        }
        // 0x1b covers every bit except the event's, so the view model reads are skipped when only
        // the event was set.
        if ((dirtyFlags & 0x1bL) != 0) {


                // Example: setViewModel alone sets 0x8, and 0x8 & 0x19 = 0x8, so TopHeight is read
                // again; a SpeedText change alone sets 0x2, which this mask skips.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.TopHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    // Registering the current LiveData, or null when there is no view model, moves
                    // the observer in slot 0 from any earlier object to this one.
                    updateLiveDataRegistration(0, viewModelTopHeight);


                    if (viewModelTopHeight != null) {
                        // read ViewModel.TopHeight.get()
                        viewModelTopHeightGet = safeUnbox(viewModelTopHeight.getValue());
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.SpeedText
                        viewModelSpeedText = viewModel.getSpeedText();
                    }
                    updateLiveDataRegistration(1, viewModelSpeedText);


                    // A missing view model or LiveData leaves the text null, and that null is what
                    // gets bound to speedTxt.
                    if (viewModelSpeedText != null) {
                        // read ViewModel.SpeedText.get()
                        viewModelSpeedTextGetValue = viewModelSpeedText.getValue();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // One listener serves all eight controls and passes the clicked view to the event,
            // which has to tell the controls apart.
            this.back.setOnClickListener(eventOnClickListener);
            this.changeSpeed.setOnClickListener(eventOnClickListener);
            this.imgAddToShelf.setOnClickListener(eventOnClickListener);
            this.list.setOnClickListener(eventOnClickListener);
            this.next.setOnClickListener(eventOnClickListener);
            this.play.setOnClickListener(eventOnClickListener);
            this.playmode.setOnClickListener(eventOnClickListener);
            this.previous.setOnClickListener(eventOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This runs only when SpeedText, the view model or the catch-all bit is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedTxt, viewModelSpeedTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The top view's height comes from TopHeight, or is 0 when that is absent.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static  class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to; it is replaced on each rebind that sees a
         * non-null event.
         */
        private com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayer.AudioEvent value;
        /**
         * Returns itself for a real event but null for a null one, so the result can go straight
         * to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayer.AudioEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.TopHeight
        flag 1 (0x2L): ViewModel.SpeedText
        flag 2 (0x4L): Event
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
