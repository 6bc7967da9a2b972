/*
 * Keeps six LiveData values of the open-class view model and one click handler in step with the
 * views. Each source has a bit in mDirtyFlags: the six LiveData use 0x1 to 0x20 in local-field
 * order, setEvent uses 0x40, setViewModel 0x80, and invalidateAll 0x100. Setters and LiveData
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the bits
 * under the lock, then re-reads and re-registers only the LiveData whose own bit or owner changed,
 * and pushes the values into the views. The nested listener forwards every click on the four
 * clickable views to the event object.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.activities.openClass.OpenClassActivity;
import com.renrador.luoyiwangluo.activities.openClass.OpenClassViewModel;
import com.renrador.luoyiwangluo.tools.DataBinding;
import com.renrador.selfview.fixedPager.FixedPager;
import com.renrador.www.bayimeishu.R;

public class ActivityOpenClassBindingImpl extends ActivityOpenClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array,
     * after the nine tagged views that fill slots 0 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView8;
    /**
     * Created on the first rebind with a non-null event and then reused; later events only swap
     * its target, so a new event does not allocate a new listener.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * Pending-work bit set, read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 9);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.img_search, 10);
        sViewsWithIds.put(R.id.vp, 11);
    }

    public ActivityOpenClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-slot array: tagged views go to their
        // tag index, and views listed in sViewsWithIds go to the mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityOpenClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the six LiveData registrations, ids 0 to 5, made in
        // executeBindings.
        super(bindingComponent, root, 6,
                (View) bindings[9],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[10],
                (ConstraintLayout) bindings[3],
                (TabLayout) bindings[6],
                (View) bindings[1],
                (FixedPager) bindings[11]
        );
        this.mDirtyFlags = -1L;
        this.back.setTag(null);
        this.btnManager.setTag(null);
        this.imgClear.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.search.setTag(null);
        this.tabs.setTag(null);
        this.top.setTag(null);
        // Marks the root so that a later bind call on it finds this binding instead of creating
        // another.
        setRootTag(root);
        // invalidateAll overwrites the -1 set above with 0x100. Every mask in executeBindings
        // includes that bit, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending bits are replaced, and 0x100 already
            // covers every mask.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 4 and 5 are the generated ids for event and viewModel, the same numbers passed to
        // notifyPropertyChanged. Any other id is reported as not set.
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((OpenClassActivity.OpenClassEvent) variable);
        } else if (5 == variableId) {
            setViewModel((OpenClassViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(@Nullable OpenClassActivity.OpenClassEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x40 appears only in mask 0x140, so a new event rewires the four click listeners
            // without re-reading any LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OpenClassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is in every LiveData mask. A new view model therefore makes the next pass
            // read all six LiveData from it and move the observers off the old ones.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Each case turns that id into
        // its own dirty bit, 1 shifted left by the id; for example, id 3 becomes 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowNone((MutableLiveData<DataBinding.Visible>) object, fieldId);
            case 1:
                return onChangeViewModelShowManager((MutableLiveData<DataBinding.Visible>) object, fieldId);
            case 2:
                return onChangeViewModelShowTabs((MutableLiveData<DataBinding.Visible>) object, fieldId);
            case 3:
                return onChangeViewModelTopHeight((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelSearchText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelShowClear((MutableLiveData<DataBinding.Visible>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowNone(MutableLiveData<DataBinding.Visible> ViewModelShowNone, int fieldId) {
        // A LiveData reports its whole value under field id 0. Any other id returns false, which
        // tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowManager(MutableLiveData<DataBinding.Visible> ViewModelShowManager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowTabs(MutableLiveData<DataBinding.Visible> ViewModelShowTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopHeight(MutableLiveData<Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchText(MutableLiveData<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowClear(MutableLiveData<DataBinding.Visible> ViewModelShowClear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<DataBinding.Visible> viewModelShowNone = null;
        OpenClassActivity.OpenClassEvent event = mEvent;
        MutableLiveData<DataBinding.Visible> viewModelShowManager = null;
        String viewModelSearchTextGetValue = null;
        OpenClassViewModel viewModel = mViewModel;
        int viewModelTopHeightGetValueInt0 = 0;
        Integer viewModelTopHeightGetValue = null;
        DataBinding.Visible viewModelShowTabsGetValue = null;
        DataBinding.Visible viewModelShowNoneGetValue = null;
        DataBinding.Visible viewModelShowManagerGetValue = null;
        DataBinding.Visible viewModelShowClearGetValue = null;
        MutableLiveData<Integer> viewModelTopHeight = null;
        MutableLiveData<DataBinding.Visible> viewModelShowClear = null;
        MutableLiveData<String> viewModelSearchText = null;
        MutableLiveData<DataBinding.Visible> viewModelShowTabs = null;
        OnClickListenerImpl eventAndroidViewViewOnClickListener = null;
        // Example: after setEvent alone, dirtyFlags is 0x40. The test 0x40 & 0x140 is non-zero
        // here, but 0x40 & 0x1bf is zero, so the LiveData block below is skipped.
        if ((dirtyFlags & 0x140L) != 0) {
            // With a null event the listener local stays null, so the four views below get a null
            // click listener.
            if ((dirtyFlags & 0x140L) != 0 && event != null) {
                if (mEventOnEventAndroidViewViewOnClickListener == null) {
                    eventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mEventOnEventAndroidViewViewOnClickListener = eventAndroidViewViewOnClickListener;
                } else {
                    eventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener;
                }
                eventAndroidViewViewOnClickListener = eventAndroidViewViewOnClickListener.setValue(event);
            }
        }
        // 0x1bf covers the six LiveData bits, the view-model bit and the full-invalidate bit, but
        // not the event bit.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Each inner mask is one LiveData bit plus 0x180. For example, a showNone change gives
            // 0x1, and 0x1 & 0x181 is non-zero, so only this block runs.
            if (((dirtyFlags & 0x181L) != 0)) {
                if (viewModel != null) {
                    viewModelShowNone = viewModel.getShowNone();
                }
                // Registering even a null LiveData drops the observer on whatever was held at id
                // 0, so a view model without this value stops driving the view.
                updateLiveDataRegistration(0, viewModelShowNone);
                if (viewModelShowNone != null) {
                    viewModelShowNoneGetValue = viewModelShowNone.getValue();
                }
            }
            if (((dirtyFlags & 0x182L) != 0)) {
                if (viewModel != null) {
                    viewModelShowManager = viewModel.getShowManager();
                }
                updateLiveDataRegistration(1, viewModelShowManager);
                if (viewModelShowManager != null) {
                    viewModelShowManagerGetValue = viewModelShowManager.getValue();
                }
            }
            if (((dirtyFlags & 0x184L) != 0)) {
                if (viewModel != null) {
                    viewModelShowTabs = viewModel.getShowTabs();
                }
                updateLiveDataRegistration(2, viewModelShowTabs);
                if (viewModelShowTabs != null) {
                    viewModelShowTabsGetValue = viewModelShowTabs.getValue();
                }
            }
            if (((dirtyFlags & 0x188L) != 0)) {
                if (viewModel != null) {
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                updateLiveDataRegistration(3, viewModelTopHeight);
                if (viewModelTopHeight != null) {
                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                }
                // A missing or null height unboxes to 0 instead of throwing, so the top view is
                // then sized to 0.
                viewModelTopHeightGetValueInt0 = ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
            if (((dirtyFlags & 0x190L) != 0)) {
                if (viewModel != null) {
                    viewModelSearchText = viewModel.getSearchText();
                }
                updateLiveDataRegistration(4, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {
                if (viewModel != null) {
                    viewModelShowClear = viewModel.getShowClear();
                }
                updateLiveDataRegistration(5, viewModelShowClear);
                if (viewModelShowClear != null) {
                    viewModelShowClearGetValue = viewModelShowClear.getValue();
                }
            }
        }
        // The same listener goes to all four views; the event can tell them apart by the View
        // passed to onEvent.
        if ((dirtyFlags & 0x140L) != 0) {
            this.back.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.btnManager.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.imgClear.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.search.setOnClickListener(eventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            DataBinding.showView(this.btnManager, viewModelShowManagerGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            DataBinding.showView(this.imgClear, viewModelShowClearGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // A null search text, from a null view model or an unset value, is passed to the text
            // adapter as it is.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            DataBinding.showView(this.mboundView8, viewModelShowNoneGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            DataBinding.showView(this.tabs, viewModelShowTabsGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            DataBinding.setViewHeight(this.top, viewModelTopHeightGetValueInt0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private OpenClassActivity.OpenClassEvent value;

        public OnClickListenerImpl setValue(OpenClassActivity.OpenClassEvent value) {
            this.value = value;
            // Returning null for a null event means the caller would install no listener at all,
            // rather than one with a null target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Within executeBindings, setValue is only called with a non-null event, so the
            // listener installed there always has a target.
            this.value.onEvent(view);
        }
    }
}
