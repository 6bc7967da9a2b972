/*
 * Binds the live-detail screen's views to a LiveDetailViewModel and a LiveDetailEvent handler.
 * Setting either variable, or a change in any of the eight LiveData values the view model exposes,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and rewrites only the views whose inputs changed. LiveData observers are registered by slot
 * number 0–7 in executeBindings, and onFieldChange maps the same slot numbers back to dirty bits.
 * Clicks on five views go through one reused OnClickListenerImpl that forwards the clicked view to
 * the event's onEvent.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

/**
 * Concrete binding for the superclass's view fields (back, title, more and the rest), which it
 * fills from the bindings array; mEvent and mViewModel are not declared here, so they also live in
 * the superclass.
 */
public class ActivityLiveDetailBindingImpl extends ActivityLiveDetailBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at slots
        // 12–15 of the bindings array. Slots 0–11 hold views that carry binding expressions, and
        // those are located through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover, 12);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.card_user_icon, 13);
        sViewsWithIds.put(R.id.img_icon, 14);
        sViewsWithIds.put(R.id.txv_description, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView5 and mboundView7 are bound views with no id, so only this class holds them: slot
     * 5 gets the time text and the showDisCount visibility, and slot 7 gets the isLocked
     * visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // variables
    private com.renrador.luoyiwangluo.databinding.ActivityLiveDetailBindingImpl.OnClickListenerImpl mEventClickListener;

    // standard constructors
    public ActivityLiveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0–15; the indices cast in the
        // private constructor must stay inside that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots this binding observes. It matches localFieldIds 0–7,
        // which are used by both updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clearing each bound view's tag drops the marker the layout used to locate it, leaving
        // the tag free for other use.
        this.back.setTag(null);
        this.btnManager.setTag(null);
        this.intoLiveRoom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.more.setTag(null);
        this.nameIcon.setTag(null);
        this.share.setTag(null);
        this.startTime.setTag(null);
        this.title.setTag(null);
        this.txvDescriptionDetail.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, because 0x400 alone forces everything: it is
                // in every mask executeBindings tests. For example, 0x400 & 0x601 is nonzero, so
                // startTime is re-read and rewritten.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or LiveData change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setEvent and id 5 to setViewModel, the same ids passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not taken.
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity.LiveDetailEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity.LiveDetailEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x100 only affects the click-listener masks (0x500), so changing the event never
            // re-reads view-model data.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners on this binding under id 4 before scheduling the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every 0x6xx mask, so a new view model re-fetches all eight LiveData,
            // re-registers their observers and rewrites every bound view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler ORs in bit (1
        // << slot); for example, slot 3 gives descriptionText and 0x8. An unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowManager((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowDisCount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBroadcasterName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBroadcasterTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartTime, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData update reports. Returning true tells the
        // caller to schedule a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowManager(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowDisCount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDisCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBroadcasterName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBroadcasterName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBroadcasterTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBroadcasterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bit layout: 0x1–0x80 are one bit per LiveData slot 0–7 (startTime, showManager, time,
        // descriptionText, showDisCount, broadcasterName, isLocked, broadcasterTitle), 0x100 is
        // event, 0x200 is viewModel and 0x400 is full invalidation. The field starts with all bits
        // set, and the constructor's invalidateAll replaces that with 0x400.
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity.LiveDetailEvent event = mEvent;
        java.lang.String viewModelDescriptionTextGetValue = null;
        com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLocked = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBroadcasterName = null;
        java.lang.String viewModelBroadcasterNameGetValue = null;
        boolean viewModelShowDisCountGetValueNot = false;
        com.renrador.luoyiwangluo.databinding.ActivityLiveDetailBindingImpl.OnClickListenerImpl viewModelEventOnClickAndroidViewViewEventAndroidViewViewOnClickListenerNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartTime1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBroadcasterTitle = null;
        java.lang.String viewModelBroadcasterTitleGetValue = null;
        java.lang.String viewModelTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDisCount1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowManager = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionText1 = null;
        java.lang.Boolean viewModelShowDisCountGetValue1 = null;
        java.lang.Boolean viewModelShowManagerGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTime1 = null;
        java.lang.String viewModelStartTimeGetValue1 = null;
        java.lang.Boolean viewModelIsLockedGetValue = null;

        // Each outer mask adds the event bit 0x100 to its own, but the inner 0x6xx mask leaves it
        // out, so an event change alone skips this read.
        if ((dirtyFlags & 0x701L) != 0) {


            // This runs when startTime changed, the view model was replaced or everything was
            // invalidated. With a null view model the LiveData stays null, the slot's observer is
            // dropped and the text is bound as null.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime1 = viewModel.getStartTime();
                    }
                    // Re-registering on each read keeps the observer in slot 0 on whichever
                    // LiveData the current view model returns.
                    updateLiveDataRegistration(0, viewModelStartTime1);


                    if (viewModelStartTime1 != null) {
                        // read viewModel.startTime.getValue()
                        viewModelStartTimeGetValue1 = viewModelStartTime1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x702L) != 0) {


            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showManager
                        viewModelShowManager = viewModel.getShowManager();
                    }
                    updateLiveDataRegistration(1, viewModelShowManager);


                    if (viewModelShowManager != null) {
                        // read viewModel.showManager.getValue()
                        viewModelShowManagerGetValue1 = viewModelShowManager.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x704L) != 0) {


            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime1 = viewModel.getTime();
                    }
                    updateLiveDataRegistration(2, viewModelTime1);


                    if (viewModelTime1 != null) {
                        // read viewModel.time.getValue()
                        viewModelTimeGetValue = viewModelTime1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x708L) != 0) {


            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText1 = viewModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(3, viewModelDescriptionText1);


                    if (viewModelDescriptionText1 != null) {
                        // read viewModel.descriptionText.getValue()
                        viewModelDescriptionTextGetValue = viewModelDescriptionText1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x710L) != 0) {


            // safeUnbox turns a null Boolean into false, so the negation is true when showDisCount
            // is unset. For example, true gives mboundView5 true and intoLiveRoom false, while
            // null gives intoLiveRoom true.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDisCount
                        viewModelShowDisCount1 = viewModel.getShowDisCount();
                    }
                    updateLiveDataRegistration(4, viewModelShowDisCount1);


                    if (viewModelShowDisCount1 != null) {
                        // read viewModel.showDisCount.getValue()
                        viewModelShowDisCountGetValue1 = viewModelShowDisCount1.getValue();
                    }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDisCount.getValue())
                viewModelShowDisCountGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDisCountGetValue1);
            }
        }
        if ((dirtyFlags & 0x720L) != 0) {


            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.broadcasterName
                        viewModelBroadcasterName = viewModel.getBroadcasterName();
                    }
                    updateLiveDataRegistration(5, viewModelBroadcasterName);


                    if (viewModelBroadcasterName != null) {
                        // read viewModel.broadcasterName.getValue()
                        viewModelBroadcasterNameGetValue = viewModelBroadcasterName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x740L) != 0) {


            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLocked()
                        viewModelIsLocked = viewModel.isLocked();
                    }
                    updateLiveDataRegistration(6, viewModelIsLocked);


                    if (viewModelIsLocked != null) {
                        // read viewModel.isLocked().getValue()
                        viewModelIsLockedGetValue = viewModelIsLocked.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x780L) != 0) {


            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.broadcasterTitle
                        viewModelBroadcasterTitle = viewModel.getBroadcasterTitle();
                    }
                    updateLiveDataRegistration(7, viewModelBroadcasterTitle);


                    if (viewModelBroadcasterTitle != null) {
                        // read viewModel.broadcasterTitle.getValue()
                        viewModelBroadcasterTitleGetValue = viewModelBroadcasterTitle.getValue();
                    }
            }
        }
        // The listener is rebuilt only when the event changed or on full invalidation. A null
        // event leaves the local null, so the five views lose their click listeners.
        if ((dirtyFlags & 0x500L) != 0) {

                // A single OnClickListenerImpl is created lazily and reused across rebinds;
                // setValue swaps in the new event.
                if (event != null) {
                    // read event::onEvent
                    viewModelEventOnClickAndroidViewViewEventAndroidViewViewOnClickListenerNull = ((mEventClickListener == null) ? (mEventClickListener = new com.renrador.luoyiwangluo.databinding.ActivityLiveDetailBindingImpl.OnClickListenerImpl()) : mEventClickListener).setValue(event);
                }
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // All five views share one listener, so onEvent must tell them apart by the View it
            // receives.
            this.back.setOnClickListener(viewModelEventOnClickAndroidViewViewEventAndroidViewViewOnClickListenerNull);
            this.btnManager.setOnClickListener(viewModelEventOnClickAndroidViewViewEventAndroidViewViewOnClickListenerNull);
            this.intoLiveRoom.setOnClickListener(viewModelEventOnClickAndroidViewViewEventAndroidViewViewOnClickListenerNull);
            this.more.setOnClickListener(viewModelEventOnClickAndroidViewViewEventAndroidViewViewOnClickListenerNull);
            this.share.setOnClickListener(viewModelEventOnClickAndroidViewViewEventAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Both btnManager and more take their visibility from the same showManager value,
            // which may be null when the view model or LiveData is missing.
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.btnManager, viewModelShowManagerGetValue1);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.more, viewModelShowManagerGetValue1);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // intoLiveRoom and mboundView5 receive opposite values derived from showDisCount.
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.intoLiveRoom, viewModelShowDisCountGetValueNot);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.mboundView5, viewModelShowDisCountGetValue1);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // mboundView5 also takes the time text, under mask 0x604, independently of its 0x610
            // visibility update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.mboundView7, viewModelIsLockedGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameIcon, viewModelBroadcasterNameGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, viewModelStartTimeGetValue1);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelBroadcasterTitleGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvDescriptionDetail, viewModelDescriptionTextGetValue);
        }
    }
    /**
     * Adapter that turns the LiveDetailEvent's onEvent method into a View.OnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity.LiveDetailEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity.LiveDetailEvent value) {
            this.value = value;
            // Returning null for a null event means this listener is only ever attached while
            // value is set, so onClick does not see null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged; the handler decides what to do by which view it
            // is.
            this.value.onEvent(arg0); 
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
