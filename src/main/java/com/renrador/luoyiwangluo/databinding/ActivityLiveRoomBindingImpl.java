/*
 * Connects the live-room layout's views to a LiveRoomViewModel and a LiveRoomEvent click handler.
 * The constructor collects the inflated views into a 26-slot array, hands them to the superclass,
 * clears their tags and schedules a full bind. Setting either variable, or a change in any of the
 * seven observed LiveData fields, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those flags under the lock, re-reads only the LiveData
 * whose bits are set, re-registers their observers and pushes the values into visibility, text and
 * click-listener setters. Visibility is applied through the app's DataBinding helper methods.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.tools.DataBinding;
import com.renrador.www.bayimeishu.R;

public class ActivityLiveRoomBindingImpl extends ActivityLiveRoomBinding  {

    /**
     * No included sub-layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are reached only by id. Slots
     * 15–25 come from this table; slots 0–14 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_video, 15);
        sViewsWithIds.put(R.id.top_view, 16);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.live_back, 17);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.card_icon, 18);
        sViewsWithIds.put(R.id.img_icon, 19);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.img_user_count, 20);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.btn_periscope, 21);
        sViewsWithIds.put(R.id.share_img, 22);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.btn_chat, 23);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.btn_show, 24);
        sViewsWithIds.put(R.id.btn_close, 25);
    }
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 26-element array in which each index is a slot
     * number. The private constructor then reads the views out of that array.
     */
    public ActivityLiveRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityLiveRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed LiveData fields, matching local field ids 0–6 in
        // onFieldChange. The views are passed in the order of the superclass constructor's
        // parameters, and a slot holding a different view type throws ClassCastException on its
        // cast.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (com.renrador.selfview.periscopeLike.LyPeriscope) bindings[13]
            , (android.view.SurfaceView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.baseContainer.setTag(null);
        this.cardChat.setTag(null);
        this.cardClose.setTag(null);
        this.cardExit.setTag(null);
        this.cardPeriscope.setTag(null);
        this.cardShare.setTag(null);
        this.cardShow.setTag(null);
        this.cardTop.setTag(null);
        this.chatList.setTag(null);
        this.infoError.setTag(null);
        this.livePlayer.setTag(null);
        this.loadingView.setTag(null);
        this.periscope.setTag(null);
        this.txvAnchorName.setTag(null);
        this.txvMemberCounts.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first full bind through flag 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is contained in every mask that executeBindings tests (0x37f, 0x280
                // and all the 0x3xx masks), so every section runs. Assigning rather than ORing
                // drops other bits, but nothing is lost because all sections run anyway.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending; only executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids 4 and 5 are routed to setEvent and setViewModel; any other id changes nothing
     * and returns false. A value of the wrong type throws ClassCastException on its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomViewModel.LiveRoomEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomViewModel.LiveRoomEvent Event) {
        // Flag 0x80 falls only inside mask 0x280 (0x37f excludes bit 7), so a new event rebinds
        // just the six click listeners and leaves the LiveData sections untouched.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of property 4 before the rebind runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomViewModel ViewModel) {
        // Flag 0x100 is part of 0x37f and every 0x3xx mask, so a new view model re-reads and
        // re-registers all seven LiveData fields. Because 0x100 & 0x280 == 0, it does not touch
        // the listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, and id n sets flag 1 <<
        // n. Example: a change to countString, registered as 3, sets 0x8. Returning true asks for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnchorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowOther((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCountString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowPlayer((androidx.lifecycle.MutableLiveData<DataBinding.Visible>) object, fieldId);
            case 5 :
                return onChangeViewModelShowError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown local field id sets no flag and requests no rebind.
        return false;
    }
    /**
     * Each onChange handler sets only its own bit and only for fieldId 0, the id used for LiveData
     * value changes. Any other fieldId returns false.
     */
    private boolean onChangeViewModelAnchorName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAnchorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOther(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPlayer(androidx.lifecycle.MutableLiveData<DataBinding.Visible> ViewModelShowPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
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
        // Snapshotting and zeroing under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null. Each value is only applied under the same mask that read it, so a
        // skipped read never overwrites a view.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAnchorName = null;
        java.lang.Boolean viewModelShowOtherGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowOther = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomViewModel.LiveRoomEvent Event = mEvent;
        java.lang.String viewModelAnchorNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountString = null;
        androidx.lifecycle.MutableLiveData<DataBinding.Visible> viewModelShowPlayer = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowError = null;
        com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomViewModel ViewModel = mViewModel;
        OnClickListenerImpl eventAndroidViewViewOnClickListener = null;
        DataBinding.Visible viewModelShowPlayerGetValue = null;
        java.lang.String viewModelCountStringGetValue = null;
        java.lang.Boolean viewModelShowErrorGetValue = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        java.lang.String viewModelErrorTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorText = null;
        boolean notViewModelShowOther = false;

        // 0x37f covers flags 0–6, 8 and 9, meaning any LiveData change, a new view model or a full
        // invalidate. The event bit is excluded.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301 means anchorName changed, the view model changed, or a full invalidate.
            // Example: dirty 0x1 runs only this read and the txvAnchorName text update further
            // down.
            if ((dirtyFlags & 0x301L) != 0) {

                    // With a null view model the LiveData stays null, so the registration below
                    // gets null and the text is set to null.
                    if (ViewModel != null) {
                        // read ViewModel.anchorName
                        viewModelAnchorName = ViewModel.getAnchorName();
                    }
                    // Registering under local id 0 routes later anchorName changes to
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelAnchorName);


                    if (viewModelAnchorName != null) {
                        // read ViewModel.anchorName.getValue()
                        viewModelAnchorNameGetValue = viewModelAnchorName.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showOther
                        viewModelShowOther = ViewModel.getShowOther();
                    }
                    updateLiveDataRegistration(1, viewModelShowOther);


                    if (viewModelShowOther != null) {
                        // read ViewModel.showOther.getValue()
                        viewModelShowOtherGetValue = viewModelShowOther.getValue();
                    }

                    // read !ViewModel.showOther.getValue()
                    notViewModelShowOther = !ViewDataBinding.safeUnbox(viewModelShowOtherGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showLoading
                        viewModelShowLoading = ViewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(2, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read ViewModel.showLoading.getValue()
                        viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.countString
                        viewModelCountString = ViewModel.getCountString();
                    }
                    updateLiveDataRegistration(3, viewModelCountString);


                    if (viewModelCountString != null) {
                        // read ViewModel.countString.getValue()
                        viewModelCountStringGetValue = viewModelCountString.getValue();
                    }
            }
            // showPlayer carries a DataBinding.Visible rather than a Boolean and is applied
            // through showView.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showPlayer
                        viewModelShowPlayer = ViewModel.getShowPlayer();
                    }
                    updateLiveDataRegistration(4, viewModelShowPlayer);


                    if (viewModelShowPlayer != null) {
                        // read ViewModel.showPlayer.getValue()
                        viewModelShowPlayerGetValue = viewModelShowPlayer.getValue();
                    }
            }
            // showError and errorText use separate masks, so a visibility change does not reset
            // the error text and a text change does not alter the visibility.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showError
                        viewModelShowError = ViewModel.getShowError();
                    }
                    updateLiveDataRegistration(5, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read ViewModel.showError.getValue()
                        viewModelShowErrorGetValue = viewModelShowError.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.errorText
                        viewModelErrorText = ViewModel.getErrorText();
                    }
                    updateLiveDataRegistration(6, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read ViewModel.errorText.getValue()
                        viewModelErrorTextGetValue = viewModelErrorText.getValue();
                    }
            }
        }
        // 0x280 means the event was set or a full invalidate occurred.
        if ((dirtyFlags & 0x280L) != 0) {

                if (Event != null) {
                    // read Event::onEvent
                    eventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(Event));
                }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // All six cards share one listener that passes the clicked view to
            // LiveRoomEvent.onEvent, which must tell the cards apart by view. cardTop gets
            // visibility only, no listener.
            this.cardChat.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.cardClose.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.cardExit.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.cardPeriscope.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.cardShare.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.cardShow.setOnClickListener(eventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Seven views receive the raw showOther value, which may be null. cardShow receives
            // the negated, unboxed value instead, so it always gets the opposite input.
            DataBinding.showThis(this.cardChat, viewModelShowOtherGetValue);
            DataBinding.showThis(this.cardClose, viewModelShowOtherGetValue);
            DataBinding.showThis(this.cardPeriscope, viewModelShowOtherGetValue);
            DataBinding.showThis(this.cardShare, viewModelShowOtherGetValue);
            DataBinding.showThis(this.cardShow, notViewModelShowOther);
            DataBinding.showThis(this.cardTop, viewModelShowOtherGetValue);
            DataBinding.showThis(this.chatList, viewModelShowOtherGetValue);
            DataBinding.showThis(this.periscope, viewModelShowOtherGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // infoError is driven by two sources: showError sets its visibility through visibleIt,
            // and errorText sets its text.
            DataBinding.visibleIt(this.infoError, viewModelShowErrorGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoError, viewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            DataBinding.showView(this.livePlayer, viewModelShowPlayerGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            DataBinding.showThis(this.loadingView, viewModelShowLoadingGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvAnchorName, viewModelAnchorNameGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvMemberCounts, viewModelCountStringGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to; it is replaced on each setValue call.
         */
        private com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomViewModel.LiveRoomEvent value;
        /**
         * Returning null for a null event lets the binding clear listeners instead of installing
         * one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomViewModel.LiveRoomEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged. When installed by executeBindings, value is
            // non-null, because the listener is only created for a non-null Event.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.anchorName
        flag 1 (0x2L): ViewModel.showOther
        flag 2 (0x4L): ViewModel.showLoading
        flag 3 (0x8L): ViewModel.countString
        flag 4 (0x10L): ViewModel.showPlayer
        flag 5 (0x20L): ViewModel.showError
        flag 6 (0x40L): ViewModel.errorText
        flag 7 (0x80L): Event
        flag 8 (0x100L): ViewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
