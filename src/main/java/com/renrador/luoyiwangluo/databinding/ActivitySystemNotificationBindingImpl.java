/*
 * Implements the system notification binding by recording changed inputs in a bit mask and
 * applying them later in executeBindings. Setting the view model, setting the event handler, or a
 * change in the view model's top-height LiveData each sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the mask under a lock and re-reads only the inputs whose
 * bits are set. It registers the LiveData so later changes reach onFieldChange, sizes the top view
 * from its value, and wires the back view to the event handler through one reusable listener.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.activities.systemInfo.SystemNotificationActivity;
import com.renrador.luoyiwangluo.activities.systemInfo.SystemNotificationViewModel;
import com.renrador.luoyiwangluo.tools.DataBinding;
import com.renrador.www.bayimeishu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySystemNotificationBindingImpl extends ActivitySystemNotificationBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array for views that carry no binding
     * expression. Slots 0 to 2 are found through layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_view, 3);
        sViewsWithIds.put(R.id.sr_refresh, 4);
        sViewsWithIds.put(R.id.rc_notice, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Kept across rebinds, so one listener object is reused and only its target handler is
     * swapped.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * The bits mean: 0x1 the top-height LiveData fired, 0x2 the view model was set, 0x4 the event
     * was set, 0x8 full invalidation. The field starts at -1, but the constructor's invalidateAll
     * replaces that with 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivitySystemNotificationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots, one per mapped view; the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySystemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field slot, the one that updateLiveDataRegistration(0, ...)
        // uses for the top height.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[4]
                , (View) bindings[1]
        );
        // views
        this.back.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        // The tags on the bound views are cleared so they no longer act as binding markers. The
        // root gets the binding tag so that this binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both the height and the click
        // listener even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks used by executeBindings (0xb and 0xc), so every binding
            // step runs.
            mDirtyFlags = 0x8L;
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
        // Ids 5 and 4 match the ids passed to notifyPropertyChanged in the setters. Any other id
        // returns false, which tells the caller the variable is not part of this layout. A value
        // of the wrong type for id 5 or 4 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((SystemNotificationViewModel) variable);
        } else if (4 == variableId) {
            setEvent((SystemNotificationActivity.NoticeEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SystemNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row are applied in one pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setEvent(@Nullable SystemNotificationActivity.NoticeEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopHeight((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopHeight(MutableLiveData<Integer> ViewModelTopHeight, int fieldId) {
        // A LiveData change arrives with fieldId 0. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing the mask under the lock means a flag set while this pass runs
        // is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopHeightGetValue = 0;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        SystemNotificationViewModel viewModel = mViewModel;
        SystemNotificationActivity.NoticeEvent event = mEvent;
        MutableLiveData<Integer> viewModelTopHeight = null;

        // 0xb is 0x1, 0x2 and 0x8 combined: the height is recomputed when the LiveData fired, the
        // view model changed or everything was invalidated. For example, a lone setEvent gives
        // 0x4, and 0x4 & 0xb is 0, so the height is left as it was.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.topHeight
                viewModelTopHeight = viewModel.getTopHeight();
            }
            // Registering null when there is no view model drops the listener on any earlier view
            // model's LiveData. safeUnbox then yields 0 when either the view model or its value is
            // null, so the top view gets height 0.
            updateLiveDataRegistration(0, viewModelTopHeight);

            // read viewModel.topHeight.getValue()
            viewModelTopHeightGetValue = ViewDataBinding.safeUnbox(viewModelTopHeight != null ? viewModelTopHeight.getValue() : null);
        }
        // 0xc is 0x4 and 0x8 combined. With a null event the local listener stays null, and that
        // null later clears the back view's click listener.
        if ((dirtyFlags & 0xcL) != 0) {

            if (event != null) {
                // read event::onEvent
                if (mEventOnEventAndroidViewViewOnClickListener == null) {
                    mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();

                }
                // For a non-null event, setValue returns the same cached instance, now pointing at
                // the new handler.
                eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);

            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs under the same 0xb condition as the read above, so the height applied always
            // comes from this pass.
            DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the handler that onClick forwards to; it is replaced on each rebind that touches
         * the event.
         */
        private SystemNotificationActivity.NoticeEvent value;

        public OnClickListenerImpl setValue(SystemNotificationActivity.NoticeEvent value) {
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
