/*
 * Binds a course screen layout to a view model and a click-event object. The constructor unpacks
 * twenty mapped views. Ten LiveData values of the view model drive the visibility, text, alpha and
 * height of views, and clicks on five views are sent to the event object. All shared state is one
 * dirty-flag bitmask. Setters and LiveData change callbacks set bits under the object lock and
 * request a rebind. executeBindings then takes and clears the mask and updates only the views
 * whose bits are set, so a new view model refreshes every LiveData-driven view, while a new event
 * only rewires the click listeners.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.activities.course.CourseActivity;
import com.renrador.www.bayimeishu.R;

/**
 * The mEvent and mViewModel fields written and read here are inherited from ActivityCourseBinding,
 * as are the public view fields the constructor fills through super.
 */
public class ActivityCourseBindingImpl extends ActivityCourseBinding {

    /**
     * Stays null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 12 to 19 of the bindings
     * array. The root and the views with bindings sit in slots 0 to 11 and are found by tag, which
     * is why the constructor clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 12);
        sViewsWithIds.put(R.id.shadow, 13);
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.cd_cover, 15);
        sViewsWithIds.put(R.id.img_cover, 16);
        sViewsWithIds.put(R.id.tab, 17);
        sViewsWithIds.put(R.id.pager, 18);
        sViewsWithIds.put(R.id.vp_img, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    private OnClickListenerImpl mEventOnClickListener;

    /**
     * mapBindings walks the inflated hierarchy and fills a 20-slot array, indexes 0 to 19, which
     * the private constructor then unpacks.
     */
    public ActivityCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData slots this binding observes, matching local ids 0 to 9 in
        // onFieldChange and updateLiveDataRegistration. Each argument casts one slot to the view
        // type of the superclass field, in superclass parameter order, so the slot numbers must
        // stay in step with sViewsWithIds and the layout tags.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[19]
            );
        // Clears the tags that were used to locate the bound views, so getTag() on these views
        // returns null afterwards.
        this.actionView.setTag(null);
        this.back.setTag(null);
        this.btnDownload.setTag(null);
        this.imageVoirOrient.setTag(null);
        this.manager.setTag(null);
        this.master.setTag(null);
        // The root (slot 0) and the container in slot 9 have no superclass field, so they are kept
        // here. Slot 9 is shown or hidden by showImages.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.more.setTag(null);
        this.name.setTag(null);
        this.top.setTag(null);
        this.txvName.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view reflects the variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x1000 alone is enough because every mask in
                // executeBindings contains it, so the next pass re-reads all ten LiveData, rewires
                // the listeners and rewrites every bound view.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to ask, so pending work means only a non-zero mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4 and 5 are the same ids passed to notifyPropertyChanged by setEvent and
        // setViewModel. Returning false for any other id tells the caller that this layout does
        // not hold that variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.course.CourseActivity.CourseEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.course.CourseActivity.CourseEvent Event) {
        // Bit 0x400 is only in mask 0x1400, so a new event rewires the five click listeners
        // without touching any view driven by the view model.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.course.CourseViewModel ViewModel) {
        // Bit 0x800 is in every LiveData mask (for example 0x1840 = 0x1000 | 0x800 | 0x40). A new
        // view model therefore makes the next pass fetch all ten LiveData from it, move
        // observation onto them and rewrite every view they drive.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so this switch must keep
        // the same slot order as those calls: 0 is showManager and 9 is showImages. Unknown ids
        // return false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowManager((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelTeachers((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelManagerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 5 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 6 :
                return onChangeViewModelAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeViewModelShowMore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 8 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowManager(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowManager, int fieldId) {
        // fieldId 0 means the observed LiveData value itself changed. Only then is the bit 1 <<
        // localFieldId set, here 0x1, and true is returned so a rebind is scheduled. The nine
        // handlers below repeat this rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeachers(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeachers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagerText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelManagerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later drives setViewHeight on top through mask 0x1808.
     */
    private boolean onChangeViewModelHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOrient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 later sets the alpha of actionView, top and txvName through mask 0x1840.
     */
    private boolean onChangeViewModelAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 selects mask 0x1900, which writes the same text into both name and txvName.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData is null:
        // null texts and Visible values, height 0 and alpha 0.0f.
        java.lang.String viewModelManagerTextGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowManagerGetValue = null;
        java.lang.String viewModelTeachersGetValue = null;
        int viewModelHeightGetValue = 0;
        float viewModelAlphaGetValue = 0.0f;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowMoreGetValue = null;
        // The event and the view model are read once into locals, so the whole pass works with one
        // pair even if a setter runs meanwhile.
        com.renrador.luoyiwangluo.activities.course.CourseActivity.CourseEvent event = mEvent;
        OnClickListenerImpl eventOnClickListener = null;
        java.lang.String viewModelNameGetValue = null;
        com.renrador.luoyiwangluo.activities.course.CourseViewModel viewModel = mViewModel;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowManager = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTeachers = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelManagerText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHeight = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelAlpha = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowMore = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;

        // Runs when the event changed (0x400) or on full invalidation (0x1000).
        if ((dirtyFlags & 0x1400L) != 0) {



                // A single listener object is reused across passes. setValue swaps in the new
                // event and returns null for a null event, so in that case the five views receive
                // a null listener.
                if (event != null) {
                    // read event
                    // read event::onEvent
                    if (this.mEventOnClickListener == null) {
                        this.mEventOnClickListener = new OnClickListenerImpl();
                    }
                    eventOnClickListener = this.mEventOnClickListener.setValue(event);
                }
        }
        // 0x1bff is 0x1000 | 0x800 | 0x3ff, so all LiveData reading is skipped unless a LiveData
        // bit, the view-model bit or full invalidation is set.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Each block below fetches its LiveData, re-registers it in its slot and reads the
            // current value. Example: name changes, onFieldChange(8, …, 0) sets 0x100, and only
            // the blocks with mask 0x1900 run, setting the text on name and txvName.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showManager
                        viewModelShowManager = viewModel.getShowManager();
                    }
                    // Points slot 0 at the current LiveData, so later value changes come back as
                    // onFieldChange(0, …). With a null view model the LiveData is null and the
                    // slot is left unobserved.
                    updateLiveDataRegistration(0, viewModelShowManager);


                    if (viewModelShowManager != null) {
                        // read viewModel.showManager.getValue()
                        viewModelShowManagerGetValue = viewModelShowManager.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teachers
                        viewModelTeachers = viewModel.getTeachers();
                    }
                    updateLiveDataRegistration(1, viewModelTeachers);


                    if (viewModelTeachers != null) {
                        // read viewModel.teachers.getValue()
                        viewModelTeachersGetValue = viewModelTeachers.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.managerText
                        viewModelManagerText = viewModel.getManagerText();
                    }
                    updateLiveDataRegistration(2, viewModelManagerText);


                    if (viewModelManagerText != null) {
                        // read viewModel.managerText.getValue()
                        viewModelManagerTextGetValue = viewModelManagerText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.height
                        viewModelHeight = viewModel.getHeight();
                    }
                    updateLiveDataRegistration(3, viewModelHeight);


                    // safeUnbox turns a null Integer into 0, so an unset height becomes 0.
                    if (viewModelHeight != null) {
                        // read viewModel.height.getValue()
                        viewModelHeightGetValue = ViewDataBinding.safeUnbox(viewModelHeight.getValue());
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOrient
                        viewModelShowOrient = viewModel.getShowOrient();
                    }
                    updateLiveDataRegistration(4, viewModelShowOrient);


                    if (viewModelShowOrient != null) {
                        // read viewModel.showOrient.getValue()
                        viewModelShowOrientGetValue = viewModelShowOrient.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSave
                        viewModelShowSave = viewModel.getShowSave();
                    }
                    updateLiveDataRegistration(5, viewModelShowSave);


                    if (viewModelShowSave != null) {
                        // read viewModel.showSave.getValue()
                        viewModelShowSaveGetValue = viewModelShowSave.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alpha
                        viewModelAlpha = viewModel.getAlpha();
                    }
                    updateLiveDataRegistration(6, viewModelAlpha);


                    // safeUnbox turns a null Float into 0.0f, so an unset alpha makes the three
                    // views fully transparent.
                    if (viewModelAlpha != null) {
                        // read viewModel.alpha.getValue()
                        viewModelAlphaGetValue = ViewDataBinding.safeUnbox(viewModelAlpha.getValue());
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMore
                        viewModelShowMore = viewModel.getShowMore();
                    }
                    updateLiveDataRegistration(7, viewModelShowMore);


                    if (viewModelShowMore != null) {
                        // read viewModel.showMore.getValue()
                        viewModelShowMoreGetValue = viewModelShowMore.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(8, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showImages
                        viewModelShowImages = viewModel.getShowImages();
                    }
                    updateLiveDataRegistration(9, viewModelShowImages);


                    if (viewModelShowImages != null) {
                        // read viewModel.showImages.getValue()
                        viewModelShowImagesGetValue = viewModelShowImages.getValue();
                    }
            }
        }
        // One alpha value goes to actionView, top and txvName together; below API 11 the calls are
        // skipped.
        if ((dirtyFlags & 0x1840L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.actionView.setAlpha(viewModelAlphaGetValue);
                this.top.setAlpha(viewModelAlphaGetValue);
                this.txvName.setAlpha(viewModelAlphaGetValue);
            }
        }
        // The same listener goes on five views. onClick passes the clicked view to onEvent, so the
        // event object tells the buttons apart by the view it receives.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.back.setOnClickListener(eventOnClickListener);
            this.btnDownload.setOnClickListener(eventOnClickListener);
            this.imageVoirOrient.setOnClickListener(eventOnClickListener);
            this.manager.setOnClickListener(eventOnClickListener);
            this.more.setOnClickListener(eventOnClickListener);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // showView receives the Visible value, which is null when the view model or its
            // LiveData is absent.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnDownload, viewModelShowSaveGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manager, viewModelManagerTextGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.manager, viewModelShowManagerGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.master, viewModelTeachersGetValue);
        }
        // The slot-9 container has no public field, so it is reached through mboundView9.
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView9, viewModelShowImagesGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.more, viewModelShowMoreGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // One LiveData feeds both name and txvName, so the two always show the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Applies the height from the LiveData to top, or 0 when it is unset.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The event that clicks are forwarded to; executeBindings replaces it on each pass that
         * touches bit 0x400 or 0x1000.
         */
        private CourseActivity.CourseEvent value;

        public OnClickListenerImpl setValue(CourseActivity.CourseEvent value) {
            this.value = value;
            // Returns this only for a non-null event, which lets executeBindings install no
            // listener at all when the event is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view, so one handler serves every button this listener is set
            // on.
            this.value.onEvent(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showManager
        flag 1 (0x2L): viewModel.teachers
        flag 2 (0x4L): viewModel.managerText
        flag 3 (0x8L): viewModel.height
        flag 4 (0x10L): viewModel.showOrient
        flag 5 (0x20L): viewModel.showSave
        flag 6 (0x40L): viewModel.alpha
        flag 7 (0x80L): viewModel.showMore
        flag 8 (0x100L): viewModel.name
        flag 9 (0x200L): viewModel.showImages
        flag 10 (0x400L): event
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
