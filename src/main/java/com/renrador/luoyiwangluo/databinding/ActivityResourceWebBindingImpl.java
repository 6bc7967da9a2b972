/*
 * Binds the resource web screen's views to a ResourceWebViewModel and a WebResource click handler.
 * The only observed value is the view model's topHeight LiveData, which sets the height of the top
 * view. Three buttons share one listener that forwards clicks to the handler. Setters and the
 * LiveData callback set bits in mDirtyFlags and request a rebind, and executeBindings clears those
 * bits under the lock and updates only what they select, with 0x8 meaning a full refresh.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityResourceWebBindingImpl extends ActivityResourceWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 9 hold views that are found by id only; they are stored in fields but
        // executeBindings never updates them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(cn.hzw.doodle.R.id.title, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.web_content, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    /**
     * Made on the first rebind with a non-null event and reused afterwards.
     */
    private OnClickListenerImpl eventClickListener;
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at first, then replaced by 0x8 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityResourceWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: the root at 0, the tagged top view and three buttons at 1 to 4, and the
        // sViewsWithIds views at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResourceWebBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
            // The 1 is the single observed slot, topHeight; the title comes from slot 6 and top
            // from slot 1, following the argument order of the base constructor.
            super(bindingComponent, root, 1
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.view.View) bindings[7]
                , (com.renrador.selfview.WebProgress) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.view.View) bindings[1]
                , (android.webkit.WebView) bindings[8]
                );
        // Only views found by their layout tag have the tag cleared here.
        this.back.setTag(null);
        this.btnExit.setTag(null);
        this.btnMore.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Makes the first pass set both the top height and the button listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks in executeBindings.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException on the
        // cast.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity.WebResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in 0xb but not in 0xc, so a new view model re-reads topHeight and leaves
            // the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity.WebResource Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x4 is only in 0xc, so a new handler rewires the buttons without touching the
            // top height.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the topHeight LiveData registered in executeBindings; a true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // LiveData reports changes with fieldId 0; bit 0x1 then selects the 0xb block.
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
        // Swapping the flags out under the lock lets a change during this pass set new bits and
        // cause another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopHeightGetValue = 0;
        com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebViewModel viewModel = mViewModel;
        java.lang.Integer viewModelTopHeightGet = null;
        com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity.WebResource event = mEvent;
        OnClickListenerImpl eventOnClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;

        // 0xb is the full-refresh bit 0x8, the view model bit 0x2 and the topHeight bit 0x1.
        // Example: a topHeight change leaves 0x1, so 0x1 & 0xb is 1 and this block runs, while 0x1
        // & 0xc is 0 and the listener block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Registering null, as when no view model is set, drops the previous observer.
                updateLiveDataRegistration(0, viewModelTopHeight);


                // If the view model, the LiveData or its value is null, safeUnbox turns the null
                // into 0, so the top view is given height 0.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGet = viewModelTopHeight.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGet);
        }
        // With a null event, eventOnClick stays null and the buttons' listeners are cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            if (event != null) {
                if (this.eventClickListener == null) {
                    this.eventClickListener = new OnClickListenerImpl();
                }
                eventOnClick = this.eventClickListener.setValue(event);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The handler receives the clicked view and tells the three buttons apart itself.
            this.back.setOnClickListener(eventOnClick);
            this.btnExit.setOnClickListener(eventOnClick);
            this.btnMore.setOnClickListener(eventOnClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs under the same mask as the read, so the height applied is the one just read, or
            // 0.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity.WebResource value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity.WebResource value) {
            this.value = value;
            // Returns null for a null handler, so the buttons get no listener instead of one with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
