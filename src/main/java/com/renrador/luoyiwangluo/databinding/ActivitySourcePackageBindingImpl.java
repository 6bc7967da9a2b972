/*
 * Implements the source package screen binding by copying values from a SourcePackageViewModel's
 * seven LiveData fields and a PackageEvent onto the views. It also observes those LiveData so
 * later changes refresh only the affected views. Each input owns one bit of mDirtyFlags: setters
 * and onFieldChange set bits, and executeBindings takes and clears them under the lock, then
 * re-reads just the sources whose masks match. One shared OnClickListenerImpl forwards clicks from
 * five views to the event's onEvent. The constructor clears view tags and calls invalidateAll, so
 * the first pass applies every value.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivitySourcePackageBindingImpl extends ActivitySourcePackageBinding {

  /**
   * No included layouts, so mapBindings resolves only views inside this layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression, mapped to their slot in the bindings array.
   * Slots 0 to 8 hold the tagged views that do carry expressions, giving 15 slots in all.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_view, 9);
    sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.img_search, 10);
    sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.list_type, 11);
    sViewsWithIds.put(R.id.tab, 12);
    sViewsWithIds.put(R.id.pager, 13);
    sViewsWithIds.put(R.id.vp_img, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Container whose visibility follows viewModel.showImages; it stays private because the base
   * class declares no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
  // variables
  private OnClickListenerImpl mEventOnClickListener;

  /**
   * 15 is the slot count mapBindings fills; indexes 0 to 14 are all read by the private
   * constructor.
   */
  public ActivitySourcePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  /**
   * 7 is the number of LiveData observer slots, matching cases 0 to 6 of onFieldChange and the
   * indexes given to updateLiveDataRegistration. The casts pick views by bindings slot to fit the
   * base constructor's parameter order, for example slot 2 is back and slot 1 is top.
   */
  private ActivitySourcePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7
        , (android.view.View) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.viewpager.widget.ViewPager) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[12]
        , (android.view.View) bindings[1]
        , (com.renrador.selfview.fixedPager.FixedPager) bindings[14]
        );
    // mapBindings found these views through their tags; clearing them leaves the tags null for
    // other code.
    this.back.setTag(null);
    this.btnDownload.setTag(null);
    this.imageVoirOrient.setTag(null);
    this.imgClear.setTag(null);
    this.inputSearch.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.search.setTag(null);
    this.top.setTag(null);
    // setRootTag links the root view to this binding so the library can find it from the view;
    // invalidateAll then forces a full first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 9 (0x200), which every mask in executeBindings includes, so every source
        // is re-read. It replaces rather than ORs, but the dropped bits are covered by that full
        // pass anyway.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is set, that is, from a setter, a LiveData change or invalidateAll
    // until executeBindings clears the bits.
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
      setEvent((com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageActivity.PackageEvent) variable);
    }
    else if (5 == variableId) {
      setViewModel((com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the event, marks flag 7 (0x80) and notifies id 4. The next pass swaps the click
   * listeners but re-reads no LiveData, because 0x80 lies outside mask 0x37f.
   */
  public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageActivity.PackageEvent Event) {
    this.mEvent = Event;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  /**
   * Marks flag 8 (0x100), which every LiveData mask includes. The next pass therefore re-reads all
   * seven fields and moves each observer to the new model's LiveData. Example: replacing the model
   * gives 0x100 & 0x301, which is nonzero, so topHeight is re-read and slot 0 re-registered; click
   * listeners stay, since 0x100 & 0x280 is 0.
   */
  public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelSearchType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelShowOrient((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
      case 3 :
        return onChangeViewModelShowSave((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
      case 4 :
        return onChangeViewModelSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelShowClear((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
      case 6 :
        return onChangeViewModelShowImages((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the whole LiveData value changed; any other id is ignored. Flag 0 (0x1) falls
   * only in masks 0x37f and 0x301, so only the top view's height is re-applied.
   */
  private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowOrient(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowOrient, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowSave(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSave, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Flag 4 (0x10) refreshes only the inputSearch text; its hint is fed by searchType through flag
   * 1 and stays untouched.
   */
  private boolean onChangeViewModelSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKey, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowClear(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowClear, int fieldId) {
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
    // Snapshots and clears the dirty bits under the lock, so a change arriving during this pass
    // sets fresh bits and is applied by the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mEvent and mViewModel are read once, so the whole pass uses one consistent pair even if a
    // setter runs meanwhile.
    com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageActivity.PackageEvent event = mEvent;
    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowClear = null;
    java.lang.String viewModelSearchKey = null;
    com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowImages = null;
    com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowClearGetValue = null;
    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSave = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
    int viewModelTopHeightGetValue = 0;
    com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowImagesGetValue = null;
    com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSaveGetValue = null;
    java.lang.String viewModelSearchType = null;
    java.lang.Integer viewModelTopHeightGetValue1 = null;
    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowOrient = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchType1 = null;
    com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowOrientGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKey1 = null;
    OnClickListenerImpl eventOnClickListener = null;

    // Rebuilds the listener only when the event changed or a full invalidate is pending; the
    // single mEventOnClickListener is reused and given the new event. With a null event the local
    // stays null, so the listeners set later are cleared.
    if ((dirtyFlags & 0x280L) != 0) {

        if (event != null) {
            // read event::onEvent
            eventOnClickListener = (((mEventOnClickListener == null) ? (mEventOnClickListener = new OnClickListenerImpl()) : mEventOnClickListener).setValue(event));
        }
    }
    // Skipped when flag 7 is the only bit set, since no LiveData depends on the event.
    if ((dirtyFlags & 0x37fL) != 0) {


        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topHeight
                    viewModelTopHeight = viewModel.getTopHeight();
                }
                // Registering even when the LiveData is null drops the observer on the old one, so
                // a removed view model stops driving this view.
                updateLiveDataRegistration(0, viewModelTopHeight);


                // A missing model or unset value leaves the Integer null, which safeUnbox turns
                // into 0, so the top view then gets height 0.
                if (viewModelTopHeight != null) {
                    // read viewModel.topHeight.getValue()
                    viewModelTopHeightGetValue1 = viewModelTopHeight.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
                viewModelTopHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue1);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchType
                    viewModelSearchType1 = viewModel.getSearchType();
                }
                updateLiveDataRegistration(1, viewModelSearchType1);


                if (viewModelSearchType1 != null) {
                    // read viewModel.searchType.getValue()
                    viewModelSearchType = viewModelSearchType1.getValue();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showOrient
                    viewModelShowOrient = viewModel.getShowOrient();
                }
                updateLiveDataRegistration(2, viewModelShowOrient);


                if (viewModelShowOrient != null) {
                    // read viewModel.showOrient.getValue()
                    viewModelShowOrientGetValue = viewModelShowOrient.getValue();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showSave
                    viewModelShowSave = viewModel.getShowSave();
                }
                updateLiveDataRegistration(3, viewModelShowSave);


                if (viewModelShowSave != null) {
                    // read viewModel.showSave.getValue()
                    viewModelShowSaveGetValue = viewModelShowSave.getValue();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchKey
                    viewModelSearchKey1 = viewModel.getSearchKey();
                }
                updateLiveDataRegistration(4, viewModelSearchKey1);


                if (viewModelSearchKey1 != null) {
                    // read viewModel.searchKey.getValue()
                    viewModelSearchKey = viewModelSearchKey1.getValue();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showClear
                    viewModelShowClear = viewModel.getShowClear();
                }
                updateLiveDataRegistration(5, viewModelShowClear);


                if (viewModelShowClear != null) {
                    // read viewModel.showClear.getValue()
                    viewModelShowClearGetValue = viewModelShowClear.getValue();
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

        // A null listener removes click handling from all five views at once.
        this.back.setOnClickListener(eventOnClickListener);
        this.btnDownload.setOnClickListener(eventOnClickListener);
        this.imageVoirOrient.setOnClickListener(eventOnClickListener);
        this.imgClear.setOnClickListener(eventOnClickListener);
        this.search.setOnClickListener(eventOnClickListener);
    }
    if ((dirtyFlags & 0x308L) != 0) {

        // A missing showSave or an unset value passes null to showView unchanged.
        com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnDownload, viewModelShowSaveGetValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {

        com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imageVoirOrient, viewModelShowOrientGetValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {

        com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imgClear, viewModelShowClearGetValue);
    }
    if ((dirtyFlags & 0x310L) != 0) {

        // The library setter skips the update when the text already equals searchKey, so
        // re-applying the same value does not reset the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSearch, viewModelSearchKey);
    }
    if ((dirtyFlags & 0x302L) != 0) {

        // A null searchType clears the hint.
        this.inputSearch.setHint(viewModelSearchType);
    }
    if ((dirtyFlags & 0x340L) != 0) {

        com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView6, viewModelShowImagesGetValue);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        // Applies the unboxed topHeight, which is 0 when the value or the model is missing.
        com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightGetValue);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Event that clicks are forwarded to; replaced on each pass where the event or a full
     * invalidate is pending.
     */
    private com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageActivity.PackageEvent value;
    /**
     * Returns null for a null event, so the caller installs no listener rather than one whose
     * onClick would dereference null.
     */
    public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageActivity.PackageEvent value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view, letting one onEvent handler tell back, btnDownload,
      // imageVoirOrient, imgClear and search apart.
      this.value.onEvent(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.topHeight
        flag 1 (0x2L): viewModel.searchType
        flag 2 (0x4L): viewModel.showOrient
        flag 3 (0x8L): viewModel.showSave
        flag 4 (0x10L): viewModel.searchKey
        flag 5 (0x20L): viewModel.showClear
        flag 6 (0x40L): viewModel.showImages
        flag 7 (0x80L): event
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
  flag mapping end*/
}
