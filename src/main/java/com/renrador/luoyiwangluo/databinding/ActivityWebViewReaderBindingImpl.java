/*
 * Binds the web reader screen's layout to a WebViewReaderViewModel and a ReadEvent handler. The
 * constructor collects the layout's views into an array, clears their tags, marks everything dirty
 * and schedules a rebind. The setters and the LiveData change callbacks OR bits into mDirtyFlags,
 * and executeBindings later acts on them. Bits 0x1, 0x2, 0x4 and 0x8 stand for title, topHeight,
 * showDoubleMore and showDoubleBtn; 0x10 is the view model, 0x20 the event and 0x40 a full
 * invalidate. executeBindings takes and clears the flags under the lock, rereads only the LiveData
 * whose bits are set, and pushes the text, height, visibility and click listeners to the views.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.R;

public class ActivityWebViewReaderBindingImpl extends ActivityWebViewReaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get array slots 7 to 9, after the bound
        // views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action, 7);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.web_content, 8);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.progress, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    private OnClickListenerImpl mEventOnExitAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventOnMoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventOnBackAndroidViewViewOnClickListener;

    public ActivityWebViewReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, indexed 0 to 9, that the
        // private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots observed; slots 0 to 3 match the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renrador.selfview.WebProgress) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.webkit.WebView) bindings[8]
            );
        // Clearing these tags removes the markers used to find the views during mapBindings.
        this.back.setTag(null);
        this.btnExit.setTag(null);
        this.btnMore.setTag(null);
        this.doubleBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.top.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll makes the first
        // executeBindings push every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier bits rather than ORing into them. Every mask tested in
                // executeBindings includes 0x40, so the next pass runs every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some update has not reached the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setViewModel and id 4 goes to setEvent. Any other id leaves both untouched
        // and returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.webView.WebViewReaderViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity.ReadEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.webView.WebViewReaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the masks 0x51, 0x52, 0x54 and 0x58. A new view model therefore
            // makes the next pass reread and re-register all four LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity.ReadEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x20 is only covered by the 0x60 mask, so a new event rebuilds the click listeners
            // and does not touch the view model reads.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is title, 1 topHeight, 2
        // showDoubleMore and 3 showDoubleBtn. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowDoubleMore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDoubleBtn((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks the title bit; other field ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDoubleMore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowDoubleMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDoubleBtn(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowDoubleBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A change that arrives while the
            // views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        com.renrador.luoyiwangluo.activities.webView.WebViewReaderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowDoubleMore = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowDoubleBtn = null;
        com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity.ReadEvent event = mEvent;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowDoubleMoreGetValue = null;
        java.lang.Integer viewModelTopHeightGetValue = null;
        int viewModelTopHeightGetValueViewDataBindingSafeUnboxViewModelTopHeightGetValue = 0;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowDoubleBtnGetValue = null;
        OnClickListenerImpl eventOnExitAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventOnMoreAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 eventOnBackAndroidViewViewOnClickListener = null;


        // 0x5f covers bits 0x1 to 0x10 plus 0x40. When only the event changed (0x20), all view
        // model reads are skipped.
        if ((dirtyFlags & 0x5fL) != 0) {


            // For example, if only the title changed, dirtyFlags is 0x1. 0x1 & 0x51 is nonzero, so
            // the title is reread, while 0x1 & 0x52 is 0, so topHeight is left alone.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // With a null view model, viewModelTitle is still null here. Registering null
                    // in slot 0 drops the observer of any earlier title LiveData.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topHeight
                        viewModelTopHeight = viewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(1, viewModelTopHeight);


                    if (viewModelTopHeight != null) {
                        // read viewModel.topHeight.getValue()
                        viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                    viewModelTopHeightGetValueViewDataBindingSafeUnboxViewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDoubleMore
                        viewModelShowDoubleMore = viewModel.getShowDoubleMore();
                    }
                    updateLiveDataRegistration(2, viewModelShowDoubleMore);


                    if (viewModelShowDoubleMore != null) {
                        // read viewModel.showDoubleMore.getValue()
                        viewModelShowDoubleMoreGetValue = viewModelShowDoubleMore.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDoubleBtn
                        viewModelShowDoubleBtn = viewModel.getShowDoubleBtn();
                    }
                    updateLiveDataRegistration(3, viewModelShowDoubleBtn);


                    if (viewModelShowDoubleBtn != null) {
                        // read viewModel.showDoubleBtn.getValue()
                        viewModelShowDoubleBtnGetValue = viewModelShowDoubleBtn.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With a null event the three listeners stay null, and the block below sets null
            // listeners on back, btnExit and btnMore.
            if (event != null) {
                // read event::onExit, event::onMore and event::onBack
                eventOnExitAndroidViewViewOnClickListener = (((mEventOnExitAndroidViewViewOnClickListener == null) ? (mEventOnExitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnExitAndroidViewViewOnClickListener).setValue(event));
                eventOnMoreAndroidViewViewOnClickListener = (((mEventOnMoreAndroidViewViewOnClickListener == null) ? (mEventOnMoreAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventOnMoreAndroidViewViewOnClickListener).setValue(event));
                eventOnBackAndroidViewViewOnClickListener = (((mEventOnBackAndroidViewViewOnClickListener == null) ? (mEventOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventOnBackAndroidViewViewOnClickListener).setValue(event));
            }
        }
        // This uses the same 0x60 mask as the block above, so the listeners are applied only on
        // the passes that just computed them.
        if ((dirtyFlags & 0x60L) != 0) {

            this.back.setOnClickListener(eventOnBackAndroidViewViewOnClickListener);
            this.btnExit.setOnClickListener(eventOnExitAndroidViewViewOnClickListener);
            this.btnMore.setOnClickListener(eventOnMoreAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // When the view model or its value is null, showView receives null as the Visible
            // value.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnMore, viewModelShowDoubleMoreGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.doubleBtn, viewModelShowDoubleBtnGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null title from a missing view model or an unset LiveData is passed on to
            // TextViewBindingAdapter.setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValueViewDataBindingSafeUnboxViewModelTopHeightGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity.ReadEvent value;
        /**
         * Returning null for a null event makes the caller install no listener, so onClick never
         * runs with a null value.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity.ReadEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the ReadEvent most recently set through setValue.
            value.onExit(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity.ReadEvent value;
        public OnClickListenerImpl1 setValue(com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity.ReadEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMore(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity.ReadEvent value;
        public OnClickListenerImpl2 setValue(com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity.ReadEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
