/*
 * Binds the school-binding screen to a BindSchoolViewModel and a BindEvent handler. Setters and
 * LiveData callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings takes the bits,
 * reads ShowSchools and TopHeight from the view model along with the event, then updates the
 * schools list visibility, the top view height and the back and ensure click listeners.
 * ShowSchools and TopHeight are observed as local fields 0 and 1.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityBindSchoolBindingImpl extends ActivityBindSchoolBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 5 and 6; slots 1 to 4 hold the tagged bound views and slot
        // 0 holds the root.
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(R.id.input_search_key, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnClickListener;

    public ActivityBindSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: ShowSchools in slot 0 and TopHeight in slot 1.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Clears the lookup tags now that each bound view is held in a field.
        this.back.setTag(null);
        this.ensure.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.schools.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three update masks (0x18, 0x15, 0x16), so it forces every view
                // update.
                mDirtyFlags = 0x10L;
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
        // Id 5 sets the view model and 4 sets the event; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolActivity.BindEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Here the view model takes bit 0x4 and the event takes 0x8; masks 0x15 and 0x16
            // include 0x4, while mask 0x18 does not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolActivity.BindEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x8 reaches only the listener block, through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is ShowSchools and slot 1 is TopHeight, as registered in executeBindings; other
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSchools((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSchools(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSchools, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSchools = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSchoolsGetValue = null;
        int viewModelTopHeightGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolActivity.BindEvent event = mEvent;
        OnClickListenerImpl eventOnClickListener = null;

        // 0x17 is every bit except the event's, so an event-only change skips both reads.
        if ((dirtyFlags & 0x17L) != 0) {


                // Example: a ShowSchools update sets 0x1, and 0x1 & 0x15 = 0x1, so it is read
                // again, while 0x1 & 0x16 = 0, so TopHeight is left as it is.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.ShowSchools
                        viewModelShowSchools = viewModel.getShowSchools();
                    }
                    // Points the observer in slot 0 at the current LiveData, or at null when there
                    // is no view model.
                    updateLiveDataRegistration(0, viewModelShowSchools);


                    // Without a view model or LiveData the Visible value stays null and is passed
                    // to showView as null.
                    if (viewModelShowSchools != null) {
                        // read ViewModel.ShowSchools.get()
                        viewModelShowSchoolsGetValue = viewModelShowSchools.getValue();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.TopHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    // safeUnbox maps a null height to 0.
                    if (viewModelTopHeight != null) {
                        // read ViewModel.TopHeight.get()
                        viewModelTopHeightGet = safeUnbox(viewModelTopHeight.getValue());
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // A null event leaves the listener null, which removes the click listeners below.
                if (event != null) {
                    // read Event::onEvent
                    eventOnClickListener = (((mEventOnClickListener == null) ? (mEventOnClickListener = new OnClickListenerImpl()) : mEventOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // back and ensure share the one listener, and the event receives the clicked view to
            // tell them apart.
            this.back.setOnClickListener(eventOnClickListener);
            this.ensure.setOnClickListener(eventOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // This runs only for ShowSchools, the view model or the catch-all bit.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.schools, viewModelShowSchoolsGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static  class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to, updated on each rebind that sees a non-null
         * event.
         */
        private com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolActivity.BindEvent value;
        /**
         * Returns null for a null event and itself otherwise, so the result can be passed directly
         * to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolActivity.BindEvent value) {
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
        flag 0 (0x1L): ViewModel.ShowSchools
        flag 1 (0x2L): ViewModel.TopHeight
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): Event
        flag 4 (0x10L): null
    flag mapping end*/
}
