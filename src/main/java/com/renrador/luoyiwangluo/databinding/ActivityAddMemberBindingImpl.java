/*
 * Keeps the add-member screen's views in step with an AddMemberViewModel and an AddMemberEvent
 * handler. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates just the
 * affected views: the selected-text LiveData goes into alreadySelected, the top-height LiveData
 * sets the top view's height, and one shared click listener is attached to alreadySelected, back
 * and ensure. The views come from mapBindings in the public constructor. The model and event
 * arrive through setVariable or the two setters.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddMemberBindingImpl extends ActivityAddMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that need a field but have no bound expression are found by id. Each number is the
        // view's slot in the bindings array. Slots 0 to 4 hold the root and the four views whose
        // tags are reset in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 5);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.group_search, 6);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.input_search, 7);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.img, 8);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.edt_search, 9);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.btn_search, 10);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_list_member, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first executeBindings that sees a non-null event, then reused for every
     * clickable view. It holds the current event.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityAddMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: five tagged slots plus the seven id-mapped views
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityAddMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable local fields to track: topHeight as id 0
        // and selectedText as id 1, matching onFieldChange.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.view.View) bindings[1]
        );
        // These tags only served to locate the views during mapBindings. Once the fields hold the
        // views, the tags are reset to null.
        this.alreadySelected.setTag(null);
        this.back.setTag(null);
        this.ensure.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Ends construction with the invalidate flag set, so the first pass fills every bound view
        // even before a model or event is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 4 (0x10) is set, but every mask in executeBindings includes it, so all
            // views refresh. For example, 0x10 & 0x15 is non-zero, so the top height is re-read.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the variable id for viewModel and 4 is the id for event. Any other id returns
        // false, telling the caller the variable does not belong to this layout. A value of the
        // wrong type fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.classAddMember.AddMemberViewModel) variable);
        } else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.classAddMember.AddMemberActivity.AddMemberEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.classAddMember.AddMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields from the new model and
            // re-register their observers. The click listeners are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.classAddMember.AddMemberActivity.AddMemberEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x8 only refreshes the click listeners; both LiveData reads are skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for topHeight, 1 for
        // selectedText. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelSelectedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopHeightGetValue = 0;
        java.lang.String viewModelSelectedTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.classAddMember.AddMemberViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.activities.classAddMember.AddMemberActivity.AddMemberEvent event = mEvent;

        // 0x17 covers both LiveData bits, the view-model bit and the invalidate bit. An event-only
        // change (0x8) skips all LiveData work.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    // Runs even when viewModel is null, so the previous model's topHeight stops
                    // being observed. With a model, it subscribes to the new LiveData.
                    updateLiveDataRegistration(0, viewModelTopHeight);


                // safeUnbox turns a missing Integer into 0, so an unset height gives the top view
                // height 0 instead of throwing.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight.getValue());
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedText
                        viewModelSelectedText = viewModel.getSelectedText();
                    }
                    // Same as slot 0: the old selectedText observer is dropped and the new one, if
                    // any, is registered under slot 1.
                    updateLiveDataRegistration(1, viewModelSelectedText);


                if (viewModelSelectedText != null) {
                    // read viewModel.selectedText.getValue()
                    viewModelSelectedTextGetValue = viewModelSelectedText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // One listener instance is passed to all three views, so onEvent receives the clicked
            // view and must tell the views apart. A null event clears every listener.
            this.alreadySelected.setOnClickListener(((event != null) ? (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event)) : null));
            this.back.setOnClickListener(((event != null) ? (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event)) : null));
            this.ensure.setOnClickListener(((event != null) ? (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event)) : null));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null model or an unset value passes null text to the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alreadySelected, viewModelSelectedTextGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Applies the unboxed height to the top view through the project's DataBinding helper.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.classAddMember.AddMemberActivity.AddMemberEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.classAddMember.AddMemberActivity.AddMemberEvent value) {
            this.value = value;
            // Returning null for a null value makes a cleared event remove the listener instead of
            // installing one that would fail in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click together with the view. executeBindings only hands this listener
            // out after calling setValue with a non-null event.
            this.value.onEvent(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel.selectedText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): event
        flag 4 (0x10L): null
    flag mapping end*/
}
