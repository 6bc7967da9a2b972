/*
 * Connects the class-out screen layout to a ClassOutViewModel and a
 * ClassOutActivity.ClassOutEvent. Setters and LiveData change callbacks do not touch views; they
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits under
 * the lock, re-reads only the affected LiveData values and pushes them into the text views and the
 * top view's height. Clicks on askMaster, back and require all reach the event object through one
 * cached OnClickListenerImpl. The constructor ends with invalidateAll, so the first pass treats
 * every binding as dirty.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity;
import com.renrador.www.bayimeishu.R;

public class ActivityClassOutBindingImpl extends ActivityClassOutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array for views found by id, here slots 9 to 12;
     * mapBindings fills the remaining slots from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.class_cover, 9);
        sViewsWithIds.put(R.id.txv_description, 10);
        sViewsWithIds.put(R.id.action_view, 11);
        // This id comes from the com.renrador.luoyiwangluo R class while the others come from the
        // bayimeishu R class; both must resolve to the id used in the layout.
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.layout_bottom, 12);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These bound views have no id and are reachable only through these fields. mboundView3 shows
     * the description, and mboundView6 repeats the class name that is also shown in name.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * Holds pending-change bits, one per source as listed in the flag mapping at the end of the
     * class. It starts with every bit set, and the constructor's invalidateAll replaces that with
     * 0x80. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityClassOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indices 0 to 12; the highest index is layout_bottom at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityClassOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields match the LiveData slots 0 to 4 used by updateLiveDataRegistration
        // and onFieldChange. The array slots are cast and passed in the base constructor's
        // parameter order, so each slot index must stay paired with its parameter position.
        super(bindingComponent, root, 5
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        // Clears the binding tags on these views now that mapBindings has located them.
        this.askMaster.setTag(null);
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.name.setTag(null);
        this.popu.setTag(null);
        this.require.setTag(null);
        this.top.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x80. Every mask in executeBindings includes 0x80, so
        // the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit remains set, that is, until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 4 goes to setEvent and 5 goes to setViewModel, the same ids each
     * setter passes to notifyPropertyChanged. Any other id is ignored and reported as false. A
     * value of the wrong type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity.ClassOutEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.classesOut.ClassOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, so on the next pass only the listener blocks (mask 0xa0) run; the text and
     * height blocks are left untouched.
     */
    public void setEvent(com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity.ClassOutEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40, which appears in all five LiveData masks (0xc1, 0xc2, 0xc4, 0xc8, 0xd0). A
     * new view model therefore causes every LiveData to be re-read and re-registered.
     */
    public void setViewModel(com.renrador.luoyiwangluo.activities.classesOut.ClassOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPopu((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRequiredText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelClassName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPopu(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPopu, int fieldId) {
        // Only fieldId 0 sets the bit; any other id is ignored and returns false. The four
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequiredText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRequiredText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelClassName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPopuGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRequiredText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHeight = null;
        int viewModelHeightGetValue = 0;
        java.lang.Integer viewModelHeightGetValueJavaLangInteger = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClassName = null;
        java.lang.String viewModelClassNameGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity.ClassOutEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.classesOut.ClassOutViewModel viewModel = mViewModel;
        java.lang.String viewModelRequiredTextGetValue = null;
        com.renrador.luoyiwangluo.databinding.ActivityClassOutBindingImpl.OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPopu = null;

        // Mask 0xa0 matches an event change (0x20) or a full invalidate (0x80). If event is null,
        // the listener variable stays null and the click listeners are cleared below.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (event != null) {
                    // reuse the cached listener, creating it on first use
                    if (mEventOnEventAndroidViewViewOnClickListener == null) {
                        mEventOnEventAndroidViewViewOnClickListener = new ActivityClassOutBindingImpl.OnClickListenerImpl();
                    }
                    // setValue returns the same cached instance, so all clickable views share one
                    // listener whose target is the current event.
                    eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // Example: a popu change sets 0x1. Since 0x1 & 0xc1 is nonzero while 0x1 & 0xc2, 0xc4,
        // 0xc8 and 0xd0 are all zero, only the popu text is re-read and set.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                // read viewModel.popu
                viewModelPopu = viewModel.getPopu();
            }

                // Runs even when the LiveData is null, so whatever was previously observed in slot
                // 0 is released when the view model goes away or changes.
                updateLiveDataRegistration(0, viewModelPopu);
                if (viewModelPopu != null) {
                    // read viewModel.popu.getValue()
                    viewModelPopuGetValue = viewModelPopu.getValue();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                // read viewModel.requiredText
                viewModelRequiredText = viewModel.getRequiredText();
            }

                updateLiveDataRegistration(1, viewModelRequiredText);
                if (viewModelRequiredText != null) {
                    // read viewModel.requiredText.getValue()
                    viewModelRequiredTextGetValue = viewModelRequiredText.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModel != null) {
                // read viewModel.height
                viewModelHeight = viewModel.getHeight();
            }

                updateLiveDataRegistration(2, viewModelHeight);


                if (viewModelHeight != null) {
                    // read viewModel.height.getValue()
                    viewModelHeightGetValueJavaLangInteger = viewModelHeight.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.height.getValue())
                viewModelHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeightGetValueJavaLangInteger);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                // read viewModel.className
                viewModelClassName = viewModel.getClassName();
            }

                updateLiveDataRegistration(3, viewModelClassName);
                if (viewModelClassName != null) {
                    // read viewModel.className.getValue()
                    viewModelClassNameGetValue = viewModelClassName.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
            }

                updateLiveDataRegistration(4, viewModelDescription);
                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // All three views share the event listener, and the handler receives the clicked view.
            this.askMaster.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.require.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Both mboundView6 and name show the class name, so both updates sit under the 0xc8
            // mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelClassNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelClassNameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popu, viewModelPopuGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.require, viewModelRequiredTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passes the unboxed height to the project's DataBinding helper for the top view.
            com.renrador.luoyiwangluo.tools.DataBinding.setViewHeight(this.top, viewModelHeightGetValue);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ClassOutActivity.ClassOutEvent value;
        /**
         * Returns null for a null event, so callers install a null listener instead of one whose
         * onClick would call onEvent on null.
         */
        public OnClickListenerImpl setValue(ClassOutActivity.ClassOutEvent value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored event's onEvent.
            value.onEvent(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.popu
        flag 1 (0x2L): viewModel.requiredText
        flag 2 (0x4L): viewModel.height
        flag 3 (0x8L): viewModel.className
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): event
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
