/*
 * Keeps the photo viewer screen's views in step with a PhotoViewerViewModel and a PhotoViewerEvent
 * handler. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * views whose inputs changed. Five LiveData<Visible> values from the view model set the visibility
 * of the title, download, indicator, score and dianping views. One shared click listener forwards
 * clicks on four views to the event handler, and bit 0x80 stands for a full refresh that is part
 * of every mask.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityPhotoViewerBindingImpl extends ActivityPhotoViewerBinding  {

    /**
     * A null value means the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding tag and are mapped to their slot in the bindings
        // array; slots 7 to 9 follow the root at slot 0 and the six tagged views at 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_img, 7);
        sViewsWithIds.put(cn.hzw.doodle.R.id.top, 8);
        sViewsWithIds.put(R.id.action_view, 9);
    }
    /**
     * Created on the first rebind with a non-null event and then reused, so each later rebind only
     * swaps the handler it points to.
     */
    private OnClickListenerImpl eventClickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhotoViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-slot array: slot 0 is the root, 1 to 6 the
        // tagged views, and 7 to 9 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 5 is the number of observed LiveData slots, matching the five cases in
            // onFieldChange; each cast picks an array slot in the order the base constructor takes
            // its views.
            super(bindingComponent, root, 5
                , (android.view.View) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.renrador.selfview.LinnerIndicator) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[8]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
                );
        // Tagged views carry their layout tags only so mapBindings can find them, so the tags are
        // cleared once the views are held in fields.
        this.back.setTag(null);
        this.download.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoIndicator.setTag(null);
        this.requireDianping.setTag(null);
        this.requireScore.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view returns it.
        setRootTag(root);
        // Forces the first executeBindings to refresh every view and listener, since no inputs
        // have been applied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x80 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter before the next frame.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are the same values the matching setter passes to notifyPropertyChanged;
        // any other id returns false, which tells the caller the variable is not part of this
        // layout, and a value of the wrong type throws ClassCastException on the cast.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerActivity.PhotoViewerEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerViewModel ViewModel) {
        // Bit 0x20 is in every LiveData mask but not in 0xc0, so a new view model re-reads all
        // five visibility values and leaves the click listeners alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerActivity.PhotoViewerEvent Event) {
        // Bit 0x40 is only in the 0xc0 mask, so a new handler rewires the four click listeners
        // without re-reading the view model.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; a true
        // result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDianping((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelShowTitle((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelShowDownload((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowIndicator((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelShowScore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDianping(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowDianping, int fieldId) {
        // LiveData changes are reported with fieldId 0; that case sets bit 0x1, which only the
        // 0xa1 mask picks up, so only the dianping view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowTitle, int fieldId) {
        // Bit 0x2 feeds only the 0xa2 mask, so a title change refreshes just the title view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDownload(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowDownload, int fieldId) {
        // Bit 0x4 feeds only the 0xa4 mask, which covers the download view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIndicator(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowIndicator, int fieldId) {
        // Bit 0x8 feeds only the 0xa8 mask, which covers the indicator view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowScore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowScore, int fieldId) {
        // Bit 0x10 feeds only the 0xb0 mask, which covers the score view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.tools.DataBinding.Visible myViewModelShowDianpingGet = null;
        com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> myViewModelShowDianping = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> myViewModelShowTitle = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> myViewModelShowDownload = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible myViewModelShowIndicatorGet = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible myViewModelShowTitleGet = null;
        com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerActivity.PhotoViewerEvent event = mEvent;
        OnClickListenerImpl eventOnClick = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> myViewModelShowIndicator = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible myViewModelShowDownloadGet = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible myViewModelShowScoreGet = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> myViewModelShowScore = null;

        // 0xbf covers the five LiveData bits, the view model bit 0x20 and the full-refresh bit
        // 0x80, but not the event bit 0x40.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Example: after setViewModel the flags are 0x20, and 0x20 & 0xa1 is nonzero, so this
            // block and the four like it all run.
            if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDianping
                            myViewModelShowDianping = viewModel.getShowDianping();
                        }
                        // Moves slot 0's observer to the current LiveData, or drops it when that
                        // is null, as happens with no view model; the observer delivers changes
                        // only while the binding has a lifecycle owner.
                        updateLiveDataRegistration(0, myViewModelShowDianping);


                        // With no view model or no LiveData, the value stays null and is still
                        // passed to showView below.
                        if (myViewModelShowDianping != null) {
                            // read viewModel.showDianping.getValue()
                            myViewModelShowDianpingGet = myViewModelShowDianping.getValue();
                        }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showTitle
                            myViewModelShowTitle = viewModel.getShowTitle();
                        }
                        updateLiveDataRegistration(1, myViewModelShowTitle);


                        if (myViewModelShowTitle != null) {
                            // read viewModel.showTitle.getValue()
                            myViewModelShowTitleGet = myViewModelShowTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDownload
                            myViewModelShowDownload = viewModel.getShowDownload();
                        }
                        updateLiveDataRegistration(2, myViewModelShowDownload);


                        if (myViewModelShowDownload != null) {
                            // read viewModel.showDownload.getValue()
                            myViewModelShowDownloadGet = myViewModelShowDownload.getValue();
                        }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showIndicator
                            myViewModelShowIndicator = viewModel.getShowIndicator();
                        }
                        updateLiveDataRegistration(3, myViewModelShowIndicator);


                        if (myViewModelShowIndicator != null) {
                            // read viewModel.showIndicator.getValue()
                            myViewModelShowIndicatorGet = myViewModelShowIndicator.getValue();
                        }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showScore
                            myViewModelShowScore = viewModel.getShowScore();
                        }
                        updateLiveDataRegistration(4, myViewModelShowScore);


                        if (myViewModelShowScore != null) {
                            // read viewModel.showScore.getValue()
                            myViewModelShowScoreGet = myViewModelShowScore.getValue();
                        }
            }
        }
        // 0xc0 is the full-refresh bit plus the event bit; with a null event, eventOnClick stays
        // null and the listeners are cleared below.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (event != null) {
                if (this.eventClickListener == null) {
                    this.eventClickListener = new OnClickListenerImpl();
                }
                eventOnClick = this.eventClickListener.setValue(event);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // All four views share one listener, so the handler receives the clicked view and has
            // to tell the views apart itself.
            this.back.setOnClickListener(eventOnClick);
            this.download.setOnClickListener(eventOnClick);
            this.requireDianping.setOnClickListener(eventOnClick);
            this.requireScore.setOnClickListener(eventOnClick);
        }
        // Each showView call runs under the same mask that guarded its read above, so it only uses
        // a Get value that was actually read in this pass.
        if ((dirtyFlags & 0xa4L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.download, myViewModelShowDownloadGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.photoIndicator, myViewModelShowIndicatorGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.requireDianping, myViewModelShowDianpingGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.requireScore, myViewModelShowScoreGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.title, myViewModelShowTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to; it changes only through setValue.
         */
        private com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerActivity.PhotoViewerEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerActivity.PhotoViewerEvent value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the views' listeners instead
            // of attaching one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showDianping
        flag 1 (0x2L): viewModel.showTitle
        flag 2 (0x4L): viewModel.showDownload
        flag 3 (0x8L): viewModel.showIndicator
        flag 4 (0x10L): viewModel.showScore
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): event
        flag 7 (0x80L): null
    flag mapping end*/
}
