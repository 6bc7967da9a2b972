/*
 * Wires the course list layout to its view model and event handler by recording what changed in a
 * bit set and updating only the affected views when a rebind runs. Setters and LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits under the object lock, re-registers observers on the view model's five LiveData fields,
 * reads their values and pushes them into the tabs, top spacer, search field and clear icon. One
 * shared click listener forwards clicks on back, clear and search to the event handler.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityCouseListBindingImpl extends ActivityCouseListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no bound expression are found by id and placed in these array
    // slots, after slots 0 to 6 that hold the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_view, 7);
    sViewsWithIds.put(R.id.img_search, 8);
    sViewsWithIds.put(R.id.container, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mEventListener;

  public ActivityCouseListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots hold the root, the six tagged views and the three id-only views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityCouseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five is the number of observed LiveData slots, matching cases 0 to 4 of onFieldChange;
    // actionView, imgSearch and container come from the id slots 7 to 9, the rest from tagged
    // slots.
    super(bindingComponent, root, 5
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.view.View) bindings[1]
        );
    // Clearing the binding tags frees each view's tag once it has been mapped.
    this.back.setTag(null);
    this.imgClear.setTag(null);
    this.inputSearch.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.search.setTag(null);
    this.tabs.setTag(null);
    this.top.setTag(null);
    // Stores this binding on the root view so a later bind call on that view can find it again.
    setRootTag(root);
    // Forces the first executeBindings to fill every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 appears in every mask tested in executeBindings, so it runs all blocks without
        // setting any per-field bit.
        mDirtyFlags = 0x80L;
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
    // Returns false for ids this layout does not declare, so the caller can tell the variable was
    // not applied.
    boolean variableSet = true;
    // 4: event, 5: viewModel
    if (4 == variableId) {
      setEvent((com.renrador.luoyiwangluo.activities.coursesList.CoursewareListActivity.CoursewareListEvent) variable);
    }
    else if (5 == variableId) {
      setViewModel((com.renrador.luoyiwangluo.activities.coursesList.CourseListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.coursesList.CoursewareListActivity.CoursewareListEvent Event) {
    this.mEvent = Event;
    synchronized(this) {
      // Bit 0x20 only reaches the 0xa0 blocks, so a new handler rewires the click listeners
      // without re-reading any view-model field.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.coursesList.CourseListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 is in every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so swapping the view
      // model re-reads and re-registers all five LiveData fields but leaves the listeners alone.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 showTabs,
    // 1 topHeight, 2 searchType, 3 searchKey, 4 showClear; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowTabs((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
      case 1 :
        return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelSearchType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelShowClear((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowTabs(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowTabs, int fieldId) {
    // Only fieldId 0 marks the bit and returns true, which lets the base class schedule a rebind;
    // other ids are ignored.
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
          // Bit 0x2 reaches only the 0xc2 blocks that read topHeight and resize top.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x4 reaches only the 0xc4 blocks that read searchType and set the search hint.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKey, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x8 reaches only the 0xc8 blocks that read searchKey and set the search text.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowClear(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowClear, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x10 reaches only the 0xd0 blocks that read showClear and show or hide the clear
          // icon.
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change arriving while views are being
    // updated sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSearchTypeGetValue = null;
    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowClear = null;
    java.lang.String viewModelSearchKeyGetValue = null;
    com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowTabsGetValue = null;
    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowTabs = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchType = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKey = null;
    com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowClearGetValue = null;
    java.lang.Integer viewModelTopHeightGetValue = null;
    int viewModelTopHeightUnboxed = 0;
    com.renrador.luoyiwangluo.activities.coursesList.CourseListViewModel viewModel = mViewModel;
    com.renrador.luoyiwangluo.activities.coursesList.CoursewareListActivity.CoursewareListEvent event = mEvent;
    android.view.View.OnClickListener eventOnClickEventAndroidViewViewOnClickListener = null;

    // Each block runs when its own field bit, the view-model bit 0x40 or the full-refresh bit 0x80
    // is set; for example a showTabs change sets 0x1, 0x1 & 0xc1 is non-zero, and only this read
    // and the tabs update below run.
    if ((dirtyFlags & 0xc1L) != 0) {

        if (viewModel != null) {
          // read viewModel.showTabs
          viewModelShowTabs = viewModel.getShowTabs();
        }
        // Moves the slot 0 observer to the current LiveData, replacing the previous one; with a
        // null view model it passes null, dropping the old observer, and the value stays null.
        updateLiveDataRegistration(0, viewModelShowTabs);


        if (viewModelShowTabs != null) {
          // read viewModel.showTabs.getValue()
          viewModelShowTabsGetValue = viewModelShowTabs.getValue();
        }
    }
    if ((dirtyFlags & 0xc2L) != 0) {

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
        viewModelTopHeightUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        if (viewModel != null) {
          // read viewModel.searchType
          viewModelSearchType = viewModel.getSearchType();
        }
        updateLiveDataRegistration(2, viewModelSearchType);


        if (viewModelSearchType != null) {
          // read viewModel.searchType.getValue()
          viewModelSearchTypeGetValue = viewModelSearchType.getValue();
        }
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        if (viewModel != null) {
          // read viewModel.searchKey
          viewModelSearchKey = viewModel.getSearchKey();
        }
        updateLiveDataRegistration(3, viewModelSearchKey);


        if (viewModelSearchKey != null) {
          // read viewModel.searchKey.getValue()
          viewModelSearchKeyGetValue = viewModelSearchKey.getValue();
        }
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        if (viewModel != null) {
          // read viewModel.showClear
          viewModelShowClear = viewModel.getShowClear();
        }
        updateLiveDataRegistration(4, viewModelShowClear);


        if (viewModelShowClear != null) {
          // read viewModel.showClear.getValue()
          viewModelShowClearGetValue = viewModelShowClear.getValue();
        }
    }
    if ((dirtyFlags & 0xa0L) != 0) {

        if (event != null) {
          // read event::onEvent
          eventOnClickEventAndroidViewViewOnClickListener = (((mEventListener == null) ? (mEventListener = new OnClickListenerImpl()) : mEventListener).setValue(event));
        }
    }
    // Views are updated only after all reads, under the same masks as the reads, so each view gets
    // the value read in this pass.
    if ((dirtyFlags & 0xd0L) != 0) {

      com.renrador.luoyiwangluo.tools.DataBinding.showView(this.imgClear, viewModelShowClearGetValue);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

      this.back.setOnClickListener(eventOnClickEventAndroidViewViewOnClickListener);
      this.imgClear.setOnClickListener(eventOnClickEventAndroidViewViewOnClickListener);
      this.search.setOnClickListener(eventOnClickEventAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      // The binding adapter compares with the current text and skips the update when it is
      // unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSearch, viewModelSearchKeyGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      this.inputSearch.setHint(viewModelSearchTypeGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      com.renrador.luoyiwangluo.tools.DataBinding.showView(this.tabs, viewModelShowTabsGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightUnboxed);
    }
  }
  /**
   * Holds the current event handler so one instance can serve as the click listener for several
   * views.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.renrador.luoyiwangluo.activities.coursesList.CoursewareListActivity.CoursewareListEvent value;
    public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.coursesList.CoursewareListActivity.CoursewareListEvent value) {
      this.value = value;
      // Returns null for a null handler, so callers get no listener at all rather than one that
      // would fail on click.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Every wired view ends up here, so the handler has to tell back, clear and search apart by
      // the view it receives.
      this.value.onEvent(view);
    }
  }
  // one bit per observed field and variable; all set until the first binding
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
