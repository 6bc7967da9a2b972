/*
 * Binds the download screen's layout to a DownloadViewModel and a DownloadActivity.DownloadEvent.
 * Setting either variable, or a change in one of the view model's two observed LiveData values,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of the
 * bits and clears them, then updates only the views those bits affect. Those views are the top
 * view's height, the visibility of the container in slot 3, and the back button's click listener.
 * The flags are read and written under a lock on this object, so a change that arrives during a
 * pass is kept for the next pass.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.activities.download.DownloadActivity;
import com.renrador.luoyiwangluo.activities.download.DownloadViewModel;
import com.renrador.luoyiwangluo.tools.DataBinding;
import com.renrador.selfview.fixedPager.FixedPager;
import com.renrador.www.bayimeishu.R;

public class ActivityDownloadBindingImpl extends ActivityDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 4 to 7 in the bindings
        // array; slots 0 to 3 hold the root and the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 4);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.vp, 6);
        sViewsWithIds.put(R.id.vp_img, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView3;
    // variables
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root in slot 0, then the seven other views, indexed as in
        // sViewsWithIds or by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots, used as ids 0 (topHeight) and 1
        // (showImages) by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (View) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (TabLayout) bindings[5]
            , (View) bindings[1]
            , (ViewPager) bindings[6]
            , (FixedPager) bindings[7]
            );
        this.back.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first pass binds every view,
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 is the topHeight value, 0x2 the showImages value, 0x4 a new view
                // model, 0x8 a new event, and 0x10 full invalidation. Each mask in executeBindings
                // contains 0x10, so this value rebinds every view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones sent through notifyPropertyChanged; an unknown id returns false
        // and leaves the binding unchanged.
        if (5 == variableId) {
            setViewModel((DownloadViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((DownloadActivity.DownloadEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DownloadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the bit is set here; switching the LiveData observers to the new model happens
            // in the next executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable DownloadActivity.DownloadEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so 0 is topHeight
        // and 1 is showImages.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowImages((MutableLiveData<DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(MutableLiveData<Integer> ViewModelTopHeight, int fieldId) {
        // Field id 0 means the whole value changed, which is what a LiveData update reports.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImages(MutableLiveData<DataBinding.Visible> ViewModelShowImages, int fieldId) {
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
            // The snapshot and the reset happen in one locked step, so a flag set by another
            // thread afterwards survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTopHeightGet = null;
        java.lang.Integer viewModelTopHeightSafeUnboxViewModelTopHeightGet = 0;
        DownloadViewModel viewModel = mViewModel;
        MutableLiveData<DataBinding.Visible> viewModelShowImages = null;
        DownloadActivity.DownloadEvent event = mEvent;
        DataBinding.Visible viewModelShowImagesGet = null;
        MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        OnClickListenerImpl eventC1on1EventAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 is 0x10, 0x4 and 0x1: full invalidation, a new view model, or a topHeight
            // change.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // This observes the current model's topHeight in slot 0; a null value (no model)
                // drops the earlier registration.
                updateLiveDataRegistration(0, viewModelTopHeight);

                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGet = viewModelTopHeight.getValue();
                }

                // read ViewModelTopHeight.getValue()
                viewModelTopHeightSafeUnboxViewModelTopHeightGet = ViewDataBinding.safeUnbox(viewModelTopHeightGet);
            }
            // 0x16 is 0x10, 0x4 and 0x2, the cases that can change showImages.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showImages
                    viewModelShowImages = viewModel.getShowImages();
                }
                updateLiveDataRegistration(1, viewModelShowImages);

                if (viewModelShowImages != null) {
                    // read viewModel.showImages.getValue()
                    viewModelShowImagesGet = viewModelShowImages.getValue();
                }
            }
        }
        // 0x18 is 0x10 plus 0x8. One listener object is created once and reused, with only its
        // event swapped. A null event leaves the local listener null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (event != null) {
                    // read event::onEvent
                    eventC1on1EventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // When the event is null, the back view gets a null listener.
            this.back.setOnClickListener(eventC1on1EventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The value passed here can be null when there is no model or no value yet.
            DataBinding.showView(mboundView3,viewModelShowImagesGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(android.view.View, int)
            DataBinding.setViewHeight(this.top, viewModelTopHeightSafeUnboxViewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private DownloadActivity.DownloadEvent value;
        public OnClickListenerImpl setValue(DownloadActivity.DownloadEvent value) {
            this.value = value;
            // Returning null for a null event means no listener is attached, instead of one that
            // would call a missing event.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onEvent(arg0); 
        }
    }
}
