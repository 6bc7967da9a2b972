/*
 * Binds the question list screen: the view model supplies the height of the top view through one
 * LiveData, and the event supplies the click listener of the back button. Setting either variable,
 * a LiveData change or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the parts those bits
 * select, using masks built from the flag mapping at the end of the class.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityAskForQuestionsBindingImpl extends ActivityAskForQuestionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views with an id but no expression get slots 3 to 5 in the bindings array.
        sViewsWithIds.put(R.id.action_view, 3);
        sViewsWithIds.put(R.id.note_title, 4);
        sViewsWithIds.put(R.id.rc_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    public ActivityAskForQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the highest slot that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAskForQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of LiveData slots watched; slot 0 is the top height in onFieldChange.
        // The casts take each view from its slot.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Clears tags only on the root and the two views with expressions; the id-only views in
        // slots 3 to 5 are untouched.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Flag 3 is set here so that the first pass fills both the height and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which is part of both masks 0xb and 0xc, so every part is redone.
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
        // Id 5 is the view model and 4 the event; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsActivity.AskForQuestionsEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) is only in mask 0xb, so a new view model rereads the height but keeps
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsActivity.AskForQuestionsEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Flag 2 (0x4) is only in mask 0xc, so a new event rebuilds the listener alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false with no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        // A fieldId of 0 sets flag 0 (0x1); other ids are ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change during the update is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsViewModel viewModel = mViewModel;
        int viewModelTopHeightGet = 0;
        com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsActivity.AskForQuestionsEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // 0xb is flag 0 (top height), flag 1 (view model) and flag 3. For example, after
        // setViewModel the flags are 0x2, and 0x2 & 0xb is nonzero, so the height is reread.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Called even with null, so slot 0 always tracks the current view model's LiveData
                // or nothing.
                updateLiveDataRegistration(0, viewModelTopHeight);


                // safeUnbox makes a null value 0, so the height falls back to 0.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGet = ViewDataBinding.safeUnbox(viewModelTopHeight.getValue());
                }
        }
        // 0xc is flag 2 (event) plus flag 3. With a null event the listener stays null, and the
        // back button loses its handler.
        if ((dirtyFlags & 0xcL) != 0) {


                if (event != null) {
                    // reuse the cached listener, pointing it at the current event
                    if (mEventOnEventAndroidViewViewOnClickListener == null) {
                        mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.back.setOnClickListener(androidViewViewOnClickListener);
        }
        // The height is written under the same mask as its read, so a stale default of 0 is never
        // applied.
        if ((dirtyFlags & 0xbL) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks go to; it is replaced on each setValue.
         */
        private com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsActivity.AskForQuestionsEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsActivity.AskForQuestionsEvent value) {
            this.value = value;
            // Returns null for a null event, so the back button gets no listener in that case.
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
