/*
 * Binds the explanation screen's layout to its view model and event handler. Setters and the
 * single observed LiveData set bits in mDirtyFlags and request a rebind; executeBindings takes the
 * bits and uses them to set the top view's height and the click listeners of back and complete.
 * The bits are 0x1 for topHeight, 0x2 for the view model, 0x4 for the event and 0x8 for a full
 * refresh.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.www.bayimeishu.R;

public class ActivityCreateExplainBindingImpl extends ActivityCreateExplainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // inputReason, rcPic and actionView have ids but no bound expressions, so they are found by id
    // at slots 4 to 6; their tags are not cleared below.
    sViewsWithIds.put(R.id.input_reason, 4);
    sViewsWithIds.put(R.id.rc_pic, 5);
    sViewsWithIds.put(R.id.action_view, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mEventListener;

  public ActivityCreateExplainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0, the tagged views at 1 to 3, and the three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityCreateExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, for topHeight, matching the single case in onFieldChange.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.view.View) bindings[1]
        );
    this.back.setTag(null);
    this.complete.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.top.setTag(null);
    setRootTag(root);
    // Schedules the first pass that applies every binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is contained in both masks 0xb and 0xc, so a full refresh runs every block.
        mDirtyFlags = 0x8L;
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
    // Any other id is rejected and reported with false.
    boolean variableSet = true;
    // 5: viewModel, 4: event
    if (5 == variableId) {
      setViewModel((com.renrador.luoyiwangluo.activities.createExplain.CreateExplainViewModel) variable);
    }
    else if (4 == variableId) {
      setEvent((com.renrador.luoyiwangluo.activities.createExplain.CreateExplainActivity.ExplainEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.createExplain.CreateExplainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 belongs only to mask 0xb, so a new view model re-reads topHeight without
      // rebuilding the listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.createExplain.CreateExplainActivity.ExplainEvent Event) {
    this.mEvent = Event;
    synchronized(this) {
      // Bit 0x4 belongs only to mask 0xc, so a new handler rewires back and complete only.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTopHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTopHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTopHeight, int fieldId) {
    // Marking 0x1 and returning true lets the base class schedule a rebind; other field ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing under the lock lets changes made during this pass set new bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renrador.luoyiwangluo.activities.createExplain.CreateExplainViewModel viewModel = mViewModel;
    com.renrador.luoyiwangluo.activities.createExplain.CreateExplainActivity.ExplainEvent event = mEvent;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTopHeight = null;
    java.lang.Integer viewModelTopHeightGetValue = null;
    int viewModelTopHeightUnboxed = 0;
    android.view.View.OnClickListener eventOnClickEventAndroidViewViewOnClickListener = null;

    // 0xb is 0x8, 0x2 and 0x1; for example topHeight becoming 48 sets 0x1, passes this test, and
    // 48 is applied to top below, while a null view model or value gives 0 through safeUnbox.
    if ((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
          // read viewModel.topHeight
          viewModelTopHeight = viewModel.getTopHeight();
        }
        // Moves the observer to the new view model's LiveData, or drops it when viewModel is null.
        updateLiveDataRegistration(0, viewModelTopHeight);


        if (viewModelTopHeight != null) {
          // read viewModel.topHeight.getValue()
          viewModelTopHeightGetValue = viewModelTopHeight.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topHeight.getValue())
        viewModelTopHeightUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopHeightGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        if (event != null) {
          // read event::onEvent
          eventOnClickEventAndroidViewViewOnClickListener = (((mEventListener == null) ? (mEventListener = new OnClickListenerImpl()) : mEventListener).setValue(event));
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.back.setOnClickListener(eventOnClickEventAndroidViewViewOnClickListener);
      this.complete.setOnClickListener(eventOnClickEventAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelTopHeightUnboxed);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.renrador.luoyiwangluo.activities.createExplain.CreateExplainActivity.ExplainEvent value;
    public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.createExplain.CreateExplainActivity.ExplainEvent value) {
      this.value = value;
      // A null handler yields no listener, so views never hold one that would fail on click.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // back and complete share this listener, so onEvent receives the clicked view to tell them
      // apart.
      this.value.onEvent(view);
    }
  }
  // one bit per observed field and variable; all set until the first binding
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
