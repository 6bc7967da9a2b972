/*
 * Connects the splash screen's root, a text view and a ContentLoadingProgressBar to the step
 * LiveData of a SplashViewModel. When step changes or the view model is replaced, executeBindings
 * reads the current Step. It shows the Step's step text in mboundView2 and its percent in the
 * progress bar. The event variable is stored, but no binding reads it.
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id: all three slots (root, progress and text) are found by tag,
        // and the constructor clears those tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the progress bar and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.step.
        super(bindingComponent, root, 1
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the single mask 0xb, so the first pass reads the step.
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
        boolean variableSet = true;
        // Id 5 routes to setViewModel and id 4 to setEvent; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.splash.SplashViewModel) variable);
        }
        else if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.splash.SplashActivity.SplashEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.splash.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so the next pass re-reads step from the new model and
            // re-registers its observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.splash.SplashActivity.SplashEvent Event) {
        // Only stores the handler: no dirty bit is set and no rebind is requested. Since
        // executeBindings never reads mEvent, changing it leaves the views as they are.
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the step LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStep((androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.activities.splash.SplashViewModel.Step>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStep(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.activities.splash.SplashViewModel.Step> ViewModelStep, int fieldId) {
        // Only fieldId 0 marks step dirty; other ids return false and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so updates arriving during the pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        int viewModelStepGetValuePercent = 0;
        com.renrador.luoyiwangluo.activities.splash.SplashViewModel.Step viewModelStepGetValue = null;
        java.lang.String viewModelStepGetValueStep = null;
        com.renrador.luoyiwangluo.activities.splash.SplashViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.activities.splash.SplashViewModel.Step> viewModelStep = null;

        // Mask 0xb is step (0x1), viewModel (0x2) and invalidate-all (0x8). Defaults hold when
        // anything in the chain is null. For example, a null view model or a null Step leaves
        // percent at 0 and the text at null, so the bar shows 0 and mboundView2 receives null
        // text.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.step
                    viewModelStep = viewModel.getStep();
                }
                // Passing null drops the observation held in slot 0.
                updateLiveDataRegistration(0, viewModelStep);


                if (viewModelStep != null) {
                    // read viewModel.step.getValue()
                    viewModelStepGetValue = viewModelStep.getValue();
                }


                if (viewModelStepGetValue != null) {
                    // read viewModel.step.getValue().getPercent()
                    viewModelStepGetValuePercent = viewModelStepGetValue.getPercent();
                    // read viewModel.step.getValue().getStep()
                    viewModelStepGetValueStep = viewModelStepGetValue.getStep();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStepGetValueStep);
            // The percent goes to setProgress unchanged, so it is read against the bar's own max.
            this.progress.setProgress(viewModelStepGetValuePercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.step
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
