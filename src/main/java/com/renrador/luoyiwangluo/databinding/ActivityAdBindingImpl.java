/*
 * Concrete binding for the activity_ad layout that pushes AdViewModel and AdEvent values into the
 * views. Setters, LiveData callbacks and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, then updates only the views whose masks
 * overlap them: skip text from skipText, top height from topHeight, and the skip click listener
 * from the event. The two LiveData objects are watched in slots 0 and 1, which onFieldChange maps
 * back to their bits.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityAdBindingImpl extends ActivityAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the ad_img view in slot 3 of the array mapBindings fills; the constructor turns it
        // into adImg.
        sViewsWithIds.put(R.id.ad_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /* flag mapping
        flag 0 (0x1L): viewModel.skipText
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: the root at index 0, top at 1, skip at 2 and adImg at 3,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots watched, skipText as 0 and topHeight as 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skip.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit so the first executeBindings updates every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, since 0x10 alone falls inside every mask
                // executeBindings tests: 0x15, 0x16, 0x17 and 0x18.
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
        // 5 is the id setViewModel passes to notifyPropertyChanged and 4 the one setEvent passes.
        // Any other id returns false, telling the caller this binding has no such variable.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.ad.AdViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.ad.AdActivity.AdEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.ad.AdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes both LiveData reads because it lies in both 0x15 and 0x16.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.ad.AdActivity.AdEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x18, so a new event refreshes the click listener without
            // touching the text or the height.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; an
        // unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSkipText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSkipText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSkipText, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the text dirty; returning
        // true lets the base class schedule the rebind.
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
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change arriving while the
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSkipTextGetValue = null;
        com.renrador.luoyiwangluo.activities.ad.AdViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSkipText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.ad.AdActivity.AdEvent event = mEvent;
        java.lang.Integer viewModelTopHeightGetValue = null;
        int viewModelTopHeightGetValueJavaLangObjectNull = 0;
        android.view.View.OnClickListener eventJavaLangObjectNull = null;

        // 0x17 covers everything that reads the view model: skipText 0x1, topHeight 0x2, the view
        // model itself 0x4 and invalidate-all 0x10.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.skipText
                    viewModelSkipText = viewModel.getSkipText();
                }
                // Registers the current LiveData in slot 0, or drops the old registration when the
                // view model or its skipText is null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelSkipText);

                if (viewModelSkipText != null) {
                    // read viewModel.skipText.getValue()
                    viewModelSkipTextGetValue = viewModelSkipText.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Slot 1 tracks topHeight the same way. When the LiveData or its value is null,
                // safeUnbox turns the null Integer into 0, so the top view gets height 0.
                updateLiveDataRegistration(1, viewModelTopHeight);

                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // One OnClickListenerImpl is reused across rebinds; with a null event the listener
                // stays null, and the skip view's click listener is removed.
                if (event != null) {
                    // read (event)::onEvent
                    eventJavaLangObjectNull = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.skip.setOnClickListener(eventJavaLangObjectNull);
        }
        // Example: a new skipText value sets only 0x1; 0x1 & 0x15 is nonzero while 0x1 & 0x16 is
        // zero, so only the text is rewritten.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skip, viewModelSkipTextGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValueJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.ad.AdActivity.AdEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.ad.AdActivity.AdEvent value) {
            this.value = value;
            // Returns null for a null event so that no listener is installed, rather than one with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0); 
        }
    }
}
