/*
 * Implements the homework-info binding by mapping the inflated layout into twenty-seven view slots
 * and observing ten LiveData fields of the view model. It pushes their values into texts,
 * visibility, a tint and click listeners. Setters and LiveData callbacks only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and refreshes only the views whose bits are set. Bits 0–9 stand for the ten
 * fields, bit 10 for the event, bit 11 for the view model and bit 12 for a full rebind, so
 * replacing the model rereads every field while one LiveData change touches only its own views.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.hzw.doodle.R;

import com.renrador.selfview.fixedPager.FixedPager;

public class ActivityHomeworkInfoBindingImpl extends ActivityHomeworkInfoBinding  {

    /**
     * No included layouts, so mapBindings resolves nothing through this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 14–26 of the bindings array;
     * slots 0–13 are the root and the views with bindings, found by mapBindings itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 14);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 15);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.nest, 16);
        sViewsWithIds.put(R.id.icon, 17);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.linear_img, 18);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.divider, 19);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.indicator, 20);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_list, 21);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.bottom_view, 22);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.honor_count, 23);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.discuss_img, 24);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.input_img, 25);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.vp_img, 26);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * Container from slot 9 whose visibility follows showImages; it also has no public field in
     * the parent class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView9;
    /**
     * Created lazily on the first non-null event and reused afterwards, so changing the event only
     * swaps the listener's target instead of allocating a new listener.
     */
    @Nullable
    private OnClickListenerImpl mEventListener;

    /**
     * mapBindings walks the view tree once and returns 27 slots, which the private constructor
     * casts and hands to the parent as typed views.
     */
    public ActivityHomeworkInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 10 as the local field count, one per observed LiveData id 0–9, followed by the cast
     * slots in the parent constructor's parameter order; a wrong index here would bind a view to
     * the wrong field without any compile error.
     */
    private ActivityHomeworkInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.tencent.qcloud.tim.uikit.component.CircleImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.view.View) bindings[14]
            , (FixedPager) bindings[26]
            );
        // Clears the mapping tags on slots 0–13 once they are resolved; setRootTag then records
        // this binding on the root view.
        this.back.setTag(null);
        this.btnDownload.setTag(null);
        this.content.setTag(null);
        this.dianping.setTag(null);
        this.discuss.setTag(null);
        this.discussCount.setTag(null);
        this.honorImg.setTag(null);
        this.imageVoirOrient.setTag(null);
        this.input.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.boundView9.setTag(null);
        this.more.setTag(null);
        this.name.setTag(null);
        this.pingfeng.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings reads every variable and field.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 12 (0x1000), which every mask in executeBindings includes, so
     * every block runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True from a setter or LiveData change until the next executeBindings clears the bits.
     */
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
     * Variable id 4 is the event and 5 the view model, matching the ids each setter passes to
     * notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails in
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoActivity.InfoEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 10 (0x400); the 0x1400 block in executeBindings then rewraps the handler and
     * reassigns it to the seven click targets.
     */
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoActivity.InfoEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Raises bit 11 (0x800), which every field mask includes, so the next pass rereads all ten
     * LiveData fields and moves their observers to the new model's objects.
     */
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId changes; ids 0–9 follow the order of
     * the updateLiveDataRegistration calls in executeBindings. Returning true asks the base class
     * to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowGrade((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLikes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCountOfComments((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDiscussCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 6 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowMore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 8 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper raises only its own bit when fieldId is 0, the whole-value change, so
     * only views bound to that field are refreshed; this one raises bit 0 for showGrade.
     */
    private boolean onChangeViewModelShowGrade(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowGrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOrient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2, for isLikes, whose value later drives the honorImg tint.
     */
    private boolean onChangeViewModelIsLikes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsLikes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountOfComments(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountOfComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscussCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscussCount, int fieldId) {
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
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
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
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9, for showImages, which controls boundView9.
     */
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the variables and fields whose bits are set, re-registers their observers, then
     * writes to just the affected views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while views are updated sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: null for objects and 0 for the
        // isLikes integer.
        int viewModelIsLikesGetValue = 0;
        com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoActivity.InfoEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelCountOfCommentsGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowGradeGetValue = null;
        java.lang.String viewModelDiscussCountGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowMoreGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsLikes = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowGrade = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.String viewModelContentGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowMore = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountOfComments = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
        com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoActivity.InfoEvent eventValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscussCount = null;
        OnClickListenerImpl eventOnClickListener = null;

        // 0x1400 is the event bit plus the full-rebind bit.
        if ((dirtyFlags & 0x1400L) != 0) {


            // read event
            eventValue = ((dirtyFlags & 0x1400L) != 0) ? event : null;


            // A null event leaves eventOnClickListener null, so the later setOnClickListener calls
            // remove any listener.
            if (eventValue != null) {
                // wrap event.onEvent as a click listener
                eventOnClickListener = (((mEventListener == null) ? (mEventListener = new OnClickListenerImpl()) : mEventListener).setValue(eventValue));
            }
        }
        // 0x1fff covers bits 0–12, so this outer test passes whenever any flag is set.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 combines the showGrade, view-model and full-rebind bits. For example,
            // setViewModel gives 0x800 and 0x800 & 0x1801 = 0x800, so this block runs; a
            // showOrient change gives 0x2 and skips it. Each following block uses the same pattern
            // with its own field bit.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showGrade
                        viewModelShowGrade = viewModel.getShowGrade();
                    }
                    // Called even when the field is null, so whatever was registered under id 0
                    // for an earlier model is replaced and id 0 tracks the current one.
                    updateLiveDataRegistration(0, viewModelShowGrade);


                    if (viewModelShowGrade != null) {
                        // read viewModel.showGrade.getValue()
                        viewModelShowGradeGetValue = viewModelShowGrade.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOrient
                        viewModelShowOrient = viewModel.getShowOrient();
                    }
                    updateLiveDataRegistration(1, viewModelShowOrient);


                    if (viewModelShowOrient != null) {
                        // read viewModel.showOrient.getValue()
                        viewModelShowOrientGetValue = viewModelShowOrient.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLikes
                        viewModelIsLikes = viewModel.isLikes();
                    }
                    updateLiveDataRegistration(2, viewModelIsLikes);


                    if (viewModelIsLikes != null) {
                        // read viewModel.isLikes.getValue()
                        viewModelIsLikesGetValue = ViewDataBinding.safeUnbox(viewModelIsLikes.getValue());
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countOfComments
                        viewModelCountOfComments = viewModel.getCountOfComments();
                    }
                    updateLiveDataRegistration(3, viewModelCountOfComments);


                    if (viewModelCountOfComments != null) {
                        // read viewModel.countOfComments.getValue()
                        viewModelCountOfCommentsGetValue = viewModelCountOfComments.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discussCount
                        viewModelDiscussCount = viewModel.getDiscussCount();
                    }
                    updateLiveDataRegistration(4, viewModelDiscussCount);


                    if (viewModelDiscussCount != null) {
                        // read viewModel.discussCount.getValue()
                        viewModelDiscussCountGetValue = viewModelDiscussCount.getValue();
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
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateLiveDataRegistration(6, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGetValue = viewModelContent.getValue();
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
        // Listeners change only when the event or full-rebind bit is set; views not listed here
        // get no listener from this binding.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.back.setOnClickListener(eventOnClickListener);
            this.btnDownload.setOnClickListener(eventOnClickListener);
            this.dianping.setOnClickListener(eventOnClickListener);
            this.imageVoirOrient.setOnClickListener(eventOnClickListener);
            this.input.setOnClickListener(eventOnClickListener);
            this.more.setOnClickListener(eventOnClickListener);
            this.pingfeng.setOnClickListener(eventOnClickListener);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // The Visible value is passed as read, which is null when the view model or field is
            // null.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnDownload, viewModelShowSaveGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // showGrade drives both dianping and pingfeng together.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.dianping, viewModelShowGradeGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.pingfeng, viewModelShowGradeGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // The field discussCount fills the view discuss, while countOfComments fills the view
            // discussCount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discuss, viewModelDiscussCountGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discussCount, viewModelCountOfCommentsGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // The isLikes integer, 0 when unset, goes to changeColorTint for honorImg.
            com.renrador.luoyiwangluo.tools.DataBinding.changeColorTint(this.honorImg, viewModelIsLikesGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // showImages shows or hides the whole slot-9 container.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.boundView9, viewModelShowImagesGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.more, viewModelShowMoreGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that receives every click on the seven targets; it is replaced through setValue
         * on each event change.
         */
        private com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoActivity.InfoEvent value;
        /**
         * Stores the value either way but returns null for a null value, so the result can serve
         * directly as "no listener".
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoActivity.InfoEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view so one handler can tell the seven targets apart; value must
            // be non-null here, which executeBindings ensures by wrapping only non-null events.
            this.value.onEvent(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showGrade
        flag 1 (0x2L): viewModel.showOrient
        flag 2 (0x4L): viewModel.isLikes
        flag 3 (0x8L): viewModel.countOfComments
        flag 4 (0x10L): viewModel.discussCount
        flag 5 (0x20L): viewModel.showSave
        flag 6 (0x40L): viewModel.content
        flag 7 (0x80L): viewModel.showMore
        flag 8 (0x100L): viewModel.name
        flag 9 (0x200L): viewModel.showImages
        flag 10 (0x400L): event
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
