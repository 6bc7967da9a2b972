/*
 * Binds the forum reply detail screen's views to a ForumReplyDetailViewModel and a ReplyEvent
 * handler. Seven LiveData sources on the view model (showInputImage, inputText, topHeight,
 * showOrient, showSave, title, showImages) are observed in registration slots 0 to 6. Each slot
 * has its own bit in mDirtyFlags, with 0x80 for the event, 0x100 for the view model and 0x200 for
 * full invalidation. Setters and change callbacks only set bits and request a rebind.
 * executeBindings takes and clears the bits, re-reads only the sources whose masks match, and then
 * applies visibility, text, a height and one shared click listener.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityForumReplyDetailBindingImpl extends ActivityForumReplyDetailBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression take slots 11 to 18, after slots 0 to 10, which
        // hold the views carrying binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 11);
        sViewsWithIds.put(R.id.top_container, 12);
        sViewsWithIds.put(R.id.sr_refresh, 13);
        sViewsWithIds.put(R.id.rc_reply, 14);
        // These three ids come from the com.renrador.luoyiwangluo R class, while the rest use the app
        // module's R. Both must resolve to the ids in the layout.
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.bt_divider, 15);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.btn_send, 16);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.bt_back, 17);
        sViewsWithIds.put(R.id.vp_img, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views with no public field are kept privately: slot 7 shows inputText, slot 8 is shown
     * or hidden by showImages, and slot 0 is the root container.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * A single listener instance, created the first time an event is bound and then pointed at
     * whichever event is current.
     */
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    // bit flags marking which bound values need rebinding
    private long mDirtyFlags = -1L;

    public ActivityForumReplyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19-slot array covers indices 0 to 18; every index the private constructor reads must
        // stay below that size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityForumReplyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to super is the number of LiveData registration slots, 0 through 6, used in
        // executeBindings.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[18]
            );
        this.back.setTag(null);
        this.btImg.setTag(null);
        this.download.setTag(null);
        this.imageVoirOrient.setTag(null);
        this.input.setTag(null);
        // The superclass has no fields for these three views, so they are assigned here; like the
        // others, their binding tags are cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.more.setTag(null);
        this.title.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // Forces the first pass to push every value. With no view model yet, the texts become
        // null, the height becomes 0 and the listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings (0x280, 0x37f and 0x301 to
                // 0x340), so this one bit refreshes every group.
                mDirtyFlags = 0x200L;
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
        // Id 4 is event and id 5 is viewModel; any other id returns false and leaves state
        // unchanged.
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailActivity.ReplyEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailActivity.ReplyEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x80 appears only in mask 0x280, so a new handler rebinds the five click listeners
            // and nothing else.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every per-source mask (0x301 to 0x340), so a new view model re-reads and
            // re-registers all seven LiveData sources but leaves the click listeners alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, and slot n
        // sets bit 1 << n. For example, slot 5 (title) sets 0x20 and slot 6 (showImages) sets
        // 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowInputImage((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowInputImage(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowInputImage, int fieldId) {
        // Only fieldId 0, which LiveData uses for a value change, marks the source dirty; any
        // other id returns false and causes no rebind. The same holds for the six handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOrient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so a change that arrives
            // mid-bind sets new bits for the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailActivity.ReplyEvent event = mEvent;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowInputImageGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowInputImage = null;
        java.lang.String viewModelInputTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
        com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailViewModel viewModel = mViewModel;
        java.lang.Integer viewModelTopHeightGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        int viewModelTopHeightGetValueSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesGetValue = null;
        android.view.View.OnClickListener eventOnEventAndroidViewViewOnClickListener = null;

        // Mask 0x280 is the event bit plus full invalidation. A null event skips this block, so
        // the five views below receive a null listener.
        if ((dirtyFlags & 0x280L) != 0) {



                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // 0x37f is every bit except 0x80, so a change that touches only the event skips all view
        // model reads.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each inner mask is one source bit plus 0x100 and 0x200. Example: title posts a value
            // and sets 0x20. 0x20 & 0x37f and 0x20 & 0x320 are non-zero, while the other six masks
            // give zero, so only title is re-read and only the title text is updated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showInputImage
                        viewModelShowInputImage = viewModel.getShowInputImage();
                    }
                    // Registering a null LiveData still replaces whatever slot 0 held, so a
                    // previous view model's source stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelShowInputImage);


                    if (viewModelShowInputImage != null) {
                        // read viewModel.showInputImage.getValue()
                        viewModelShowInputImageGetValue = viewModelShowInputImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.getInputText();
                    }
                    updateLiveDataRegistration(1, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.inputText.getValue()
                        viewModelInputTextGetValue = viewModelInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(2, viewModelTopHeight);


                    // A missing view model, LiveData or value leaves the Integer null; safeUnbox
                    // then gives 0 instead of throwing, so top gets height 0.
                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.getValue()
                        viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                    viewModelTopHeightGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOrient
                        viewModelShowOrient = viewModel.getShowOrient();
                    }
                    updateLiveDataRegistration(3, viewModelShowOrient);


                    if (viewModelShowOrient != null) {
                        // read viewModel.showOrient.getValue()
                        viewModelShowOrientGetValue = viewModelShowOrient.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSave
                        viewModelShowSave = viewModel.getShowSave();
                    }
                    updateLiveDataRegistration(4, viewModelShowSave);


                    if (viewModelShowSave != null) {
                        // read viewModel.showSave.getValue()
                        viewModelShowSaveGetValue = viewModelShowSave.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showImages
                        viewModelShowImages = viewModel.getShowImages();
                    }
                    updateLiveDataRegistration(6, viewModelShowImages);


                    if (viewModelShowImages != null) {
                        // read viewModel.showImages.getValue()
                        viewModelShowImagesGetValue = viewModelShowImages.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x280L) != 0) {

            // The same listener goes to all five views; since onClick passes the clicked view to
            // onEvent, the handler must tell them apart by that view.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.download.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imageVoirOrient.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.input.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.more.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Each visibility update runs only when its own mask matches, so a change to one
            // visibility source leaves the other views untouched.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btImg, viewModelShowInputImageGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.download, viewModelShowSaveGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // inputText fills the private text view in slot 7, which has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // showImages drives the private container in slot 8 and passes its value through as
            // is, including null.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView8, viewModelShowImagesGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The height is applied whenever 0x304 matches, including a full invalidation, so top
            // is resized even when the value is unchanged.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValueSafeUnbox);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailActivity.ReplyEvent value;
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailActivity.ReplyEvent value) {
            // Returning null for a null handler makes setOnClickListener remove the listener
            // rather than install one that would fail on click.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on, so a single ReplyEvent can serve back, download,
            // imageVoirOrient, input and more.
            value.onEvent(view); 
        }
    }
}
