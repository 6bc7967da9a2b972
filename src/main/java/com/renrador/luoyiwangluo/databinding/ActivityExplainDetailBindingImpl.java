/*
 * Binds the explain-detail screen's views to a view model's LiveData fields and to a click-event
 * object. Setting the event or the view model, or a LiveData change reported through
 * onFieldChange, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the affected LiveData values, moves its observers to the
 * current LiveData objects, and writes text, visibility or height into the views. One cached
 * OnClickListenerImpl forwards clicks on four views to the event's onEvent. mDirtyFlags is the
 * state shared by every path, and each read or write of it happens while synchronized on this.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

/**
 * Holds the superclass view fields and adds the dirty-flag bookkeeping. It maps 15 observable
 * LiveData slots (bits 0 to 14) plus the event (bit 15), the view model (bit 16) and a full
 * refresh (bit 17) to the view updates each one controls.
 */
public class ActivityExplainDetailBindingImpl extends ActivityExplainDetailBinding  {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at the given
        // array slots. Here those are action_view at 16, divider at 17 and explain_status at 18,
        // after the slots 0 to 15 taken by views with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.explain_status, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /**
     * Public entry point. It hands the resolved view array to the private constructor.
     */
    public ActivityExplainDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 19 must cover every slot used, 0 through 18. If a new view were mapped to
        // slot 19 without raising this count, its index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityExplainDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 tells the base class how many LiveData observer slots to reserve, matching
        // localFieldId 0 to 14 in onFieldChange. Each following argument casts one array slot to
        // the type the superclass field expects, in the superclass constructor's parameter order.
        // Changing a view's type in the layout without changing the cast would throw
        // ClassCastException here.
        super(bindingComponent, root, 15
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // The tags that mapBindings read to locate each bound view are cleared here, so that no
        // view keeps a leftover marker tag.
        this.back.setTag(null);
        this.callingTime.setTag(null);
        this.div.setTag(null);
        this.explainReason.setTag(null);
        this.explainTime.setTag(null);
        this.explainedTime.setTag(null);
        this.explainedWho.setTag(null);
        this.fAccept.setTag(null);
        this.fBack.setTag(null);
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.img3.setTag(null);
        // The root ConstraintLayout sits at slot 0 and is kept only here, because the superclass
        // has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.teacher.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up again from
        // that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so that the first executeBindings pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as every other mDirtyFlags access, so a concurrent
        // onFieldChange cannot lose its bit.
        synchronized(this) {
                // The code assigns here instead of OR-ing, because bit 0x20000 alone is enough.
                // Every mask tested in executeBindings (0x28000 and 0x30001 through 0x34000)
                // contains 0x20000, so each read block and each view update runs on the next pass.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a rebind is still pending. Because the field starts as all ones, this
     * reports true even before invalidateAll runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailActivity.DetailEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The event is stored before its bit is set, so the next pass reads the new value. Bit 0x8000
     * appears only in mask 0x28000, so an event change rebuilds only the click listeners and
     * re-reads no LiveData.
     */
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailActivity.DetailEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 is part of all 15 LiveData masks. A new view model therefore makes every
     * LiveData block re-read its getter and move its observer to the new object, even when the old
     * and new LiveData hold equal values.
     */
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and each slot n sets bit 1 <<
     * n. For example, a change on slot 6 (topHeight) sets 0x40, and on the next pass only the
     * 0x30040 block and setViewHeight run.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowAccept((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelExplainTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowRefuse((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowImg3((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelWhoDo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowImg1((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 6 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelDoneTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCallingTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFBackText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTeacher((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelExplainReason((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelShowImg2((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 14 :
                return onChangeViewModelShowWho((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        // A slot outside 0 to 14 returns false, so no rebind is scheduled for it.
        return false;
    }
    /**
     * Only fieldId 0, the id under which a LiveData value change arrives, marks the slot dirty.
     * Returning true tells the base class to schedule executeBindings. Any other fieldId returns
     * false and sets no bit.
     */
    private boolean onChangeViewModelShowAccept(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowAccept, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the handler above, for slot 1 and bit 0x2. Only the explainTime text is
     * refreshed.
     */
    private boolean onChangeViewModelExplainTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExplainTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowRefuse(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowRefuse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowImg3(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImg3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWhoDo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWhoDo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowImg1(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40. The rebind then recomputes the height of the top view.
     */
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDoneTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDoneTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100. The rebind then rewrites the callingTime text.
     */
    private boolean onChangeViewModelCallingTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCallingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFBackText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFBackText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTeacher(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeacher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelExplainReason(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExplainReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowImg2(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImg2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 is the last LiveData slot, and its bit 0x4000 sits just below the event bit 0x8000.
     * Adding a new observed field would mean moving the event, view-model and full-refresh bits
     * and every mask that contains them.
     */
    private boolean onChangeViewModelShowWho(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowWho, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives during this pass
        // then sets a fresh bit and triggers another pass instead of being wiped out by a reset at
        // the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0 and is filled only by the block whose mask matches. Each
        // value is used only under that same mask, so a skipped block never pushes its default
        // into a view.
        java.lang.String viewModelExplainTimeGetValue = null;
        int viewModelTopHeightGetValueUnboxed = 0;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImg2GetValue = null;
        java.lang.String viewModelDoneTimeGetValue = null;
        java.lang.String viewModelExplainReasonGetValue = null;
        java.lang.String viewModelCallingTimeGetValue = null;
        java.lang.String viewModelWhoDoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailActivity.DetailEvent event = mEvent;
        java.lang.String viewModelFBackTextGetValue = null;
        java.lang.String viewModelTeacherGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImg2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExplainReason = null;
        java.lang.String viewModelStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWhoDo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCallingTime = null;
        com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDoneTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExplainTime = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowAccept = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowRefuse = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImg3 = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImg1 = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImg1GetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImg3GetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowWho = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFBackText = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowWhoGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowRefuseGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowAcceptGetValue = null;
        java.lang.Integer viewModelTopHeightGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus = null;
        android.view.View.OnClickListener eventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTeacher = null;

        // Mask 0x28000 is the event bit or a full refresh. One listener instance is created on
        // first use and retargeted by setValue. For a null event the listener stays null, so the
        // four views lose their click handler.
        if ((dirtyFlags & 0x28000L) != 0) {
                if (event != null) {
                    // read event::onEvent
                    eventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // Mask 0x30001 combines bit 0 (showAccept), the view-model bit and the full-refresh bit.
        // Every LiveData block below follows the same three-part mask.
        if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showAccept
                    viewModelShowAccept = viewModel.getShowAccept();
                }
                // The registration runs even when the view model is null. A null LiveData then
                // drops the observer at slot 0 instead of leaving it attached to the old view
                // model's data.
                updateLiveDataRegistration(0, viewModelShowAccept);

                // With no LiveData, or none set yet, the value stays null and showView receives
                // null.
                if (viewModelShowAccept != null) {
                    // read viewModel.showAccept.getValue()
                    viewModelShowAcceptGetValue = viewModelShowAccept.getValue();
                }
        }
        if ((dirtyFlags & 0x30002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.explainTime
                    viewModelExplainTime = viewModel.getExplainTime();
                }
                updateLiveDataRegistration(1, viewModelExplainTime);

                if (viewModelExplainTime != null) {
                    // read viewModel.explainTime.getValue()
                    viewModelExplainTimeGetValue = viewModelExplainTime.getValue();
                }
        }
        // Mask 0x30004 covers showRefuse. That value controls only fBack's visibility, while
        // fBack's text comes from FBackText.
        if ((dirtyFlags & 0x30004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showRefuse
                    viewModelShowRefuse = viewModel.getShowRefuse();
                }
                updateLiveDataRegistration(2, viewModelShowRefuse);

                if (viewModelShowRefuse != null) {
                    // read viewModel.showRefuse.getValue()
                    viewModelShowRefuseGetValue = viewModelShowRefuse.getValue();
                }
        }
        if ((dirtyFlags & 0x30008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showImg3
                    viewModelShowImg3 = viewModel.getShowImg3();
                }
                updateLiveDataRegistration(3, viewModelShowImg3);

                if (viewModelShowImg3 != null) {
                    // read viewModel.showImg3.getValue()
                    viewModelShowImg3GetValue = viewModelShowImg3.getValue();
                }
        }
        if ((dirtyFlags & 0x30010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.whoDo
                    viewModelWhoDo = viewModel.getWhoDo();
                }
                updateLiveDataRegistration(4, viewModelWhoDo);

                if (viewModelWhoDo != null) {
                    // read viewModel.whoDo.getValue()
                    viewModelWhoDoGetValue = viewModelWhoDo.getValue();
                }
        }
        if ((dirtyFlags & 0x30020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showImg1
                    viewModelShowImg1 = viewModel.getShowImg1();
                }
                updateLiveDataRegistration(5, viewModelShowImg1);

                if (viewModelShowImg1 != null) {
                    // read viewModel.showImg1.getValue()
                    viewModelShowImg1GetValue = viewModelShowImg1.getValue();
                }
        }
        // topHeight is the only numeric field. It is read as an Integer and converted to int
        // before it reaches setViewHeight.
        if ((dirtyFlags & 0x30040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                updateLiveDataRegistration(6, viewModelTopHeight);

                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doneTime
                    viewModelDoneTime = viewModel.getDoneTime();
                }
                updateLiveDataRegistration(7, viewModelDoneTime);

                if (viewModelDoneTime != null) {
                    // read viewModel.doneTime.getValue()
                    viewModelDoneTimeGetValue = viewModelDoneTime.getValue();
                }
        }
        if ((dirtyFlags & 0x30100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.callingTime
                    viewModelCallingTime = viewModel.getCallingTime();
                }
                updateLiveDataRegistration(8, viewModelCallingTime);

                if (viewModelCallingTime != null) {
                    // read viewModel.callingTime.getValue()
                    viewModelCallingTimeGetValue = viewModelCallingTime.getValue();
                }
        }
        // Mask 0x30200 covers FBackText, which supplies fBack's label.
        if ((dirtyFlags & 0x30200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.FBackText
                    viewModelFBackText = viewModel.getFBackText();
                }
                updateLiveDataRegistration(9, viewModelFBackText);

                if (viewModelFBackText != null) {
                    // read viewModel.FBackText.getValue()
                    viewModelFBackTextGetValue = viewModelFBackText.getValue();
                }
        }
        if ((dirtyFlags & 0x30400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                updateLiveDataRegistration(10, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x30800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.teacher
                    viewModelTeacher = viewModel.getTeacher();
                }
                updateLiveDataRegistration(11, viewModelTeacher);

                if (viewModelTeacher != null) {
                    // read viewModel.teacher.getValue()
                    viewModelTeacherGetValue = viewModelTeacher.getValue();
                }
        }
        if ((dirtyFlags & 0x31000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.explainReason
                    viewModelExplainReason = viewModel.getExplainReason();
                }
                updateLiveDataRegistration(12, viewModelExplainReason);

                if (viewModelExplainReason != null) {
                    // read viewModel.explainReason.getValue()
                    viewModelExplainReasonGetValue = viewModelExplainReason.getValue();
                }
        }
        if ((dirtyFlags & 0x32000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showImg2
                    viewModelShowImg2 = viewModel.getShowImg2();
                }
                updateLiveDataRegistration(13, viewModelShowImg2);

                if (viewModelShowImg2 != null) {
                    // read viewModel.showImg2.getValue()
                    viewModelShowImg2GetValue = viewModelShowImg2.getValue();
                }
        }
        // Mask 0x34000 covers showWho, which controls the visibility of two views at once.
        if ((dirtyFlags & 0x34000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showWho
                    viewModelShowWho = viewModel.getShowWho();
                }
                updateLiveDataRegistration(14, viewModelShowWho);

                if (viewModelShowWho != null) {
                    // read viewModel.showWho.getValue()
                    viewModelShowWhoGetValue = viewModelShowWho.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x28000L) != 0) {

            // All four clickable views share one listener. onEvent receives the clicked view,
            // which is how the handler can tell them apart.
            this.back.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.div.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.fAccept.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.fBack.setOnClickListener(eventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // Each text view is updated only when its own bit, the view-model bit or the
            // full-refresh bit is set, so unrelated changes leave its text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callingTime, viewModelCallingTimeGetValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // div and fAccept always share the showAccept visibility value.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.div, viewModelShowAcceptGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.fAccept, viewModelShowAcceptGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explainReason, viewModelExplainReasonGetValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explainTime, viewModelExplainTimeGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // explainedTime and explainedWho take their visibility from showWho. Their text comes
            // separately from doneTime and whoDo under their own masks.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.explainedTime, viewModelShowWhoGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.explainedWho, viewModelShowWhoGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explainedTime, viewModelDoneTimeGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explainedWho, viewModelWhoDoGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // fBack gets text from FBackText here and visibility from showRefuse below, so the two
            // can change independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fBack, viewModelFBackTextGetValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.fBack, viewModelShowRefuseGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // Each of the three images has its own visibility field: slot 5 for img1, slot 13 for
            // img2 and slot 3 for img3.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.img1, viewModelShowImg1GetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.img2, viewModelShowImg2GetValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.img3, viewModelShowImg3GetValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacher, viewModelTeacherGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // Receives the unboxed int. When topHeight has no value it is 0, not the view's layout
            // height.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValueUnboxed);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks are forwarded to. Each call to setValue replaces it on the one
         * shared instance.
         */
        private com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailActivity.DetailEvent value;
        /**
         * Returning null for a null event lets the caller use the result directly as the listener,
         * so the views get no handler instead of a listener with nothing to call.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailActivity.DetailEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached only after setValue received a non-null event. Passes the clicked view straight
         * to onEvent.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showAccept
        flag 1 (0x2L): viewModel.explainTime
        flag 2 (0x4L): viewModel.showRefuse
        flag 3 (0x8L): viewModel.showImg3
        flag 4 (0x10L): viewModel.whoDo
        flag 5 (0x20L): viewModel.showImg1
        flag 6 (0x40L): viewModel.topHeight
        flag 7 (0x80L): viewModel.doneTime
        flag 8 (0x100L): viewModel.callingTime
        flag 9 (0x200L): viewModel.FBackText
        flag 10 (0x400L): viewModel.status
        flag 11 (0x800L): viewModel.teacher
        flag 12 (0x1000L): viewModel.explainReason
        flag 13 (0x2000L): viewModel.showImg2
        flag 14 (0x4000L): viewModel.showWho
        flag 15 (0x8000L): event
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
