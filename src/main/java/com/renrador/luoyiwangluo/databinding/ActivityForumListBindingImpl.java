/*
 * Keeps a forum list screen's views in step with a view model's LiveData values and a click
 * handler object. The public constructor scans the inflated layout into a 29-slot array, passes 25
 * views to the superclass and keeps four here. Setting the event or the view model, or a change in
 * any observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object's lock and refreshes only the views they cover.
 * Twelve clickable views share one forwarding listener, and visibility, text and height go through
 * static helpers.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

/**
 * Concrete binding for the forum list layout: the superclass holds the view fields and the
 * mEvent/mViewModel variables, and this class fills and refreshes them.
 */
public class ActivityForumListBindingImpl extends ActivityForumListBinding  {

    /**
     * Stays null because no included sub-layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the array that
     * mapBindings fills. Ids from three different R classes share this one map; only the slot
     * number is used afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 28 go to these id-located views, so the tag-located bound views occupy slots
        // 0 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_view, 19);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.img_search, 20);
        sViewsWithIds.put(R.id.drawer_layout, 21);
        sViewsWithIds.put(cn.hzw.doodle.R.id.container, 22);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_type, 23);
        sViewsWithIds.put(R.id.require_score, 24);
        sViewsWithIds.put(R.id.divider, 25);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_labs, 26);
        sViewsWithIds.put(R.id.labs, 27);
        sViewsWithIds.put(R.id.vp_img, 28);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Bound views with no field in the superclass: mboundView3 shows the title and mboundView6
     * shows the search text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Container whose visibility follows showImages.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * Root of the layout, slot 0 of the mapped array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private ActivityForumListBindingImpl.OnClickListenerImpl mEventClickListener;

    /**
     * mapBindings walks the root once and returns an array of 29 entries, one per slot 0 to 28,
     * which the private constructor then casts.
     */
    public ActivityForumListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's parameter order. Slots 0, 3,
     * 6 and 13 are not passed up and are stored in this class instead, so all 29 slots are used.
     */
    private ActivityForumListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData slots, matching localFieldId 0 to 10 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[22]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.renrador.selfview.LabsView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.renrador.selfview.LabsView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.renrador.selfview.fixedPager.FixedPager) bindings[28]
            );
        // Clears the tags that mapBindings used to find these bound views, so the views' tag slot
        // no longer holds layout markers.
        this.back.setTag(null);
        this.cancel.setTag(null);
        this.download.setTag(null);
        this.ensure.setTag(null);
        this.imageVoirOrient.setTag(null);
        this.imgClear.setTag(null);
        this.manager.setTag(null);
        this.markDown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.score.setTag(null);
        this.search.setTag(null);
        this.select.setTag(null);
        this.selected.setTag(null);
        this.send.setTag(null);
        this.top.setTag(null);
        this.txvScore.setTag(null);
        // Stores this binding on the root view so the library's lookup from a view back to its
        // binding can find it.
        setRootTag(root);
        // Ensures the first executeBindings pass fills every view, not only those whose data has
        // changed.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag. That loses no work, because bit 13 (0x2000) is part of
     * every mask tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, with 0x2000 alone, 0x2000 & 0x2800 and 0x2000 & 0x3001 are both
                // non-zero. The listener block and all eleven LiveData blocks therefore run.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views. This layout has no child
            // bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for layout variables. Id 4 is the event and id 5 is the view model; a wrong
     * object type fails at the cast with ClassCastException. Unknown ids return false so the
     * caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.forum.ForumListActivity.ListAction) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.forum.ForumListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.forum.ForumListActivity.ListAction Event) {
        // Only flag 11 (0x800) is set, and that flag falls inside 0x2800 but not 0x37ff. The next
        // pass therefore only rebinds click listeners and reads no LiveData.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells property observers of the bindable event (id 4) that it was replaced, separately
        // from the view refresh that follows.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.forum.ForumListViewModel ViewModel) {
        // Flag 12 (0x1000) is in every 0x30xx mask, so replacing the view model re-reads and
        // re-registers all eleven LiveData objects. It is not in 0x2800, so the click listeners
        // stay as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given earlier to updateLiveDataRegistration, and each slot n
        // maps to dirty bit 1 << n. A true return asks the base class to schedule executeBindings;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowManager((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 1 :
                return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 2 :
                return onChangeViewModelShowScore((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 7 :
                return onChangeViewModelScoreText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowSelected((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 9 :
                return onChangeViewModelShowClear((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
            case 10 :
                return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, which sets bit 0x1; that bit feeds the 0x3001 block
     * and so the visibility of manager.
     */
    private boolean onChangeViewModelShowManager(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x3002 block, which sets the visibility of imageVoirOrient.
     */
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
     * Bit 0x4 feeds the 0x3004 block, where one value drives the visibility of both markDown and
     * score.
     */
    private boolean onChangeViewModelShowScore(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x3008 block, which writes the search text into mboundView6.
     */
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x3010 block, which writes the title into mboundView3.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the 0x3020 block, which sets the height of top.
     */
    private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the 0x3040 block, which sets the visibility of download.
     */
    private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the 0x3080 block, which writes the score text into txvScore.
     */
    private boolean onChangeViewModelScoreText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the 0x3100 block, which sets the visibility of selected.
     */
    private boolean onChangeViewModelShowSelected(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the 0x3200 block, which sets the visibility of imgClear.
     */
    private boolean onChangeViewModelShowClear(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowClear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds the 0x3400 block, which sets the visibility of mboundView13.
     */
    private boolean onChangeViewModelShowImages(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so the whole pass works with one consistent
        // event and view model.
        com.renrador.luoyiwangluo.activities.forum.ForumListActivity.ListAction event = mEvent;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowManager = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowManagerGetValue = null;
        com.renrador.luoyiwangluo.activities.forum.ForumListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowScore = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSelected = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientGetValue = null;
        java.lang.Integer viewModelTopHeightGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowClear = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
        java.lang.String viewModelScoreTextGetValue = null;
        java.lang.String viewModelSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowScoreGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSelectedGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowClearGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScoreText = null;
        ActivityForumListBindingImpl.OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        int viewModelTopHeightGetValueSafeUnbox = 0;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesGetValue = null;

        // 0x2800 is flag 11 (event replaced) or flag 13 (invalidateAll).
        if ((dirtyFlags & 0x2800L) != 0) {
                // When the event is null the listener stays null, so the later setOnClickListener
                // calls remove click handling from all twelve views.
                if (event != null) {
                    // read event::onEvent
                    eventOnEventAndroidViewViewOnClickListener = (((mEventClickListener == null) ? (mEventClickListener = new OnClickListenerImpl()) : mEventClickListener).setValue(event));
                }
        }
        // 0x37ff covers bits 0 to 10, the view model flag and invalidateAll. A pass caused only by
        // setEvent skips every LiveData read.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // 0x3001 is true for a showManager change (0x1), a new view model (0x1000) or
            // invalidateAll (0x2000); every following block uses the same pattern with its own
            // bit.
            if ((dirtyFlags & 0x3001L) != 0) {
                    // read viewModel.showManager
                    viewModelShowManager = null;
                // With no view model the LiveData reference stays null, the registration below
                // drops any earlier observer, and the value passed on stays null.
                if (viewModel != null) {
                    // read viewModel.showManager
                    viewModelShowManager = viewModel.getShowManager();
                }
                // Moves slot 0's observer onto the current LiveData, replacing any earlier one. A
                // later change in that LiveData comes back through onFieldChange as slot 0.
                updateLiveDataRegistration(0, viewModelShowManager);


                // A LiveData that has never been set yields a null value, and showView is called
                // with null.
                if (viewModelShowManager != null) {
                    // read viewModel.showManager.getValue()
                    viewModelShowManagerGetValue = viewModelShowManager.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    // read viewModel.showOrient
                    viewModelShowOrient = null;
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
            if ((dirtyFlags & 0x3004L) != 0) {
                    // read viewModel.showScore
                    viewModelShowScore = null;
                if (viewModel != null) {
                    // read viewModel.showScore
                    viewModelShowScore = viewModel.getShowScore();
                }
                updateLiveDataRegistration(2, viewModelShowScore);


                if (viewModelShowScore != null) {
                    // read viewModel.showScore.getValue()
                    viewModelShowScoreGetValue = viewModelShowScore.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    // read viewModel.searchText
                    viewModelSearchText = null;
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                updateLiveDataRegistration(3, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // read viewModel.title
                    viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(4, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // The topHeight block reads an Integer, and the setViewHeight call near the end needs
            // a primitive int.
            if ((dirtyFlags & 0x3020L) != 0) {
                    // read viewModel.topHeight
                    viewModelTopHeight = null;
                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                updateLiveDataRegistration(5, viewModelTopHeight);


                // A null view model, LiveData or value leaves viewModelTopHeightGetValue null;
                // safeUnbox below turns that into 0, so top is given height 0.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue = viewModelTopHeight.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    // read viewModel.showSave
                    viewModelShowSave = null;
                if (viewModel != null) {
                    // read viewModel.showSave
                    viewModelShowSave = viewModel.getShowSave();
                }
                updateLiveDataRegistration(6, viewModelShowSave);


                if (viewModelShowSave != null) {
                    // read viewModel.showSave.getValue()
                    viewModelShowSaveGetValue = viewModelShowSave.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    // read viewModel.scoreText
                    viewModelScoreText = null;
                if (viewModel != null) {
                    // read viewModel.scoreText
                    viewModelScoreText = viewModel.getScoreText();
                }
                updateLiveDataRegistration(7, viewModelScoreText);


                if (viewModelScoreText != null) {
                    // read viewModel.scoreText.getValue()
                    viewModelScoreTextGetValue = viewModelScoreText.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    // read viewModel.showSelected
                    viewModelShowSelected = null;
                if (viewModel != null) {
                    // read viewModel.showSelected
                    viewModelShowSelected = viewModel.getShowSelected();
                }
                updateLiveDataRegistration(8, viewModelShowSelected);


                if (viewModelShowSelected != null) {
                    // read viewModel.showSelected.getValue()
                    viewModelShowSelectedGetValue = viewModelShowSelected.getValue();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    // read viewModel.showClear
                    viewModelShowClear = null;
                if (viewModel != null) {
                    // read viewModel.showClear
                    viewModelShowClear = viewModel.getShowClear();
                }
                updateLiveDataRegistration(9, viewModelShowClear);


                if (viewModelShowClear != null) {
                    // read viewModel.showClear.getValue()
                    viewModelShowClearGetValue = viewModelShowClear.getValue();
                }
            }
            // showImages drives a whole container, so hiding it hides every child of mboundView13
            // at once.
            if ((dirtyFlags & 0x3400L) != 0) {
                    // read viewModel.showImages
                    viewModelShowImages = null;
                if (viewModel != null) {
                    // read viewModel.showImages
                    viewModelShowImages = viewModel.getShowImages();
                }
                updateLiveDataRegistration(10, viewModelShowImages);


                if (viewModelShowImages != null) {
                    // read viewModel.showImages.getValue()
                    viewModelShowImagesGetValue = viewModelShowImages.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2800L) != 0) {

            // Every listed view gets the same listener instance, or null, so onEvent must tell the
            // views apart by the View it is passed.
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.cancel.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.download.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.ensure.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imageVoirOrient.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.imgClear.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.manager.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.markDown.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.score.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.search.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.select.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.send.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // Each view block below runs on the same mask as the block that read its value, so a view
        // is only touched when its source or the view model changed, or on invalidateAll.
        if ((dirtyFlags & 0x3040L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.download, viewModelShowSaveGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imgClear, viewModelShowClearGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.manager, viewModelShowManagerGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // One showScore value controls two views, so they always share the same visibility.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.markDown, viewModelShowScoreGetValue);
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.score, viewModelShowScoreGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView13, viewModelShowImagesGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The library's setText adapter returns without calling setText when the new text
            // equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.selected, viewModelShowSelectedGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Receives the unboxed value, which is 0 whenever topHeight had no value.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // A null score text goes through the same setText adapter as the other text bindings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvScore, viewModelScoreTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The latest event set from executeBindings. The same listener object is reused across
         * passes and only this reference changes.
         */
        private com.renrador.luoyiwangluo.activities.forum.ForumListActivity.ListAction value;
        /**
         * Returns null for a null value, so a caller that passes null gets no listener to attach.
         * Otherwise it returns this, letting the cached instance be reassigned and used in one
         * expression.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.forum.ForumListActivity.ListAction value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so one onEvent method can serve all twelve
            // clickable views.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showManager
        flag 1 (0x2L): viewModel.showOrient
        flag 2 (0x4L): viewModel.showScore
        flag 3 (0x8L): viewModel.searchText
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.topHeight
        flag 6 (0x40L): viewModel.showSave
        flag 7 (0x80L): viewModel.scoreText
        flag 8 (0x100L): viewModel.showSelected
        flag 9 (0x200L): viewModel.showClear
        flag 10 (0x400L): viewModel.showImages
        flag 11 (0x800L): event
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
