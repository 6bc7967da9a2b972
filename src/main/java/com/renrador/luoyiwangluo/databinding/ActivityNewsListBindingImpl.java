/*
 * Connects the news list layout to a NewsListViewModel and a NewsEvent, using one bit mask to
 * record what needs redrawing. Setting a variable, or a change in either of two observed LiveData
 * values, sets a bit and requests a rebind. executeBindings then takes and clears the mask and
 * updates only the affected views. The view model sets both the visibility and the text of the
 * none view, and the event handles back-button clicks. Every access to the mask is made under this
 * object's lock.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.hzw.doodle.R;

public class ActivityNewsListBindingImpl extends ActivityNewsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // top gets no binding expression here, so it is found by id like the others and sits at
        // slot 3. actionView, noteTitle, srRefresh and rcNews fill slots 4 to 7.
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 4);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.note_title, 5);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.sr_refresh, 6);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_news, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /**
     * The bindings array has 8 slots: 0 to 2 are the root, back and none, which expressions write
     * to, and 3 to 7 are the id-only views.
     */
    public ActivityNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of LiveData slots, matching indices 0 and 1 in
     * updateLiveDataRegistration and onFieldChange.
     */
    private ActivityNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Only the views written by expressions have their locating tags cleared; top is found by
        // id, so its tag is left alone.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.none.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is the all-values bit, included in every test in executeBindings (0x17, 0x15, 0x16,
     * 0x18), so the first pass after construction updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts variable id 5 for the view model and 4 for the event, and returns false for any
     * other id without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.newsList.NewsListViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.newsList.NewsListActivity.NewsEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is part of the 0x15 and 0x16 tests, so both LiveData are fetched again from the new
     * view model, while the 0x18 listener test is not triggered.
     */
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.newsList.NewsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only matches the 0x18 tests, so a new event swaps the back-button handler and
     * nothing else.
     */
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.newsList.NewsListActivity.NewsEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Slot 0 is showData and slot 1 is contentText, in the order registered in executeBindings; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowData((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelContentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0) sets its bit and returns true, which lets the base
     * class schedule a rebind; the contentText handler below does the same with bit 0x2.
     */
    private boolean onChangeViewModelShowData(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContentText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the mask under the lock, so updates that arrive during this pass
        // set new bits and lead to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentText = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowDataGetValue = null;
        java.lang.String viewModelContentTextGetValue = null;
        com.renrador.luoyiwangluo.activities.newsList.NewsListViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.newsList.NewsListActivity.NewsEvent event = mEvent;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;

        // 0x17 covers both LiveData bits, the view model and the all-values bit; an event-only
        // pass (0x8) skips this block.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: a showData change sets 0x1; 0x1 & 0x15 is non-zero but 0x1 & 0x16 is zero,
            // so only visibility is recomputed and the text is left as it is.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read viewModel != null ? viewModel.getShowData() : null
                    viewModelShowData = (viewModel != null) ? viewModel.getShowData() : null;

                    // Moves the slot 0 observer to the current LiveData, or removes it when the
                    // view model is null, in which case the visibility value stays null.
                    updateLiveDataRegistration(0, viewModelShowData);


                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelShowData != null) {
                            // read viewModel.showData.getValue()
                            viewModelShowDataGetValue = viewModelShowData.getValue();
                    }
                }
            }
            // With a null view model or LiveData, the text value stays null and is passed to
            // setText as such.
            if ((dirtyFlags & 0x16L) != 0) {
                    // read viewModel != null ? viewModel.getContentText() : null
                    viewModelContentText = (viewModel != null) ? viewModel.getContentText() : null;

                    updateLiveDataRegistration(1, viewModelContentText);


                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelContentText != null) {
                            // read viewModel.contentText.getValue()
                            viewModelContentTextGetValue = viewModelContentText.getValue();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null event makes setValue skip, so the listener variable stays null and the back
            // button's handler is removed; otherwise the one cached listener is reused with the
            // new event.
            if (event != null) {
                    // read (event)::onEvent
                    eventOnEventAndroidViewViewOnClickListener = ((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // The none view's visibility follows showData, while its text below follows contentText,
        // each on its own bit.
        if ((dirtyFlags & 0x15L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.none, viewModelShowDataGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.none, viewModelContentTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.newsList.NewsListActivity.NewsEvent value;
        /**
         * Returns this only for a non-null event, so a binding never attaches a listener that
         * holds null.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.newsList.NewsListActivity.NewsEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is only attached after setValue has
            // returned it for a non-null event.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showData
        flag 1 (0x2L): viewModel.contentText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
