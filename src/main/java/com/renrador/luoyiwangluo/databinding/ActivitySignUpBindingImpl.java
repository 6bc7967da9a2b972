/*
 * Implements the sign-up binding by walking the inflated tree into a 29-slot array: slots 0–9 are
 * views the layout binds, and slots 10–28 are views reached only by id through sViewsWithIds. It
 * hands those widgets to the parent and schedules a first bind. Changes are recorded as bits in
 * mDirtyFlags, which are set by the two variable setters and by observers on seven LiveData fields
 * of the view model. executeBindings takes and clears the flags under the instance lock, re-reads
 * only the dirty LiveData values, and pushes text, visibility, height and click listeners into the
 * views.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Ids listed here fill slots 10–28, and the
     * constructor reads each slot by the same number.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 10);
        sViewsWithIds.put(R.id.txv_name, 11);
        sViewsWithIds.put(R.id.input_name, 12);
        sViewsWithIds.put(R.id.txv_tel, 13);
        sViewsWithIds.put(R.id.input_tel, 14);
        sViewsWithIds.put(R.id.txv_class, 15);
        sViewsWithIds.put(R.id.input_class, 16);
        sViewsWithIds.put(R.id.txv_date, 17);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_qq, 18);
        sViewsWithIds.put(R.id.input_qq, 19);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_wx, 20);
        sViewsWithIds.put(R.id.input_wx, 21);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_course, 22);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_dorm, 23);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_others, 24);
        sViewsWithIds.put(R.id.txv_fee_type, 25);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_mark, 26);
        sViewsWithIds.put(R.id.input_mark, 27);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.guideline, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 3: shows the view model's title and has no public field.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Slot 4: its click goes to the event's onSubmit.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created lazily on the first non-null event and then reused, being
     * re-pointed through setValue on later passes.
     */
    private OnClickListenerImpl1 mEventOnSubmitAndroidViewViewOnClickListener;

    /**
     * mapBindings scans the root for 29 views, using the id table for slots 10 and up, and fills
     * the array the private constructor unpacks.
     */
    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The value 7 is the number of LiveData sources observed, matching local field ids 0–6 in
     * onFieldChange and updateLiveDataRegistration.
     */
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioGroup) bindings[9]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Clears the marker tags on the bound views (slots 0–9). setRootTag then stores this
        // binding on the root so later bind calls on that view can find it.
        this.back.setTag(null);
        this.inputTexDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rcCourse.setTag(null);
        this.rcOther.setTag(null);
        this.rgDorm.setTag(null);
        this.rgFeeType.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Queues the first full pass so the views reflect the view model and event as soon as they
        // are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 appears in every mask that executeBindings checks. For example, 0x301
                // = 0x200 | 0x100 | 0x1 and 0x280 = 0x200 | 0x80, so one invalidation refreshes
                // every view and replaces the all-ones starting value.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it here, so several changes can be folded
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4 and 5 select event and viewModel. Any other id leaves everything
        // unchanged and returns false, telling the caller this layout has no such variable.
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.signUp.SignUpActivity.SignUpEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.signUp.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.signUp.SignUpActivity.SignUpEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x80 occurs only in the mask 0x280, so a new event rebinds the three click
            // listeners and nothing else.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.signUp.SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in all seven LiveData masks, so a new view model makes every LiveData
            // field be fetched, re-observed and re-read.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler sets that
        // slot's bit, and a true return tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowOther((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDorm((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelShoFeeType((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 5 :
                return onChangeViewModelShowCourse((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartTime, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0 set and true
        // returned.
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
    private boolean onChangeViewModelShowOther(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDorm(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowDorm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for the view model's shoFeeType getter, setting bit 4, which
     * controls rgFeeType visibility.
     */
    private boolean onChangeViewModelShoFeeType(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShoFeeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCourse(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowCourse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the two variables once, so the whole pass works from the same event and view model
        // even if a setter runs meanwhile.
        com.renrador.luoyiwangluo.activities.signUp.SignUpActivity.SignUpEvent event = mEvent;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowDormGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShoFeeTypeGetValue = null;
        java.lang.String viewModelStartTimeGetValue = null;
        int viewModelTopHeightGetValue = 0;
        com.renrador.luoyiwangluo.activities.signUp.SignUpViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowCourseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartTime = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowDorm = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        java.lang.String viewModelTitleGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOtherGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShoFeeType = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOther = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowCourse = null;

        // The mask 0x301 combines the startTime bit, the viewModel bit and the invalidate-all bit,
        // so this block runs when any of the three is set.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.getStartTime();
                }
                // Called even when the source is null, so a removed view model also drops the
                // observer registered earlier in slot 0.
                updateLiveDataRegistration(0, viewModelStartTime);


                // With no view model or no LiveData, the value stays null and that null is passed
                // to setText.
                if (viewModelStartTime != null) {
                    // read viewModel.startTime.getValue()
                    viewModelStartTimeGetValue = viewModelStartTime.getValue();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                updateLiveDataRegistration(1, viewModelTopHeight);


                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = ViewDataBinding.safeUnbox(viewModelTopHeight.getValue());
                }
        }
        // Mask 0x304 = 0x200 | 0x100 | 0x4: it re-reads showOther, which controls rcOther.
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showOther
                    viewModelShowOther = viewModel.getShowOther();
                }
                updateLiveDataRegistration(2, viewModelShowOther);


                if (viewModelShowOther != null) {
                    // read viewModel.showOther.getValue()
                    viewModelShowOtherGetValue = viewModelShowOther.getValue();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDorm
                    viewModelShowDorm = viewModel.getShowDorm();
                }
                updateLiveDataRegistration(3, viewModelShowDorm);


                if (viewModelShowDorm != null) {
                    // read viewModel.showDorm.getValue()
                    viewModelShowDormGetValue = viewModelShowDorm.getValue();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shoFeeType
                    viewModelShoFeeType = viewModel.getShoFeeType();
                }
                updateLiveDataRegistration(4, viewModelShoFeeType);


                if (viewModelShoFeeType != null) {
                    // read viewModel.shoFeeType.getValue()
                    viewModelShoFeeTypeGetValue = viewModelShoFeeType.getValue();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showCourse
                    viewModelShowCourse = viewModel.getShowCourse();
                }
                updateLiveDataRegistration(5, viewModelShowCourse);


                if (viewModelShowCourse != null) {
                    // read viewModel.showCourse.getValue()
                    viewModelShowCourseGetValue = viewModelShowCourse.getValue();
                }
        }
        // Mask 0x340 covers the title, which is shown in mboundView3.
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(6, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x280L) != 0) {

            // A non-null event installs the shared cached listener; a null event passes null,
            // which removes the click handler. back and inputTexDate share the same onEvent
            // listener, so the handler must tell them apart by the view it receives.
            this.back.setOnClickListener(((event != null) ? (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event)) : null));
            this.inputTexDate.setOnClickListener(((event != null) ? (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event)) : null));
            // The submit view uses a separate cached listener that calls onSubmit instead of
            // onEvent.
            this.mboundView4.setOnClickListener(((event != null) ? (((mEventOnSubmitAndroidViewViewOnClickListener == null) ? (mEventOnSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventOnSubmitAndroidViewViewOnClickListener).setValue(event)) : null));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Runs under the same mask as the startTime read above, so the text and the value it
            // shows always update together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTexDate, viewModelStartTimeGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Passes the possibly-null Visible value to showView, the same way for each of the
            // four panels below.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.rcCourse, viewModelShowCourseGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.rcOther, viewModelShowOtherGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.rgDorm, viewModelShowDormGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.rgFeeType, viewModelShoFeeTypeGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Applies the unboxed height, which is 0 when the LiveData is missing or empty, to the
            // top view.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.signUp.SignUpActivity.SignUpEvent value;
        /**
         * Returns null for a null value, so the ternary in executeBindings yields a null listener
         * and no stale handler stays installed.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.signUp.SignUpActivity.SignUpEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is only installed after setValue
            // receives a non-null event.
            value.onEvent(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.signUp.SignUpActivity.SignUpEvent value;
        /**
         * Same contract as OnClickListenerImpl.setValue: null in gives null out, so the click
         * handler is removed.
         */
        public OnClickListenerImpl1 setValue(com.renrador.luoyiwangluo.activities.signUp.SignUpActivity.SignUpEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onSubmit.
            value.onSubmit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startTime
        flag 1 (0x2L): viewModel.topHeight
        flag 2 (0x4L): viewModel.showOther
        flag 3 (0x8L): viewModel.showDorm
        flag 4 (0x10L): viewModel.shoFeeType
        flag 5 (0x20L): viewModel.showCourse
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): event
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
