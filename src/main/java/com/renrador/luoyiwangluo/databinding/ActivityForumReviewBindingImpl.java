/*
 * Concrete binding for the forum review layout that only wires clicks. It maps eight views and
 * tracks a small dirty mask, and on each rebind it installs a single listener on back and submit
 * that forwards to the current ReviewEvent. Setting the event marks the mask and requests a
 * rebind. The view model is stored, but no binding expression reads it, so setting it marks
 * nothing. No LiveData is observed, so onFieldChange never asks for a rebind.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.hzw.doodle.R;

public class ActivityForumReviewBindingImpl extends ActivityForumReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by id; slots 0 to 2 (the root, back and submit) come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.action_view, 4);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_input, 5);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.input, 6);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.rc_image, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * Bit 0x2 marks a new event and bit 0x4 a full rebind. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityForumReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the binding tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityForumReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Only the views located by tag have their tags reset; top was found by id and keeps its
        // tag.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // Ensures that the first pass installs, or clears, the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The ids match the ones used with notifyPropertyChanged; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forumReview.ForumReviewViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forumReview.ForumReviewActivity.ReviewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumReview.ForumReviewViewModel ViewModel) {
        // No binding expression reads the view model, so storing it is all this setter does; it
        // neither sets a flag nor requests a rebind.
        this.mViewModel = ViewModel;
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumReview.ForumReviewActivity.ReviewEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Flag 0x2 makes the next pass rebuild the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.forumReview.ForumReviewActivity.ReviewEvent event = mEvent;
        android.view.View.OnClickListener eventAndroidViewViewOnClickListener = null;

        // 0x6 covers a new event (0x2) or a full rebind (0x4). For example, the first pass after
        // construction sees 0x4, and if no event is set yet, both buttons get a null listener.
        if ((dirtyFlags & 0x6L) != 0) {



                if (event != null) {
                    // read event::onEvent
                    eventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // Back and submit share the listener, and onEvent receives the clicked view to tell them
        // apart.
        if ((dirtyFlags & 0x6L) != 0) {

            this.back.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(eventAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.forumReview.ForumReviewActivity.ReviewEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.forumReview.ForumReviewActivity.ReviewEvent value) {
            this.value = value;
            // A null value yields null, so the buttons end up with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0); 
        }
    }
}
