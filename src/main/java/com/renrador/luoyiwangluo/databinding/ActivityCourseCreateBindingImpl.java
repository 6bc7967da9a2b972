/*
 * Connects the course creation screen's views to a CourseCreateViewModel and a CreateEvent
 * handler. Setting either variable, or a change in one of the three observed LiveData values, only
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the instance lock and updates just the affected views: the cover-change text, the top
 * view's height, the teacher section's visibility and the click listeners on four views. The card,
 * grid, name input, txvT and action view are held as fields but get no bound values here.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.luoyiwangluo.R;

public class ActivityCourseCreateBindingImpl extends ActivityCourseCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five ids fill slots 8 to 12 of the bindings array; slots 0 to 7 come from layout
        // tags.
        sViewsWithIds.put(R.id.cd_cover, 8);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.input_name, 9);
        sViewsWithIds.put(R.id.txv_t, 10);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.gc_teacher, 11);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * One listener instance reused across passes and retargeted at the current CreateEvent.
     */
    private ActivityCourseCreateBindingImpl.OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    // update flag
    private long mDirtyFlags = -1L;
    public ActivityCourseCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCourseCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the parent constructor: back is slot 6, the add-teacher and complete
        // buttons 4 and 7, the cover image 1, the teacher layout 3 and the top view 5; 3 is the
        // LiveData slot count.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.GridLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // These tagged views were already located by mapBindings, so their tags are cleared.
        this.back.setTag(null);
        this.btnAddTeacher.setTag(null);
        this.btnComplete.setTag(null);
        this.imgCover.setTag(null);
        this.layoutTeacher.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Schedules a first pass that sets every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask in executeBindings (0x2f, 0x29, 0x2a, 0x2c,
                // 0x30), so this single bit rebinds everything.
                mDirtyFlags = 0x20L;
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
        // Id 5 sets the view model and 4 the event; any other id returns false because this layout
        // has no such variable.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateActivity.CreateEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in 0x29, 0x2a and 0x2c, so a new view model re-reads all three LiveData
            // values and moves the observers onto the new ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateActivity.CreateEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x10 only affects the 0x30 branches, so a new event rewires the listeners without
            // re-reading any view-model value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls; a true result requests a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExChangeCover((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusBarHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowAddTeacher((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExChangeCover(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExChangeCover, int fieldId) {
        // Only field id 0, the LiveData's own value change, sets the dirty bit; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusBarHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddTeacher(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowAddTeacher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so changes that arrive during this
        // pass set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExChangeCover = null;
        java.lang.String viewModelExChangeCoverGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStatusBarHeight = null;
        int viewModelStatusBarHeightGetValueInt0 = 0;
        com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateViewModel viewModel = mViewModel;
        java.lang.Integer viewModelStatusBarHeightGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowAddTeacherGetValue = null;
        ActivityCourseCreateBindingImpl.OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateActivity.CreateEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowAddTeacher = null;

        // 0x2f covers the three LiveData bits, the view-model bit and full rebind, leaving out
        // only the event bit 0x10.
        if ((dirtyFlags & 0x2fL) != 0) {


                    // 0x29 is 0x20 full rebind plus 0x8 view model plus 0x1 cover text. Example:
                    // only statusBarHeight changing sets 0x2, so just the 0x2a branch runs and the
                    // cover text and visibility are neither re-read nor rewritten.
                    if ((dirtyFlags & 0x29L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.exChangeCover()
                                viewModelExChangeCover = viewModel.getExChangeCover();
                            }
                        // Registering a null LiveData here drops observation of the one held
                        // before, so a removed view model stops feeding this slot.
                        updateLiveDataRegistration(0, viewModelExChangeCover);


                        if (viewModelExChangeCover != null) {
                            // read viewModel.exChangeCover().getValue()
                            viewModelExChangeCoverGetValue = viewModelExChangeCover.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x2aL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.statusBarHeight()
                                viewModelStatusBarHeight = viewModel.getStatusBarHeight();
                            }
                        updateLiveDataRegistration(1, viewModelStatusBarHeight);


                        // A missing view model or empty value leaves this null, and safeUnbox
                        // below turns it into 0.
                        if (viewModelStatusBarHeight != null) {
                            // read viewModel.statusBarHeight().getValue()
                            viewModelStatusBarHeightGetValue = viewModelStatusBarHeight.getValue();
                        }


                        // read safeUnbox(viewModel.statusBarHeight().getValue())
                        viewModelStatusBarHeightGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusBarHeightGetValue);
                    }
                    if ((dirtyFlags & 0x2cL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.showAddTeacher()
                                viewModelShowAddTeacher = viewModel.getShowAddTeacher();
                            }
                        updateLiveDataRegistration(2, viewModelShowAddTeacher);


                        // The Visible value stays null when the LiveData is empty or the view
                        // model is missing, and showView then receives null.
                        if (viewModelShowAddTeacher != null) {
                            // read viewModel.showAddTeacher().getValue()
                            viewModelShowAddTeacherGetValue = viewModelShowAddTeacher.getValue();
                        }
                    }
        }
        // 0x30 is the event bit 0x10 plus full rebind 0x20.
        if ((dirtyFlags & 0x30L) != 0) {



                // A null event leaves the listener variable null, so the four setOnClickListener
                // calls below clear their handlers.
                if (event != null) {
                    // read event
                    if (mEventOnEventAndroidViewViewOnClickListener == null) {
                        mEventOnEventAndroidViewViewOnClickListener = new ActivityCourseCreateBindingImpl.OnClickListenerImpl();
                    }
                    eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // All four views share one listener, so the CreateEvent handler gets the clicked view
            // and must branch on it.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnAddTeacher.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnComplete.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imgCover.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.layoutTeacher, viewModelShowAddTeacherGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Null text is written when the view model or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelExChangeCoverGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Height is 0 whenever the status bar height is null or no view model is set.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelStatusBarHeightGetValueInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateActivity.CreateEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateActivity.CreateEvent value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // and clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards every click on back, the two buttons and the cover image to the same
            // handler.
            this.value.onEvent(view); 
        }
    }
}
