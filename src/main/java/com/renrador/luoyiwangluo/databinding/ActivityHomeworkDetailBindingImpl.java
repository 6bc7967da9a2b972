/*
 * Binds the homework detail layout to a HomeworkDetailViewModel and a DetailEvent click handler.
 * It shows seventeen LiveData values as text, visibility or height. The setters and the LiveData
 * callbacks only set bits in the shared mDirtyFlags mask while holding the lock, then ask for a
 * rebind. executeBindings takes a copy of that mask and clears it. It then reads only the LiveData
 * whose bits are set, re-registers their observers and pushes the values into the views. Bits 0–16
 * map to the LiveData slots, bit 17 to the event, bit 18 to the view model and bit 19 to a full
 * refresh. The constructor ends with invalidateAll, so the first pass fills every view.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

/**
 * Holds four bound views that have no id (the root and three others) as private fields. The other
 * seventeen bound views reach the superclass through the constructor, and a single click listener
 * is reused across passes.
 */
public class ActivityHomeworkDetailBindingImpl extends ActivityHomeworkDetailBinding  {

    /**
     * Null means the layout has no included layouts to bind.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, placed at indexes 17–29 of the
     * bindings array; indexes 0–16 hold the seventeen views whose tags are cleared in the
     * constructor.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 17);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.homework_t, 18);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.text_create, 19);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.text_name, 20);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.status_layout, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.guideline1, 23);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.guideline2, 24);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.count_mem_text, 25);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.divider2, 26);
        sViewsWithIds.put(R.id.tabs, 27);
        sViewsWithIds.put(R.id.fragment_container, 28);
        sViewsWithIds.put(R.id.vp_img, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    // listeners
    private OnClickListenerImpl mEventOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 30-slot array: the 17
     * expression-bound views plus the 13 id-only views listed in sViewsWithIds.
     */
    public ActivityHomeworkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 17 passed to super is the number of LiveData slots this binding can observe, matching
     * localFieldId values 0–16 in onFieldChange. Each cast takes one array slot for one view, so
     * the index and type at each position must match the layout, or the cast throws
     * ClassCastException or the wrong view is bound.
     */
    private ActivityHomeworkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.renrador.selfview.NineGridLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[1]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[29]
            );
        // Clears the tags that mapBindings used to find the expression-bound views, so they no
        // longer carry the marker after binding.
        this.back.setTag(null);
        this.btnDownload.setTag(null);
        this.chosen.setTag(null);
        this.content.setTag(null);
        this.countLayout.setTag(null);
        this.imageVoirOrient.setTag(null);
        // Index 0 is the root ConstraintLayout; it has no id, so it is kept here rather than in
        // the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 11 shows viewModel.statusMember as text; see executeBindings.
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        // Index 12 shows viewModel.statusCount as text.
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        // Index 14 is the layout whose visibility follows viewModel.showImages.
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.nameCreate.setTag(null);
        this.others.setTag(null);
        this.status.setTag(null);
        this.submitBtn.setTag(null);
        this.timeCreate.setTag(null);
        this.timeLeft.setTag(null);
        this.top.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must run last so that the first executeBindings sees bit 19 and applies every value once
        // the views are in place.
        invalidateAll();
    }

    /**
     * Sets only bit 19, replacing any pending bits. Nothing is lost, because every mask tested in
     * executeBindings includes 0x80000: for example, 0x80000 & 0xc0400 = 0x80000, which is
     * non-zero, so the topHeight block runs.
     */
    @Override
    public void invalidateAll() {
        // The mask is written from setters, LiveData callbacks and executeBindings, so every
        // read-modify-write holds this lock.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings instead of running it now; bits set before the pass runs are
        // merged into a single pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including the all-ones value the field starts
     * with.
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
     * Variable id 4 is the click handler and id 5 is the view model. A value of the wrong type
     * throws ClassCastException at the cast. Any other id returns false, telling the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailActivity.DetailEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailViewModel) variable);
        }
        else {
            // No setter runs, so the dirty mask is unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 17 only. Together with bit 19 this forms the 0xa0000 mask, so the next pass
     * reattaches click listeners without re-reading any LiveData. Passing null leaves the listener
     * local null, and the next pass removes the listeners from all five clickable views.
     */
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailActivity.DetailEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Id 4 matches the id that setVariable routes to setEvent.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 18. It is part of every per-LiveData mask (0xc0000 | bit), so the next pass
     * re-reads all seventeen LiveData from the new model and moves every observer to it. It is
     * outside 0xa0000, so the click listeners are not touched.
     */
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Id 5 matches the id that setVariable routes to setViewModel.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes an observer callback to the handler for its slot. A slot number here must equal the
     * id passed to updateLiveDataRegistration for the same LiveData in executeBindings, and the
     * handler must set the bit that block tests. Slot 10 is topHeight, which sets 0x400 and is
     * read in the 0xc0400 block. Unknown slots return false, which marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowChosen((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusMember((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowStatus((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 5 :
                return onChangeViewModelTeacherName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 7 :
                return onChangeViewModelContentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowCount((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 9 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelShowGrid((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 12 :
                return onChangeViewModelTimeLeft((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 14 :
                return onChangeViewModelShowBtn((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 15 :
                return onChangeViewModelStatusCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, marks bit 0; any other fieldId returns
     * false and nothing is marked. Returning true tells the caller a rebind is needed. Each
     * handler below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelShowChosen(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowChosen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusMember(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStatus(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeacherName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeacherName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOrient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCount(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 drives both the Integer read and the height update on the top view.
     */
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGrid(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowGrid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeLeft(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBtn(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 is the highest LiveData bit; its block tests 0xd0000 (0x10000 | 0x40000 | 0x80000).
     */
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a scheduled rebind. It copies and clears the dirty bits, reads the changed sources
     * into locals, then writes to the views. Reading everything before touching any view keeps
     * each view update based on one consistent snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means that a change arriving during this pass sets a fresh bit
        // and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so a setter called during the pass cannot mix an old model with a
        // new one.
        com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailActivity.DetailEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailViewModel viewModel = mViewModel;
        // Every value starts as null. When the view model or one of its LiveData is null, the
        // matching view still receives null in the update phase.
        OnClickListenerImpl eventClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> showChosenViewModelShowChosen = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showChosenViewModelShowChosenGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> btnTextViewModelBtnText = null;
        java.lang.String btnTextViewModelBtnTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> statusMemberViewModelStatusMember = null;
        java.lang.String statusMemberViewModelStatusMemberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> statusTextViewModelStatusText = null;
        java.lang.String statusTextViewModelStatusTextGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> showStatusViewModelShowStatus = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showStatusViewModelShowStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> teacherNameViewModelTeacherName = null;
        java.lang.String teacherNameViewModelTeacherNameGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> showOrientViewModelShowOrient = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showOrientViewModelShowOrientGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> contentTextViewModelContentText = null;
        java.lang.String contentTextViewModelContentTextGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> showCountViewModelShowCount = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showCountViewModelShowCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> startTimeViewModelStartTime = null;
        java.lang.String startTimeViewModelStartTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> topHeightViewModelTopHeight = null;
        java.lang.Integer topHeightViewModelTopHeightGetValue = null;
        // Stays 0 unless the topHeight block runs; that block is also the only place the height is
        // applied.
        int topHeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> showGridViewModelShowGrid = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showGridViewModelShowGridGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> timeLeftViewModelTimeLeft = null;
        java.lang.String timeLeftViewModelTimeLeftGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> showSaveViewModelShowSave = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showSaveViewModelShowSaveGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> showBtnViewModelShowBtn = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showBtnViewModelShowBtnGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> statusCountViewModelStatusCount = null;
        java.lang.String statusCountViewModelStatusCountGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> showImagesViewModelShowImages = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible showImagesViewModelShowImagesGetValue = null;

        // 0xa0000 is event (bit 17) or full refresh (bit 19).
        if ((dirtyFlags & 0xa0000L) != 0) {



                // The first non-null event creates the listener, and later passes reuse the same
                // instance with the new event. If event is null, the listener local stays null.
                if (event != null) {
                    // read event::onEvent
                    eventClickAndroidViewViewOnClickListener = (((mEventOnClickListener == null) ? (mEventOnClickListener = new OnClickListenerImpl()) : mEventOnClickListener).setValue(event));
                }
        }
        // 0xdffff covers bits 0–16, 18 and 19 but not 17, so a pass caused only by setEvent skips
        // every LiveData read.
        if ((dirtyFlags & 0xdffffL) != 0) {


            // Each block runs when its own LiveData changed, the view model changed (bit 18) or a
            // full refresh is pending (bit 19).
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showChosen
                        showChosenViewModelShowChosen = viewModel.getShowChosen();
                    }
                    // Points observer slot 0 at the current LiveData. When the view model is null
                    // this passes null and drops the slot's observer.
                    updateLiveDataRegistration(0, showChosenViewModelShowChosen);


                    // getValue is null until the LiveData has been given a value.
                    if (showChosenViewModelShowChosen != null) {
                        // read ViewModel.showChosen.getValue()
                        showChosenViewModelShowChosenGetValue = showChosenViewModelShowChosen.getValue();
                    }
                }
            // Slot 1, bit 1: button label text for submitBtn.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.btnText
                        btnTextViewModelBtnText = viewModel.getBtnText();
                    }
                    updateLiveDataRegistration(1, btnTextViewModelBtnText);


                    if (btnTextViewModelBtnText != null) {
                        // read ViewModel.btnText.getValue()
                        btnTextViewModelBtnTextGetValue = btnTextViewModelBtnText.getValue();
                    }
                }
            // Slot 2, bit 2: text for mboundView11.
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.statusMember
                        statusMemberViewModelStatusMember = viewModel.getStatusMember();
                    }
                    updateLiveDataRegistration(2, statusMemberViewModelStatusMember);


                    if (statusMemberViewModelStatusMember != null) {
                        // read ViewModel.statusMember.getValue()
                        statusMemberViewModelStatusMemberGetValue = statusMemberViewModelStatusMember.getValue();
                    }
                }
            // Slot 3, bit 3: text for the status view, which also gets visibility from slot 4.
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.statusText
                        statusTextViewModelStatusText = viewModel.getStatusText();
                    }
                    updateLiveDataRegistration(3, statusTextViewModelStatusText);


                    if (statusTextViewModelStatusText != null) {
                        // read ViewModel.statusText.getValue()
                        statusTextViewModelStatusTextGetValue = statusTextViewModelStatusText.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showStatus
                        showStatusViewModelShowStatus = viewModel.getShowStatus();
                    }
                    updateLiveDataRegistration(4, showStatusViewModelShowStatus);


                    if (showStatusViewModelShowStatus != null) {
                        // read ViewModel.showStatus.getValue()
                        showStatusViewModelShowStatusGetValue = showStatusViewModelShowStatus.getValue();
                    }
                }
            // Slot 5, bit 5: text for nameCreate.
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.teacherName
                        teacherNameViewModelTeacherName = viewModel.getTeacherName();
                    }
                    updateLiveDataRegistration(5, teacherNameViewModelTeacherName);


                    if (teacherNameViewModelTeacherName != null) {
                        // read ViewModel.teacherName.getValue()
                        teacherNameViewModelTeacherNameGetValue = teacherNameViewModelTeacherName.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showOrient
                        showOrientViewModelShowOrient = viewModel.getShowOrient();
                    }
                    updateLiveDataRegistration(6, showOrientViewModelShowOrient);


                    if (showOrientViewModelShowOrient != null) {
                        // read ViewModel.showOrient.getValue()
                        showOrientViewModelShowOrientGetValue = showOrientViewModelShowOrient.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.contentText
                        contentTextViewModelContentText = viewModel.getContentText();
                    }
                    updateLiveDataRegistration(7, contentTextViewModelContentText);


                    if (contentTextViewModelContentText != null) {
                        // read ViewModel.contentText.getValue()
                        contentTextViewModelContentTextGetValue = contentTextViewModelContentText.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showCount
                        showCountViewModelShowCount = viewModel.getShowCount();
                    }
                    updateLiveDataRegistration(8, showCountViewModelShowCount);


                    if (showCountViewModelShowCount != null) {
                        // read ViewModel.showCount.getValue()
                        showCountViewModelShowCountGetValue = showCountViewModelShowCount.getValue();
                    }
                }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.startTime
                        startTimeViewModelStartTime = viewModel.getStartTime();
                    }
                    updateLiveDataRegistration(9, startTimeViewModelStartTime);


                    if (startTimeViewModelStartTime != null) {
                        // read ViewModel.startTime.getValue()
                        startTimeViewModelStartTimeGetValue = startTimeViewModelStartTime.getValue();
                    }
                }
            // Slot 10 is the only numeric source. safeUnbox turns a null Integer into 0, so a
            // missing model or an unset value passes height 0 to setViewHeight instead of throwing
            // on unboxing.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.topHeight
                        topHeightViewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(10, topHeightViewModelTopHeight);


                    if (topHeightViewModelTopHeight != null) {
                        // read ViewModel.topHeight.getValue()
                        topHeightViewModelTopHeightGetValue = topHeightViewModelTopHeight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer)
                    topHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(topHeightViewModelTopHeightGetValue);
                }
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showGrid
                        showGridViewModelShowGrid = viewModel.getShowGrid();
                    }
                    updateLiveDataRegistration(11, showGridViewModelShowGrid);


                    if (showGridViewModelShowGrid != null) {
                        // read ViewModel.showGrid.getValue()
                        showGridViewModelShowGridGetValue = showGridViewModelShowGrid.getValue();
                    }
                }
            // Slot 12, bit 12: text for timeLeft.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.timeLeft
                        timeLeftViewModelTimeLeft = viewModel.getTimeLeft();
                    }
                    updateLiveDataRegistration(12, timeLeftViewModelTimeLeft);


                    if (timeLeftViewModelTimeLeft != null) {
                        // read ViewModel.timeLeft.getValue()
                        timeLeftViewModelTimeLeftGetValue = timeLeftViewModelTimeLeft.getValue();
                    }
                }
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showSave
                        showSaveViewModelShowSave = viewModel.getShowSave();
                    }
                    updateLiveDataRegistration(13, showSaveViewModelShowSave);


                    if (showSaveViewModelShowSave != null) {
                        // read ViewModel.showSave.getValue()
                        showSaveViewModelShowSaveGetValue = showSaveViewModelShowSave.getValue();
                    }
                }
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showBtn
                        showBtnViewModelShowBtn = viewModel.getShowBtn();
                    }
                    updateLiveDataRegistration(14, showBtnViewModelShowBtn);


                    if (showBtnViewModelShowBtn != null) {
                        // read ViewModel.showBtn.getValue()
                        showBtnViewModelShowBtnGetValue = showBtnViewModelShowBtn.getValue();
                    }
                }
            // Slot 15, bit 15: text for mboundView12.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.statusCount
                        statusCountViewModelStatusCount = viewModel.getStatusCount();
                    }
                    updateLiveDataRegistration(15, statusCountViewModelStatusCount);


                    if (statusCountViewModelStatusCount != null) {
                        // read ViewModel.statusCount.getValue()
                        statusCountViewModelStatusCountGetValue = statusCountViewModelStatusCount.getValue();
                    }
                }
            // Slot 16 uses mask 0xd0000 because its bit is 0x10000.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showImages
                        showImagesViewModelShowImages = viewModel.getShowImages();
                    }
                    updateLiveDataRegistration(16, showImagesViewModelShowImages);


                    if (showImagesViewModelShowImages != null) {
                        // read ViewModel.showImages.getValue()
                        showImagesViewModelShowImagesGetValue = showImagesViewModelShowImages.getValue();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa0000L) != 0) {

            // One listener instance serves all five clickable views, so onEvent receives the
            // clicked view as its only argument. A null local removes the listeners.
            this.back.setOnClickListener(eventClickAndroidViewViewOnClickListener);
            this.btnDownload.setOnClickListener(eventClickAndroidViewViewOnClickListener);
            this.chosen.setOnClickListener(eventClickAndroidViewViewOnClickListener);
            this.imageVoirOrient.setOnClickListener(eventClickAndroidViewViewOnClickListener);
            this.submitBtn.setOnClickListener(eventClickAndroidViewViewOnClickListener);
        }
        // The update phase reuses the masks from the read phase, so a view is written only when
        // its source was read in this pass.
        if ((dirtyFlags & 0xc2000L) != 0) {

            // The visibility for btnDownload comes from showSave and is applied through
            // DataBinding.showView.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnDownload, showSaveViewModelShowSaveGetValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.chosen, showChosenViewModelShowChosenGetValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            // content receives the contentText string; null is passed through when the view model
            // or value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentTextViewModelContentTextGetValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            // countLayout visibility follows showCount.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.countLayout, showCountViewModelShowCountGetValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            // The imageVoirOrient view is clickable, and its visibility is bound to showOrient.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, showOrientViewModelShowOrientGetValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, statusMemberViewModelStatusMemberGetValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, statusCountViewModelStatusCountGetValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            // mboundView14 visibility follows showImages.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView14, showImagesViewModelShowImagesGetValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameCreate, teacherNameViewModelTeacherNameGetValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            // others visibility follows showGrid.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.others, showGridViewModelShowGridGetValue);
        }
        // The status view has two bindings on separate bits. A change in showStatus (bit 4)
        // updates only its visibility, and a change in statusText (bit 3) updates only its text.
        if ((dirtyFlags & 0xc0010L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.status, showStatusViewModelShowStatusGetValue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusTextViewModelStatusTextGetValue);
        }
        // submitBtn works the same way: showBtn (bit 14) sets its visibility and btnText (bit 1)
        // sets its label.
        if ((dirtyFlags & 0xc4000L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.submitBtn, showBtnViewModelShowBtnGetValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitBtn, btnTextViewModelBtnTextGetValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            // timeCreate shows startTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeCreate, startTimeViewModelStartTimeGetValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLeft, timeLeftViewModelTimeLeftGetValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            // The top view's height comes from topHeight, already unboxed so that null becomes 0.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, topHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to; it is replaced on each pass where event is
         * non-null.
         */
        private com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailActivity.DetailEvent value;
        /**
         * Returns null when value is null, so a caller chaining this call gets no listener instead
         * of one that would fail on click. Returning this allows creation and assignment in one
         * expression.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailActivity.DetailEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to onEvent; the same instance is attached to back,
         * btnDownload, chosen, imageVoirOrient and submitBtn.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showChosen
        flag 1 (0x2L): viewModel.btnText
        flag 2 (0x4L): viewModel.statusMember
        flag 3 (0x8L): viewModel.statusText
        flag 4 (0x10L): viewModel.showStatus
        flag 5 (0x20L): viewModel.teacherName
        flag 6 (0x40L): viewModel.showOrient
        flag 7 (0x80L): viewModel.contentText
        flag 8 (0x100L): viewModel.showCount
        flag 9 (0x200L): viewModel.startTime
        flag 10 (0x400L): viewModel.topHeight
        flag 11 (0x800L): viewModel.showGrid
        flag 12 (0x1000L): viewModel.timeLeft
        flag 13 (0x2000L): viewModel.showSave
        flag 14 (0x4000L): viewModel.showBtn
        flag 15 (0x8000L): viewModel.statusCount
        flag 16 (0x10000L): viewModel.showImages
        flag 17 (0x20000L): event
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
