/*
 * Keeps fragment_personal in step with its two variables through a bit set of dirty flags. Setters
 * and the observed name LiveData set bits and then ask for a rebind. executeBindings takes and
 * clears the bits under the lock and re-applies only what they touch: the name text for 0x1, 0x2
 * or 0x8, and the click listeners for 0x4 or 0x8. The name LiveData is watched through local field
 * slot 0, which is re-registered on each text pass so it follows a replaced view model.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;

/**
 * Binds fragment_personal: the name text follows the view model's name, and both the avatar and
 * the name call the event's onEvent when clicked.
 */
public class FragmentPersonalBindingImpl extends FragmentPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id. The root, avatar and name fill slots 0 to 2 through their
        // binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.rc_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): event
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives slot 0, which holds the name LiveData.
        super(bindingComponent, root, 1
            , (com.tencent.qcloud.tim.uikit.component.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconUser.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for everything: it lies inside both masks, 0xb and 0xc, so the next
                // pass re-reads the name and re-sets the listeners.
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
        // Id 5 routes to setViewModel and id 4 to setEvent, the same ids those setters pass to
        // notifyPropertyChanged; any other id is refused with false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment.PersonalEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone is enough to re-read the name, since 0x2 lies inside mask 0xb.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment.PersonalEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x4 only re-sets the click listeners; the name text is left alone because 0x4 &
            // 0xb is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the name LiveData registered in executeBindings.
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0 marks the name dirty; other ids return false and trigger no rebind.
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
        // Example: after setEvent alone the flags are 0x4, so only the listener branches run.
        // After the LiveData changes they are 0x1, so only the text is re-read and set.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so that a setter running during this pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment.PersonalEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Runs even when viewModelName is null, pointing slot 0 at the current
                    // LiveData or at nothing.
                    updateLiveDataRegistration(0, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null event the listener stays null, and the setOnClickListener calls
                // below then clear any earlier listener.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.iconUser.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.name.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // A null view model, or a LiveData holding no value, leaves the text argument null.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null event, so this instance is handed to views only while
         * value is set.
         */
        private com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment.PersonalEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment.PersonalEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0); 
        }
    }
}
