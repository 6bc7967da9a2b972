/*
 * Pushes values from a CoursewareCoverViewModel's twelve LiveData fields into the cover screen's
 * views and wires one click listener from a CoverEvent onto five views. A single long,
 * mDirtyFlags, records what is stale. Bits 0 to 11 are set when the LiveData with that id changes,
 * bit 12 by setEvent, bit 13 by setViewModel and bit 14 by invalidateAll. executeBindings takes
 * and clears that mask, then updates only the views whose mask overlaps it, registering each
 * LiveData again under its id so later changes come back through onFieldChange. All access to the
 * mask is guarded by synchronizing on the binding.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.luoyiwangluo.activities.coursewareCover.CoursewareCoverActivity;
import com.renrador.luoyiwangluo.activities.coursewareCover.CoursewareCoverViewModel;
import com.renrador.www.bayimeishu.R;

/**
 * The constructor must run invalidateAll last, so that the first pass binds every view.
 */
public class ActivityCoursewareCoverBindingImpl extends ActivityCoursewareCoverBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding tag to binding slots 17 to 28. Slots 0 to 16 are
     * the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover, 17);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.g_title, 18);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.g_author, 19);
        sViewsWithIds.put(R.id.author_icon, 20);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.lab_thing, 21);
        sViewsWithIds.put(R.id.line_thing, 22);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_de, 23);
        sViewsWithIds.put(R.id.txv_suggest, 24);
        sViewsWithIds.put(R.id.list_suggest, 25);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.group_bottom, 26);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.guideline, 27);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.cd_btn, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image at slot 11, which has no public field and is tinted from textTint together with
     * the text colour of txvAdd.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    /**
     * The layout at slot 9, which has no public field and whose visibility follows showSuggest.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4000
     * before any binding pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 29 is the size of the bindings array, one slot for each index 0 to 28 used in the private
     * constructor.
     */
    public ActivityCoursewareCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * 12 is the count of local LiveData ids, 0 to 11, used with updateLiveDataRegistration and
     * onFieldChange. Each bindings index is cast to the type the superclass expects at that
     * parameter position.
     */
    private ActivityCoursewareCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        // Every slot from 0 to 16 has its tag cleared here, including the three mboundView fields,
        // so these views are left holding no binding tag.
        this.addToShelf.setTag(null);
        this.authorName.setTag(null);
        this.back.setTag(null);
        this.btnDownload.setTag(null);
        this.btnRead.setTag(null);
        this.gDescription.setTag(null);
        this.gLabs.setTag(null);
        this.inputDescription.setTag(null);
        this.labName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.more.setTag(null);
        this.pup.setTag(null);
        this.top.setTag(null);
        this.txvAdd.setTag(null);
        this.txvName.setTag(null);
        // Attaches this binding to the root so the base class can later find it from the view.
        setRootTag(root);
        // Schedules the first full pass, since bit 14 is in every mask that executeBindings tests.
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 14 alone rather than OR-ing it in. That is enough because 0x4000
     * is part of 0x5000, 0x6fff and each per-field mask, so the next pass refreshes all views and
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including bits set by LiveData changes that no
     * pass has consumed yet.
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
     * Id 4 routes to setEvent and id 5 to setViewModel, the same ids those setters pass to
     * notifyPropertyChanged. Any other id changes nothing and returns false. A value of the wrong
     * type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((CoursewareCoverActivity.CoverEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((CoursewareCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 12, which lies in 0x5000 but not in 0x6fff, so the next pass re-wires the
     * click listeners without re-reading any view model value.
     */
    public void setEvent(@Nullable CoursewareCoverActivity.CoverEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding's property 4 before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 13 is part of every per-field mask, so the next pass re-reads and re-registers all
     * twelve LiveData. It is absent from 0x5000, so the click listeners are left as they are.
     */
    public void setViewModel(@Nullable CoursewareCoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the id under which executeBindings registered the LiveData. Each case casts
     * the object to that LiveData's type and sets dirty bit 1 shifted left by the id. An unknown
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSuggest((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLabs((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelTextTint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDescrition((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 4 :
                return onChangeViewModelLabName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDescrition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPopuse((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAuthorNmae((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTextDownload((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAddState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty. A true result tells the base class to schedule a
     * rebind, and any other fieldId returns false without touching the mask. The eleven handlers
     * below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelShowSuggest(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSuggest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLabs(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowLabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives two views in executeBindings, the tint of mboundView11 and the text colour of
     * txvAdd.
     */
    private boolean onChangeViewModelTextTint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextTint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDescrition(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowDescrition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescrition(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescrition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPopuse(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPopuse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorNmae(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAuthorNmae, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextDownload(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 selects the 0x6800 block, which sets the text of txvAdd.
     */
    private boolean onChangeViewModelAddState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes it under the lock. A change that arrives while views are being
     * updated therefore sets a fresh bit for a later pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null and 0, are what the views receive whenever the view model or one of
        // its LiveData fields is null.
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSuggest = null;
        int viewModelTextTintGetValue = 0;
        android.view.View.OnClickListener eventAndroidViewViewOnClickListener = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSuggestGetValue = null;
        // Reads mEvent and mViewModel once into locals so the whole pass works from one consistent
        // pair, even if a setter runs meanwhile.
        com.renrador.luoyiwangluo.activities.coursewareCover.CoursewareCoverActivity.CoverEvent Event = mEvent;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthorNmae = null;
        java.lang.String viewModelTextDownloadGetValue = null;
        java.lang.String viewModelAuthorNmaeGetValue = null;
        int viewModelTopHeightGetValue = 0;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowDescrition = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowLabsGetValue = null;
        java.lang.String viewModelLabNameGetValue = null;
        java.lang.String viewModelDescritionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddState = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowLabs = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextDownload = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPopuse = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescrition = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLabName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTextTint = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowDescritionGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.String viewModelPopuseGetValue = null;
        CoursewareCoverViewModel ViewModel = mViewModel;
        java.lang.String viewModelAddStateGetValue = null;

        // 0x5000 is the event bit plus the full-refresh bit.
        if ((dirtyFlags & 0x5000L) != 0) {



                // One OnClickListenerImpl is created lazily and reused across passes, with only
                // its target replaced. When Event is null the local stays null, and the block at
                // 751 then removes the listeners.
                if (Event != null) {
                    // read Event::onEvent
                    eventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(Event));
                }
        }
        // 0x6fff covers bits 0 to 11, the view-model bit and the full-refresh bit, but not the
        // event bit, so a setEvent-only change skips every block inside.
        if ((dirtyFlags & 0x6fffL) != 0) {


            // Each inner mask is the field's own bit OR 0x2000 OR 0x4000. For example, a
            // showSuggest change sets 0x1. Then 0x1 & 0x6fff and 0x1 & 0x6001 are non-zero, while
            // every other inner mask gives 0, so only mboundView9 is updated.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showSuggest
                        viewModelShowSuggest = ViewModel.getShowSuggest();
                    }
                    // Registers under id 0 the same LiveData that onFieldChange case 0 handles, so
                    // its later changes mark bit 0x1. With no view model, null is registered, and
                    // an earlier LiveData under this id is no longer followed. LiveData registered
                    // this way is observed only once a lifecycle owner has been set on the
                    // binding.
                    updateLiveDataRegistration(0, viewModelShowSuggest);


                    if (viewModelShowSuggest != null) {
                        // read ViewModel.showSuggest.getValue()
                        viewModelShowSuggestGetValue = viewModelShowSuggest.getValue();
                    }


                    // showView receives null when either the view model or its showSuggest value
                    // is null.
                    com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView9, viewModelShowSuggestGetValue);
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.textTint
                        viewModelTextTint = ViewModel.getTextTint();
                    }
                    updateLiveDataRegistration(2, viewModelTextTint);


                    if (viewModelTextTint != null) {
                        // read ViewModel.textTint.getValue()
                        viewModelTextTintGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextTint.getValue());
                    }


                    // safeUnbox turns a null Integer into 0, so the tint and colour helpers
                    // receive 0 whenever textTint or its value is missing.
                    com.renrador.luoyiwangluo.tools.DataBinding.changeColorTint(this.mboundView11, viewModelTextTintGetValue);
                    // txvAdd is written in two blocks, colour here and text at 595. These touch
                    // different properties, so the order of the two blocks does not matter.
                    com.renrador.luoyiwangluo.tools.DataBinding.setTextColor(this.txvAdd, viewModelTextTintGetValue);
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.addState
                        viewModelAddState = ViewModel.getAddState();
                    }
                    // Id 11 matches case 11 in onFieldChange and bit 0x800.
                    updateLiveDataRegistration(11, viewModelAddState);


                    if (viewModelAddState != null) {
                        // read ViewModel.addState.getValue()
                        viewModelAddStateGetValue = viewModelAddState.getValue();
                    }


                    // A null addState value is passed straight to the text adapter.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvAdd, viewModelAddStateGetValue);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showLabs
                        viewModelShowLabs = ViewModel.getShowLabs();
                    }
                    updateLiveDataRegistration(1, viewModelShowLabs);


                    if (viewModelShowLabs != null) {
                        // read ViewModel.showLabs.getValue()
                        viewModelShowLabsGetValue = viewModelShowLabs.getValue();
                    }


                    // gLabs is the public field for slot 5, shown or hidden from showLabs.
                    com.renrador.luoyiwangluo.tools.DataBinding.showView(this.gLabs, viewModelShowLabsGetValue);
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.textDownload
                        viewModelTextDownload = ViewModel.getTextDownload();
                    }
                    updateLiveDataRegistration(9, viewModelTextDownload);


                    if (viewModelTextDownload != null) {
                        // read ViewModel.textDownload.getValue()
                        viewModelTextDownloadGetValue = viewModelTextDownload.getValue();
                    }


                    // The download button's label comes from textDownload, and the same button
                    // also gets the click listener at 755.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDownload, viewModelTextDownloadGetValue);
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.popuse
                        viewModelPopuse = ViewModel.getPopuse();
                    }
                    updateLiveDataRegistration(7, viewModelPopuse);


                    if (viewModelPopuse != null) {
                        // read ViewModel.popuse.getValue()
                        viewModelPopuseGetValue = viewModelPopuse.getValue();
                    }


                    // pup, slot 3, shows the popuse value.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pup, viewModelPopuseGetValue);
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.descrition
                        viewModelDescrition = ViewModel.getDescrition();
                    }
                    updateLiveDataRegistration(5, viewModelDescrition);


                    if (viewModelDescrition != null) {
                        // read ViewModel.descrition.getValue()
                        viewModelDescritionGetValue = viewModelDescrition.getValue();
                    }


                    // inputDescription's text follows descrition, while its enclosing
                    // gDescription's visibility is set separately at 680 from showDescrition.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDescription, viewModelDescritionGetValue);
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showDescrition
                        viewModelShowDescrition = ViewModel.getShowDescrition();
                    }
                    updateLiveDataRegistration(3, viewModelShowDescrition);


                    if (viewModelShowDescrition != null) {
                        // read ViewModel.showDescrition.getValue()
                        viewModelShowDescritionGetValue = viewModelShowDescrition.getValue();
                    }


                    com.renrador.luoyiwangluo.tools.DataBinding.showView(this.gDescription, viewModelShowDescritionGetValue);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.topHeight
                        viewModelTopHeight = ViewModel.getTopHeight();
                    }
                    updateLiveDataRegistration(6, viewModelTopHeight);


                    if (viewModelTopHeight != null) {
                        // read ViewModel.topHeight.getValue()
                        viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeight.getValue());
                    }


                    // topHeight is unboxed like textTint, so a missing value passes 0 to
                    // setViewHeight for the top view.
                    com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.name
                        viewModelName = ViewModel.getName();
                    }
                    updateLiveDataRegistration(10, viewModelName);


                    if (viewModelName != null) {
                        // read ViewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }


                    // Each of these last three blocks uses the same register, read and set pattern
                    // for one text view.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvName, viewModelNameGetValue);
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.authorNmae
                        viewModelAuthorNmae = ViewModel.getAuthorNmae();
                    }
                    updateLiveDataRegistration(8, viewModelAuthorNmae);


                    if (viewModelAuthorNmae != null) {
                        // read ViewModel.authorNmae.getValue()
                        viewModelAuthorNmaeGetValue = viewModelAuthorNmae.getValue();
                    }


                    // authorNmae, id 8, feeds the authorName text view.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, viewModelAuthorNmaeGetValue);
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.labName
                        viewModelLabName = ViewModel.getLabName();
                    }
                    updateLiveDataRegistration(4, viewModelLabName);


                    if (viewModelLabName != null) {
                        // read ViewModel.labName.getValue()
                        viewModelLabNameGetValue = viewModelLabName.getValue();
                    }


                    // labName, id 4, feeds the labName text view.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labName, viewModelLabNameGetValue);
            }
        }
        // Runs under the same mask as 533, so the listener, or null, is assigned whenever it was
        // just recomputed. All five views share one listener instance, so onEvent receives the
        // clicked view and must tell them apart itself.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.addToShelf.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.back.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.btnDownload.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.btnRead.setOnClickListener(eventAndroidViewViewOnClickListener);
            this.more.setOnClickListener(eventAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on every event-driven pass, while the listener object itself stays the same.
         */
        private CoursewareCoverActivity.CoverEvent value;
        /**
         * Returns null for a null event so a caller would set no listener. In executeBindings it
         * is called only with a non-null event.
         */
        public OnClickListenerImpl setValue(CoursewareCoverActivity.CoverEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the current event's onEvent.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEvent(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showSuggest
        flag 1 (0x2L): viewModel.showLabs
        flag 2 (0x4L): viewModel.textTint
        flag 3 (0x8L): viewModel.showDescrition
        flag 4 (0x10L): viewModel.labName
        flag 5 (0x20L): viewModel.descrition
        flag 6 (0x40L): viewModel.topHeight
        flag 7 (0x80L): viewModel.popuse
        flag 8 (0x100L): viewModel.authorNmae
        flag 9 (0x200L): viewModel.textDownload
        flag 10 (0x400L): viewModel.name
        flag 11 (0x800L): viewModel.addState
        flag 12 (0x1000L): event
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
