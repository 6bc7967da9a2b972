/*
 * Binds the home-school screen's layout to a HomeSchoolViewModel and a HomeSchoolEvent. The view
 * model's topHeight LiveData sets the height of the top view, and the event's onEvent handles
 * clicks on the add and back views. Setters and LiveData callbacks never touch views: they set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock and updates only the views whose inputs changed. Bit 0x8 means a full
 * refresh and is part of every mask tested, so invalidateAll, which the constructor calls, makes
 * the first pass set every bound view.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renrador.www.bayimeishu.R;

public class ActivityHomeSchoolBindingImpl extends ActivityHomeSchoolBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding tags to fixed slots. The tagged views take slots
        // 0 to 3, so the array built by mapBindings has 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 4);
        sViewsWithIds.put(R.id.sr_refresh, 5);
        sViewsWithIds.put(R.id.rc_account, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    // binding_var
    private static final int binding_var_event = 4;
    private static final int binding_var_viewModel = 5;

    public ActivityHomeSchoolBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 views: the root and the tagged views at slots 0 to 3,
        // and the id-mapped views at slots 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeSchoolBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed fields. Only viewModel.topHeight is registered, as local
        // field 0, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.view.View) bindings[1]
            );
        // The layout's binding tags are only needed while mapBindings runs, so they are cleared
        // once each view is held in a field.
        this.add.setTag(null);
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the top height and both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone selects every branch in executeBindings
                // because both masks, 0xb and 0xc, include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout. A value of the wrong class under a known id fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (binding_var_viewModel == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolViewModel) variable);
        }
        else if (binding_var_event == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolActivity.HomeSchoolEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread topHeight from the new view model and move the
            // LiveData registration to it. A null view model leaves the top view at height 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(binding_var_viewModel);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolActivity.HomeSchoolEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc, so it refreshes the click listeners of add and back and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(binding_var_event);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the topHeight LiveData registered in executeBindings. Any other local
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true lets the base class schedule a
        // rebind; returning false drops the change.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together under the lock means a change that arrives
            // while views are being set raises its bit again. That change is then applied on the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        java.lang.Integer viewModelTopHeightGetValue = null;
        int viewModelTopHeightGet = 0;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolActivity.HomeSchoolEvent event = mEvent;

        // 0xb covers topHeight, viewModel and full refresh. Example: with viewModel null there is
        // no LiveData, getValue is skipped, and safeUnbox(null) yields 0, so the top view's height
        // is set to 0.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Registering null removes any observer left on a previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelTopHeight);


                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                }


                // read safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
        }
        // 0xc covers event and full refresh. A null event leaves the listener null, which clears
        // click handling on add and back.
        if ((dirtyFlags & 0xcL) != 0) {

            // The same OnClickListenerImpl is reused. setValue returns it only when the event is
            // non-null.
            if (event != null) {
                // read event::onEvent
                eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views share one listener, and onEvent is passed the clicked view.
            this.add.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives 0 whenever there is no view model or the LiveData holds no value.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that every click is forwarded to. executeBindings sets it before the listener
         * is installed.
         */
        private com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolActivity.HomeSchoolEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolActivity.HomeSchoolEvent value) {
            this.value = value;
            // Returning null for a null event lets the caller install no listener at all, instead
            // of one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEvent(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
