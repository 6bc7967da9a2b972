/*
 * Binds the download-video fragment's views to a DownloadVideoViewModel and a DownloadEvent click
 * handler. The constructor collects the inflated views into a nine-slot array, passes eight of
 * them to the base class and marks every binding dirty. The setters and the LiveData change
 * callbacks each set one bit in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the LiveData values whose sections are marked dirty, and writes
 * them into visibility, text and click listeners. Every read and write of mDirtyFlags happens
 * under synchronized(this), so a change that arrives during a pass sets fresh bits instead of
 * being lost.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class FragmentDownloadVideoBindingImpl extends FragmentDownloadVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Views listed here are found by id and placed in slots 7 and 8 of the bindings array. The
        // other slots, 0 to 6, are found by their tags, which is why the constructor clears those
        // tags afterward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_refresh, 7);
        sViewsWithIds.put(R.id.rc_list, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The listener is created on the first rebind with a non-null event, then reused and
     * re-pointed at each later event.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public FragmentDownloadVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 9 entries, one per slot index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed-field slots, and it matches the LiveData slots 0 to 4
        // handled in onFieldChange. Each cast must match the view type at that slot in the layout.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            );
        // Clearing these tags leaves the bound views without the lookup tags that mapBindings used
        // to find them.
        this.bottomView.setTag(null);
        this.btnAll.setTag(null);
        this.btnAllChosen.setTag(null);
        this.btnEdit.setTag(null);
        this.countSize.setTag(null);
        this.delete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // Schedules the first full pass; without it, no text, visibility or listener would be set
        // until some variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is flag 7. Every guard mask in executeBindings (0xbf, 0xa1, 0xa2, 0xa4,
                // 0xa8, 0xb0, 0xc0) contains it, so a full invalidation runs every section.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. The field starts as all ones, so a fresh binding
            // reports pending work before its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 5 and 4 select the view model and the event. Any other id leaves the state
        // untouched and returns false, which tells the caller the variable was not accepted.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoFragment.DownloadEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is part of all five LiveData masks, since 0xa1 = 0x80|0x20|0x01. A new
            // view model therefore re-reads and re-registers every LiveData field.
            mDirtyFlags |= 0x20L;
        }
        // Tells this binding's own property listeners that id 5 changed, separately from the view
        // rebind requested next.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoFragment.DownloadEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Flag 6 (0x40) appears only in mask 0xc0, so a new event rebinds the click listeners
            // and touches no text or visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Returning true asks the base class to schedule a rebind, while an unknown slot returns
        // false and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBtnEdit((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelCountSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowEdit((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnEdit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDeleteText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBtnEdit(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowBtnEdit, int fieldId) {
        // A LiveData value change arrives with fieldId 0, the whole-object id. Any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEdit(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEdit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeleteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that lands after
            // this point triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowBtnEdit = null;
        java.lang.String viewModelBtnEditGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowEdit = null;
        java.lang.String viewModelDeleteTextGetValue = null;
        com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoViewModel viewModel = mViewModel;
        java.lang.String viewModelCountSizeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeleteText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnEdit = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowBtnEditValue = null;
        com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoFragment.DownloadEvent event = mEvent;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowEditValue = null;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;

        // 0xbf covers flags 0 to 5 plus 7, that is everything that depends on the view model. When
        // only the event changed (0x40), this whole block is skipped.
        if ((dirtyFlags & 0xbfL) != 0) {


            // For example, 0xa1 matches a full refresh (0x80), a new view model (0x20) or a
            // showBtnEdit change (0x01). A countSize change alone (0x02) fails this test.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showBtnEdit
                        viewModelShowBtnEdit = viewModel.getShowBtnEdit();
                    }
                    // Points observer slot 0 at the current LiveData, or clears the slot when the
                    // view model is null, so that later value changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelShowBtnEdit);


                    // When the view model or its LiveData is null, the value stays null, and null
                    // is what the view update below receives.
                    if (viewModelShowBtnEdit != null) {
                        // read ViewModel.showBtnEdit.getValue()
                        viewModelShowBtnEditValue = viewModelShowBtnEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.countSize
                        viewModelCountSize = viewModel.getCountSize();
                    }
                    updateLiveDataRegistration(1, viewModelCountSize);


                    if (viewModelCountSize != null) {
                        // read ViewModel.countSize.getValue()
                        viewModelCountSizeGetValue = viewModelCountSize.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showEdit
                        viewModelShowEdit = viewModel.getShowEdit();
                    }
                    updateLiveDataRegistration(2, viewModelShowEdit);


                    if (viewModelShowEdit != null) {
                        // read ViewModel.showEdit.getValue()
                        viewModelShowEditValue = viewModelShowEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.btnEdit
                        viewModelBtnEdit = viewModel.getBtnEdit();
                    }
                    updateLiveDataRegistration(3, viewModelBtnEdit);


                    if (viewModelBtnEdit != null) {
                        // read ViewModel.btnEdit.getValue()
                        viewModelBtnEditGetValue = viewModelBtnEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.deleteText
                        viewModelDeleteText = viewModel.getDeleteText();
                    }
                    updateLiveDataRegistration(4, viewModelDeleteText);


                    if (viewModelDeleteText != null) {
                        // read ViewModel.deleteText.getValue()
                        viewModelDeleteTextGetValue = viewModelDeleteText.getValue();
                    }
            }
        }
        // Runs on a full refresh or a new event. A null event leaves the local listener null, so
        // the buttons lose their click handling below.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read event == null ? null : ((event::onEvent))
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // bottomView visibility follows showEdit, and it is updated only when that field, the view
        // model or a full refresh is dirty.
        if ((dirtyFlags & 0xa4L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.bottomView, viewModelShowEditValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The same listener goes to all four buttons, so the event handler must tell them
            // apart by the view it receives.
            this.btnAll.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnAllChosen.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnEdit.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.delete.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // btnEdit and countSize share the single showBtnEdit value, so they are always shown
            // or hidden together.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnEdit, viewModelShowBtnEditValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.countSize, viewModelShowBtnEditValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Text updates use the same masks as the reads above, so each view is written only
            // when its value was re-read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEdit, viewModelBtnEditGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countSize, viewModelCountSizeGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delete, viewModelDeleteTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoFragment.DownloadEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoFragment.DownloadEvent value) {
            this.value = value;
            // A null event yields no listener at all, so the views never hold an instance that has
            // no event to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the event's onEvent.
            this.value.onEvent(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBtnEdit
        flag 1 (0x2L): viewModel.countSize
        flag 2 (0x4L): viewModel.showEdit
        flag 3 (0x8L): viewModel.btnEdit
        flag 4 (0x10L): viewModel.deleteText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): event
        flag 7 (0x80L): null
    flag mapping end*/
}
