/*
 * Binds the forum manager screen's views to a ForumManagerViewModel and a ManagerEvent handler.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * and pushes them to the views: topHeight sets the height of top, showImg sets the visibility of
 * vpImg, and the event's onEvent becomes the click listener of back. Two LiveData sources are
 * observed, in registration slots 0 and 1.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityForumManagerBindingImpl extends ActivityForumManagerBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 4 to 7 of the bindings
        // array, after slots 0 to 3, which hold the views carrying binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.vp, 6);
        // This id comes from the cn.hzw.doodle R class, while the other ids here come from the
        // app's R.
        sViewsWithIds.put(cn.hzw.doodle.R.id.container, 7);
    }
    /**
     * A single listener instance, created the first time an event is bound and then pointed at
     * whichever event is current.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    // bit flags marking which bound values need rebinding
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 8-element array, one slot for each tagged or listed
     * view, and the private constructor then unpacks it.
     */
    public ActivityForumManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityForumManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observed LiveData fields, matching registration
        // slots 0 (topHeight) and 1 (showImg) in executeBindings.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.wanglu.photoviewerlibrary.ViewPagerFixed) bindings[3]
            );
        // Binding tags on the mapped views are cleared, and setRootTag then marks root so the
        // binding can be found from its view.
        this.back.setTag(null);
        this.managerContainer.setTag(null);
        this.top.setTag(null);
        this.vpImg.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value even before any
        // variable is set; with nulls, that gives height 0, a null visibility and no click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, and every mask in executeBindings (0x15, 0x16
                // and 0x18) includes it, so all three groups are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 5 and 4 are the binding ids for viewModel and event; any other id is ignored and
        // reported with false. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forumManager.ForumManagerViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity.ManagerEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumManager.ForumManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the topHeight mask (0x15) and the showImg mask (0x16), so a new view
            // model re-reads and re-registers both LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity.ManagerEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x8 appears only in mask 0x18, so a new event rebinds just the back click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is topHeight and
        // 1 is showImg. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowImg((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // LiveData reports a value change with fieldId 0; any other id sets no bit and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImg(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImg, int fieldId) {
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
        synchronized(this) {
            // The flags are read and reset together under the lock, so a change that arrives
            // during binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTopHeightGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        int viewModelTopHeightGetValueSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImg = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImgGetValue = null;
        com.renrador.luoyiwangluo.activities.forumManager.ForumManagerViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity.ManagerEvent event = mEvent;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;

        // Example: topHeight posts a value and sets 0x1. 0x1 & 0x15 is non-zero, but 0x1 & 0x16
        // and 0x1 & 0x18 are zero, so only the height is re-read and applied.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Registering even a null LiveData replaces what slot 0 held before, so an old
                // view model's topHeight stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelTopHeight);


                // A null view model, null LiveData or null value all leave the Integer null, and
                // safeUnbox then yields 0 instead of throwing.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showImg
                    viewModelShowImg = viewModel.getShowImg();
                }
                updateLiveDataRegistration(1, viewModelShowImg);


                if (viewModelShowImg != null) {
                    // read viewModel.showImg.getValue()
                    viewModelShowImgGetValue = viewModelShowImg.getValue();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // The cached OnClickListenerImpl is reused with the current event. When the event
                // is null this block is skipped, and back gets a null listener.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.vpImg, viewModelShowImgGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity.ManagerEvent value;
        /**
         * Returns null for a null handler, so the view is given no listener at all rather than one
         * that would dereference null.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity.ManagerEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the handler, so one handler can tell which view was
            // pressed.
            value.onEvent(view); 
        }
    }
}
