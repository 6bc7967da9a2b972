/*
 * Binds the chat screen's views to a ChatViewModel and a ChatActivity.ChatEvent. The constructor
 * casts the mapped views into the parent's fields and marks everything dirty. The setters and the
 * LiveData change callback each set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes a snapshot of the flags, clears them and updates only the views whose inputs changed:
 * topHeight sets the height of the top view, and the event is wrapped in a reused click listener
 * on the back button. Every read and write of the flags happens inside synchronized(this).
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 3 is cast to ConstraintLayout in the private constructor and becomes the parent's
        // first view argument.
        sViewsWithIds.put(R.id.action_view, 3);
        // This id comes from com.renrador.luoyiwangluo.R, while the other ids come from the imported R
        // class.
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.plus, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    // dirty bits: 0x1 viewModel.topHeight, 0x2 viewModel, 0x4 event, 0x8 rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, slots 0 to 6, as read back in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, which matches the single LiveData registered at
        // slot 0 for topHeight.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Clears the tag used to find this view while mapping, so the tag no longer holds mapping
        // data once binding is done.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        // Links the root view to this binding so it can be looked up later from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because every mask tested in executeBindings
                // includes 0x8, so this one bit forces a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this binding does not own, so the caller can tell nothing was
        // applied. A value of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        // 5: viewModel, 4: event
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.chatPage.ChatViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.chatPage.ChatActivity.ChatEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.chatPage.ChatViewModel ViewModel) {
        // The field is stored before the 0x2 bit is set, so the rebind that follows reads the new
        // view model and moves the topHeight observer to its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.chatPage.ChatActivity.ChatEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered for topHeight in executeBindings. Any other slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.chatPage.ChatViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.chatPage.ChatActivity.ChatEvent event = mEvent;
        java.lang.Integer viewModelTopHeightGetValue = null;
        int viewModelTopHeightSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;

        // Example: after setEvent alone the flags are 0x4, and 0x4 & 0xb is 0, so topHeight is
        // skipped. After setViewModel the flags are 0x2, which hits this mask.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Runs even when viewModelTopHeight is null, so slot 0 follows the current
                // LiveData or is left with none.
                updateLiveDataRegistration(0, viewModelTopHeight);


                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                }


                // read safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
        }
        // One OnClickListenerImpl is created lazily and then reused; each pass only swaps its
        // target event.
        if ((dirtyFlags & 0xcL) != 0 && event != null) {
                // read event::onEvent
                if (mEventOnEventAndroidViewViewOnClickListener == null) {
                    mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs even when event is null, in which case the listener local is still null and the
            // back button loses its listener.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Uses the same 0xb mask as the read above, so the height is written only when it was
            // re-read.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightSafeUnbox);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.chatPage.ChatActivity.ChatEvent value;
        /**
         * Returns null for a null event so the caller attaches no listener. Otherwise a click
         * would call onEvent on null.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.chatPage.ChatActivity.ChatEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so one ChatEvent can tell its sources apart.
            value.onEvent(arg0); 
        }
    }
}
