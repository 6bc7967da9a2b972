/*
 * Binds the chat message screen's views to a ChatMessageViewModel and a
 * ChatMessageActivity.ChatEvent. The view model exposes four LiveData values (title, topHeight,
 * showVp and showSave), each watched in its own observable slot from 0 to 3. A change in a slot,
 * or a new variable, sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes
 * a snapshot of the flags and then re-reads and re-applies only the groups whose bit, the view
 * model bit or the rebind-all bit is set. The event is wrapped in one reused click listener shared
 * by the back and save views, and every flag access is synchronized on the instance.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityChatMessageBindingImpl extends ActivityChatMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 9 hold the views found by id; slots 0 to 5 are reached through their binding
        // tags.
        sViewsWithIds.put(R.id.chat, 6);
        // This id comes from com.renrador.luoyiwangluo.R, while the other ids come from the imported R
        // class.
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.top_group, 7);
        sViewsWithIds.put(R.id.action_view, 8);
        sViewsWithIds.put(R.id.vp_img, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    // dirty bits: 0x1 title, 0x2 topHeight, 0x4 showVp, 0x8 showSave, 0x10 viewModel, 0x20 event, 0x40 rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots match the four updateLiveDataRegistration calls, which use ids 0
        // to 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[9]
            );
        // Clears the mapping tags on every tagged view, root included, once they have been found.
        this.ImageView.setTag(null);
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        this.title.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is needed, since every mask tested in executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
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
        // Any other id returns false; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 5: viewModel, 4: event
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity.ChatEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in all four LiveData masks, so a new view model re-reads and
            // re-registers every value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity.ChatEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x20 only reaches the 0x60 mask, so changing the event leaves the other views
            // alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number must match the id used for that LiveData in executeBindings; an unknown
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowVp((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is the id for "all properties"
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // A change in title sets only 0x1. In the next pass 0x1 & 0x51 is nonzero, while 0x1 &
        // 0x52, 0x54 and 0x58 are all 0, so only the title text is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVp(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowVp, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes that arrive during this pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowVpGetValue = null;
        java.lang.Integer viewModelTopHeightGetValue = null;
        int viewModelTopHeightSafeUnbox = 0;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveGetValue = null;
        com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity.ChatEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowVp = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;

        // 0x5f is every bit except 0x20, so an event-only change skips all LiveData reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registration runs even when viewModelTitle is null, so slot 0 is moved to
                    // the current LiveData or left with none.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.getValue()
                        viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                    }


                    // read safeUnbox(viewModel.topHeight.getValue())
                    viewModelTopHeightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showVp
                        viewModelShowVp = viewModel.getShowVp();
                    }
                    // Without a view model both viewModelShowVp and its value stay null, and that
                    // null Visible is what showView receives below.
                    updateLiveDataRegistration(2, viewModelShowVp);


                    if (viewModelShowVp != null) {
                        // read viewModel.showVp.getValue()
                        viewModelShowVpGetValue = viewModelShowVp.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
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
        }
        // The listener object is created once and reused; each pass only retargets it at the
        // current event.
        if ((dirtyFlags & 0x60L) != 0 && event != null) {
                // read event::onEvent
                if (mEventOnEventAndroidViewViewOnClickListener == null) {
                    mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Uses the same mask as the showVp read, so the visibility is written only when the
            // value was just read.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.ImageView, viewModelShowVpGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Both back and save get the same listener, and onEvent receives the clicked view,
            // which is how the event can tell them apart. With a null event both listeners are set
            // to null.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.save.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.save, viewModelShowSaveGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // A null title, from a missing view model or an unset value, is passed straight to
            // TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightSafeUnbox);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity.ChatEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity.ChatEvent value) {
            this.value = value;
            // Null in gives null out, so a missing event leaves the views with no listener instead
            // of one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // As attached by executeBindings, value is not null here, because the listener is
            // attached only after setValue returned this.
            value.onEvent(arg0); 
        }
    }
}
