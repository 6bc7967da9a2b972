/*
 * Implements the teacher detail binding by recording changed inputs as bits in a mask and applying
 * them in executeBindings. Four view model LiveData values are observed: call date, delete
 * visibility, top height and teacher name. Each one, along with the two variable setters, has its
 * own bit. A change sets its bit and requests a rebind. executeBindings takes and clears the mask
 * under a lock, re-reads only the LiveData whose bits are set or whose owner changed, and
 * re-registers them for observation. It then pushes the values into the date and name text, the
 * delete visibility and the top view's height. The back and delete views share one listener that
 * forwards to the event handler.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.activities.teacherDetail.TeacherDetailActivity;
import com.renrador.luoyiwangluo.activities.teacherDetail.TeacherDetailViewModel;
import com.renrador.luoyiwangluo.tools.DataBinding;
import com.renrador.www.bayimeishu.R;

public class ActivityTeacherDetailBindingImpl extends ActivityTeacherDetailBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 6 to 10 to the views found by id. Slots 0 to 5 are found through tags in the
     * layout and are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_view, 6);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.name_date, 7);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.img_search, 8);
        sViewsWithIds.put(R.id.input_search, 9);
        sViewsWithIds.put(R.id.rc_detail, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Reused across rebinds; only the handler it forwards to changes.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * The bits mean: 0x1 call date, 0x2 delete visibility, 0x4 top height, 0x8 teacher name, 0x10
     * view model set, 0x20 event set, 0x40 full invalidation. The initial -1 is replaced by 0x40
     * in the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityTeacherDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for eleven slots, one per mapped view, numbered 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityTeacherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observed slot per LiveData, with ids matching onFieldChange: 0 call
        // date, 1 delete visibility, 2 top height, 3 teacher name.
        super(bindingComponent, root, 4
                , (View) bindings[6]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[8]
                , (AppCompatEditText) bindings[9]
                , (AppCompatTextView) bindings[4]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[10]
                , (View) bindings[1]
        );
        // views
        this.back.setTag(null);
        this.date.setTag(null);
        this.delete.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.top.setTag(null);
        // Clearing the tags on the bound views stops them being read as binding markers. The root
        // receives the binding tag.
        setRootTag(root);
        // Forces a full first pass, so all text, visibility, height and listeners are set even
        // before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask tested in executeBindings (0x5f, 0x51, 0x52, 0x54, 0x58,
            // 0x60), so nothing is skipped.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 takes the view model and id 4 takes the event handler; any other id returns false.
        // A value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setViewModel((TeacherDetailViewModel) variable);
        } else if (4 == variableId) {
            setEvent((TeacherDetailActivity.DetailEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TeacherDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 appears in all four LiveData masks, so a new view model re-reads and
            // re-registers every field.
            mDirtyFlags |= 0x10L;
        }
        // requestRebind only schedules the pass, so setting both variables in a row ends in one
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setEvent(@Nullable TeacherDetailActivity.DetailEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            // 0x20 falls only within 0x60, so a new event rewires the click listeners without
            // re-reading any LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number given to updateLiveDataRegistration; an unknown slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCallDate((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelShowDelete((MutableLiveData<DataBinding.Visible>) object, fieldId);
            case 2:
                return onChangeViewModelTopHeight((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelTeacherName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCallDate(MutableLiveData<String> ViewModelCallDate, int fieldId) {
        // A LiveData change arrives with fieldId 0. Setting 0x1 limits the next pass to the
        // call-date steps plus any other pending bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowDelete(MutableLiveData<DataBinding.Visible> ViewModelShowDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopHeight(MutableLiveData<Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTeacherName(MutableLiveData<String> ViewModelTeacherName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any flag set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<DataBinding.Visible> viewModelShowDelete = null;
        java.lang.String viewModelCallDateGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowDeleteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCallDate = null;
        int viewModelTopHeightGetValue = 0;
        java.lang.String viewModelTeacherNameGetValue = null;
        com.renrador.luoyiwangluo.activities.teacherDetail.TeacherDetailViewModel viewModel = mViewModel;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTeacherName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.activities.teacherDetail.TeacherDetailActivity.DetailEvent event = mEvent;

        // 0x5f is the four LiveData bits plus 0x10 and 0x40. An event-only change (0x20) skips
        // every view model read.
        if ((dirtyFlags & 0x5fL) != 0) {

            // 0x51 is 0x1, 0x10 and 0x40 combined. For example, a teacher-name change alone gives
            // 0x8, and 0x8 & 0x51 is 0, so the date is neither re-read nor re-set.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.callDate
                        viewModelCallDate = viewModel.getCallDate();
                    }
                    // Registering null when there is no view model drops observation of any
                    // earlier view model's call date.
                    updateLiveDataRegistration(0, viewModelCallDate);


                    if (viewModelCallDate != null) {
                        // read viewModel.callDate.getValue()
                        viewModelCallDateGetValue = viewModelCallDate.getValue();
                    }
            }
            // 0x52 is 0x2, 0x10 and 0x40 combined: the visibility value is re-read when it fired,
            // the view model changed or everything was invalidated.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDelete
                        viewModelShowDelete = viewModel.getShowDelete();
                    }
                    updateLiveDataRegistration(1, viewModelShowDelete);


                    if (viewModelShowDelete != null) {
                        // read viewModel.showDelete.getValue()
                        viewModelShowDeleteGetValue = viewModelShowDelete.getValue();
                    }
            }
            // 0x54 covers the top-height bit 0x4 plus 0x10 and 0x40.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    // The safeUnbox that follows turns a missing view model or a null value into
                    // 0, so the top view then gets height 0.
                    updateLiveDataRegistration(2, viewModelTopHeight);


                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = ViewDataBinding.safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
            }
            // 0x58 covers the teacher-name bit 0x8 plus 0x10 and 0x40.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teacherName
                        viewModelTeacherName = viewModel.getTeacherName();
                    }
                    updateLiveDataRegistration(3, viewModelTeacherName);


                    if (viewModelTeacherName != null) {
                        // read viewModel.teacherName.getValue()
                        viewModelTeacherNameGetValue = viewModelTeacherName.getValue();
                    }
            }
        }
        // 0x60 is 0x20 and 0x40 combined. With a null event the local listener stays null, so both
        // views lose their click listener.
        if ((dirtyFlags & 0x60L) != 0) {

            if (event != null) {
                // read event::onEvent
                if (mEventOnEventAndroidViewViewOnClickListener == null) {
                    mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();

                }
                eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);

            }
        }
        // The back and delete views receive the same listener, so the handler must tell them apart
        // by the view passed to onEvent.
        if ((dirtyFlags & 0x60L) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.delete.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // Each setter below uses the same mask as its read above, so it only runs when a fresh
        // value was read in this pass.
        if ((dirtyFlags & 0x51L) != 0) {

            // A null value, from a missing view model or an unset LiveData, shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelCallDateGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            DataBinding.showView(this.delete, viewModelShowDeleteGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTeacherNameGetValue);
        }
        // Runs last, after the text and visibility updates, under the top-height mask 0x54.
        if ((dirtyFlags & 0x54L) != 0) {

            DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the handler that onClick forwards to; it is replaced on each rebind that touches
         * the event.
         */
        private TeacherDetailActivity.DetailEvent value;

        public OnClickListenerImpl setValue(TeacherDetailActivity.DetailEvent value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0);
        }
    }
}
