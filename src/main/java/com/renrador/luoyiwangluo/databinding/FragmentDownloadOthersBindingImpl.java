/*
 * Keeps the fragment_download_others views in step with a DownloadOthersViewModel and a
 * DownloadEvent by tracking changed inputs in a bit mask. The two setters set a bit, and so does
 * any change in the view model's five LiveData values, then each asks for a rebind.
 * executeBindings takes and clears the mask under the object lock. It re-reads and re-registers
 * only the LiveData whose bits are set, then applies visibility, text and click listeners for
 * those bits alone. One reused OnClickListenerImpl sends clicks from four views to the event's
 * onEvent.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class FragmentDownloadOthersBindingImpl extends FragmentDownloadOthersBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. The array maps the two views that have an id but no bound
    // expression to their slots: sr_refresh goes to 7 and rc_list to 8, after the tagged views in
    // slots 0 to 6.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.sr_refresh, 7);
    sViewsWithIds.put(R.id.rc_list, 8);
  }
  // listeners
  private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;

  public FragmentDownloadOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 9-slot array, using tags for slots 0 to 6 and
    // the sViewsWithIds entries for slots 7 and 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentDownloadOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 5 matches the LiveData slots 0 to 4 used with updateLiveDataRegistration.
    // Slot 0 is the root ConstraintLayout, handed over as frameLayout10.
    super(bindingComponent, root, 5
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        );
    // Clears the tags that mapBindings used to find these views, leaving the tags free once the
    // views are bound.
    this.bottomView.setTag(null);
    this.btnAll.setTag(null);
    this.btnAllChosen.setTag(null);
    this.btnEdit.setTag(null);
    this.countSize.setTag(null);
    this.delete.setTag(null);
    this.frameLayout10.setTag(null);
    // Stores this binding on the root, so a later bind on the same root can find it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is flag 7, and every mask tested in executeBindings contains it (0xa1, 0xa2, 0xa4,
        // 0xa8, 0xb0, 0xbf, 0xc0). This one bit therefore forces every branch to run.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts as all ones and is reset to zero only by executeBindings, so this
        // reports pending work until the first pass has run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 and 4 are the same ids that setViewModel and setEvent send to notifyPropertyChanged. For
    // any other id this returns false, telling the caller the variable is not part of this layout.
    if (5 == variableId) {
      setViewModel((com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersViewModel) variable);
    }
    else if (4 == variableId) {
      setEvent((com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersFragment.DownloadEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersViewModel ViewModel) {
    // Bit 0x20 is in all five LiveData masks (0xa1 to 0xb0) but not in 0xc0. A new view model
    // therefore re-reads and re-registers every LiveData and leaves the click listeners as they
    // are.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersFragment.DownloadEvent Event) {
    this.mEvent = Event;
    synchronized(this) {
      // Bit 0x40 matches only 0xc0, and 0xbf leaves it out. A new event rebuilds and reassigns the
      // listeners without touching any LiveData.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 showBtnEdit, 1 countSize, 2
    // showEdit, 3 btnEdit, 4 deleteText. A true result asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowBtnEdit((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
      case 1 :
        return onChangeViewModelCountSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelShowEdit((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible>) object, fieldId);
      case 3 :
        return onChangeViewModelBtnEdit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelDeleteText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowBtnEdit(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowBtnEdit, int fieldId) {
    // Only fieldId 0 marks showBtnEdit dirty. Any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x2. executeBindings tests it with 0xa2 to re-read countSize and reset the countSize
   * text.
   */
  private boolean onChangeViewModelCountSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountSize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x4. It is tested with 0xa4, which drives bottomView visibility.
   */
  private boolean onChangeViewModelShowEdit(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowEdit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x8. It is tested with 0xa8, which drives the btnEdit text.
   */
  private boolean onChangeViewModelBtnEdit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnEdit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x10. It is tested with 0xb0, which drives the delete text.
   */
  private boolean onChangeViewModelDeleteText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeleteText, int fieldId) {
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
    // The mask is copied and cleared inside one synchronized block. A change that lands during the
    // pass sets new bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowBtnEdit = null;
    com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowBtnEditGetValue = null;
    java.lang.String viewModelCountSizeGetValue = null;
    androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowEdit = null;
    // mViewModel and mEvent are read once into locals, so the whole pass works from one view model
    // and one event.
    com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersViewModel viewModel = mViewModel;
    com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowEditGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountSize = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnEdit = null;
    java.lang.String viewModelBtnEditGetValue = null;
    java.lang.String viewModelDeleteTextGetValue = null;
    com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersFragment.DownloadEvent event = mEvent;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeleteText = null;
    OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;

    // 0xbf is every bit except 0x40, so a change to the event alone skips all the view-model
    // reads.
    if ((dirtyFlags & 0xbfL) != 0) {


        // 0xa1 covers showBtnEdit changing, a new view model, or a full refresh. For example, a
        // countSize-only change gives 0x2 & 0xa1 = 0, so this block is skipped.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                  // read ViewModel.showBtnEdit
                  viewModelShowBtnEdit = viewModel.getShowBtnEdit();
                }
                // This runs even when the LiveData is null, as with a null view model, so slot 0
                // stops watching whatever it held before.
                updateLiveDataRegistration(0, viewModelShowBtnEdit);


                // A null LiveData leaves the value null, and that null is what reaches showView
                // below.
                if (viewModelShowBtnEdit != null) {
                  // read ViewModel.showBtnEdit.getValue()
                  viewModelShowBtnEditGetValue = viewModelShowBtnEdit.getValue();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModel != null) {
                  // read ViewModel.countSize
                  viewModelCountSize = viewModel.getCountSize();
                }
                updateLiveDataRegistration(1, viewModelCountSize);


                if (viewModelCountSize != null) {
                  // read ViewModel.countSize.getValue()
                  viewModelCountSizeGetValue = viewModelCountSize.getValue();
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModel != null) {
                  // read ViewModel.showEdit
                  viewModelShowEdit = viewModel.getShowEdit();
                }
                updateLiveDataRegistration(2, viewModelShowEdit);


                if (viewModelShowEdit != null) {
                  // read ViewModel.showEdit.getValue()
                  viewModelShowEditGetValue = viewModelShowEdit.getValue();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModel != null) {
                  // read ViewModel.btnEdit
                  viewModelBtnEdit = viewModel.getBtnEdit();
                }
                updateLiveDataRegistration(3, viewModelBtnEdit);


                if (viewModelBtnEdit != null) {
                  // read ViewModel.btnEdit.getValue()
                  viewModelBtnEditGetValue = viewModelBtnEdit.getValue();
                }
        }
        if ((dirtyFlags & 0xb0L) != 0) {

                if (viewModel != null) {
                  // read ViewModel.deleteText
                  viewModelDeleteText = viewModel.getDeleteText();
                }
                updateLiveDataRegistration(4, viewModelDeleteText);


                if (viewModelDeleteText != null) {
                  // read ViewModel.deleteText.getValue()
                  viewModelDeleteTextGetValue = viewModelDeleteText.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc0L) != 0) {

        // The listener object is created once and reused, with only its target replaced. If event
        // is null the local stays null, so the assignments below clear the four click listeners.
        if (event != null) {
            // read event::onEvent
            eventOnEventAndroidViewViewOnClickListener = (((mEventOnEventAndroidViewViewOnClickListener == null) ? (mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnEventAndroidViewViewOnClickListener).setValue(event));
        }
    }
    // batch finished
    if ((dirtyFlags & 0xa4L) != 0) {

        // The bottom bar's visibility follows showEdit.
        com.renrador.luoyiwangluo.tools.DataBinding.showView(this.bottomView, viewModelShowEditGetValue);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        // The same listener goes on all four views, so onEvent receives the clicked view.
        // countSize and frameLayout10 get no click listener.
        this.btnAll.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        this.btnAllChosen.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        this.btnEdit.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        this.delete.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

        // btnEdit and countSize both follow showBtnEdit and are shown or hidden together.
        com.renrador.luoyiwangluo.tools.DataBinding.showView(this.btnEdit, viewModelShowBtnEditGetValue);
        com.renrador.luoyiwangluo.tools.DataBinding.showView(this.countSize, viewModelShowBtnEditGetValue);
    }
    if ((dirtyFlags & 0xa8L) != 0) {

        // Each text update runs only when its own bit, a new view model or a full refresh is set.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEdit, viewModelBtnEditGetValue);
    }
    if ((dirtyFlags & 0xa2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countSize, viewModelCountSizeGetValue);
    }
    if ((dirtyFlags & 0xb0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delete, viewModelDeleteTextGetValue);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The event that clicks are sent to. It is replaced through setValue on each rebind with a
     * non-null event.
     */
    private com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersFragment.DownloadEvent value;
    public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersFragment.DownloadEvent value) {
      this.value = value;
      // Returning null for a null event lets the caller pass the result straight to
      // setOnClickListener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Sends the clicked view itself, so one handler serves btnAll, btnAllChosen, btnEdit and
      // delete.
      this.value.onEvent(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.showBtnEdit
      flag 1 (0x2L): viewModel.countSize
      flag 2 (0x4L): viewModel.showEdit
      flag 3 (0x8L): viewModel.btnEdit
      flag 4 (0x10L): viewModel.deleteText
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): event
      flag 7 (0x80L): null
    flag mapping end*/
  //end
}
