/*
 * Binds the create-live screen's views to a CreateLiveViewModel and to a ModifyEvent click
 * handler, and refreshes only the views whose inputs changed. Twelve LiveData values from the view
 * model each own one bit of a dirty mask, and the event setter, the view model setter and
 * invalidateAll set three more bits. onFieldChange marks a bit when an observed LiveData changes,
 * and the setters call requestRebind. executeBindings then takes and clears the mask, re-reads and
 * re-registers each dirty LiveData, and pushes text, visibility, checked state and click listeners
 * to the views. The mask is only read or written inside synchronized(this), so a change that lands
 * during a pass keeps its bit for the next pass.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrador.www.bayimeishu.R;

public class ActivityCreateLiveBindingImpl extends ActivityCreateLiveBinding  {

    /**
     * No included sub-layouts are mapped, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression, mapped from id to their index in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill indices 17 to 26 of the 27-slot bindings array, and the other views of
        // the layout take the lower indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 25);
        sViewsWithIds.put(R.id.action_view, 26);
        sViewsWithIds.put(R.id.nest, 17);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.card_author, 18);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_author, 19);
        sViewsWithIds.put(R.id.img_icon, 20);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.card_time, 21);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_clock, 22);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.card_psw, 23);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_psw, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private ActivityCreateLiveBindingImpl.OnClickListenerImpl mEventClickListener;
    /**
     * The text view at index 8 has no public field in the base class but still gets text and
     * visibility, so it is kept here.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * Public entry point, which first resolves every view of the root into the array the private
     * constructor reads.
     */
    public ActivityCreateLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, matching indices 0 through 26 cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCreateLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count, that is, the number of LiveData slots (0 to 11) used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.Switch) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        // Once the views are resolved into bindings, the tags that were used to find them are no
        // longer needed, so each bound view's tag is reset to null.
        this.backView.setTag(null);
        this.cardIcon.setTag(null);
        this.cover.setTag(null);
        this.ensurecreate.setTag(null);
        this.exchangeAuthor.setTag(null);
        this.exchangeCover.setTag(null);
        this.helperPsw.setTag(null);
        this.helperTitle.setTag(null);
        this.inputPsw.setTag(null);
        this.inputTitle.setTag(null);
        this.insertCover.setTag(null);
        // The root layout is bound only for its click listener and has no public field, so it is
        // held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.pswSwitch.setTag(null);
        this.startTime.setTag(null);
        this.title.setTag(null);
        this.txvDescription.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces a first full bind, so every view receives its value even before any LiveData
        // changes.
        invalidateAll();
    }

    /**
     * Replaces the mask with flag 14 (0x4000) rather than OR-ing it in. Every mask tested in
     * executeBindings contains 0x4000 (0x5000, 0x6fff and 0x6001 to 0x6800), so the next pass
     * rewrites every view.
     */
    @Override
    public void invalidateAll() {
        // The mask is also written from setters and LiveData callbacks, so it is only touched
        // under this lock.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a change and the executeBindings pass that
     * clears the mask.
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
     * Dispatches by variable id: 4 goes to setEvent and 5 goes to setViewModel. Any other id
     * returns false, so the caller learns the variable does not belong to this layout. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.renrador.luoyiwangluo.activities.createLive.CreateLiveViewModel.ModifyEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.createLive.CreateLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and sets flag 12 (0x1000), so the next pass rebuilds the click listener.
     * notifyPropertyChanged(4) reports the change to anyone observing this binding.
     */
    @Override
    public void setEvent(@Nullable com.renrador.luoyiwangluo.activities.createLive.CreateLiveViewModel.ModifyEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x1000 is tested only by the 0x5000 mask, so changing the event alone touches no
            // LiveData or text.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Flag 13 (0x2000) is part of every view-model mask (0x6001 to 0x6800), so a new model makes
     * the next pass re-read and re-register all twelve LiveData. A null model leaves all of those
     * values null.
     */
    @Override
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.createLive.CreateLiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and slot n maps to bit 1 << n.
     * For example, slot 6 (startTime) goes to the handler that sets 0x40. Unknown slots return
     * false and mark nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowExchangeCover((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTextTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTxvPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowPasswordInput((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTxvExchangeAuthor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowTitleHelper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAuthorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTxvDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelShowExchangeAuthor((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelShowPasswordHelper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is 0. Returning true tells the caller that a rebind is
     * needed, while any other fieldId is ignored.
     */
    private boolean onChangeViewModelShowExchangeCover(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowExchangeCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. Each following handler takes the next bit, up to 0x800 for slot
     * 11.
     */
    private boolean onChangeViewModelTextTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxvPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTxvPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPasswordInput(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxvExchangeAuthor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTxvExchangeAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitleHelper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowTitleHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAuthorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTxvDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTxvDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowExchangeAuthor(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowExchangeAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPasswordHelper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPasswordHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current event and view model once, then computes a value for each flag group the
     * snapshot marks as dirty. Each view is written only when its group is dirty, so a change to
     * startTime (0x40) updates startTime's text and nothing else.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A change that arrives during the pass
        // sets a fresh bit for the next pass instead of being wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowExchangeCoverAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        java.lang.String textTitleViewModelTextTitleGetValue = null;
        com.renrador.luoyiwangluo.activities.createLive.CreateLiveViewModel.ModifyEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.createLive.CreateLiveViewModel viewModel = mViewModel;
        boolean viewModelShowPasswordInputInt0 = false;
        java.lang.String titleViewModelTitleGetValue = null;
        ActivityCreateLiveBindingImpl.OnClickListenerImpl eventOnEventAndroidViewViewCmdReturnNull = null;
        java.lang.Boolean viewModelShowExchangeCoverBooleanBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTxvExchangeAuthor = null;
        java.lang.String viewModelTxvExchangeAuthorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextTitle = null;
        java.lang.String viewModelTxvPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTxvPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPasswordInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowTitleHelper = null;
        java.lang.Boolean viewModelShowExchangeAuthorBooleanBoolean = null;
        java.lang.Boolean viewModelShowPasswordHelperAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = null;
        java.lang.String viewModelStartTimeGetValue = null;
        java.lang.String viewModelTxvDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelShowExchangeCoverBooleanBoolean1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowExchangeAuthor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthorName = null;
        java.lang.Boolean viewModelShowTitleHelperAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartTime = null;
        java.lang.Boolean viewModelShowPasswordInputBooleanBoolean = null;
        java.lang.String viewModelAuthorNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPasswordHelper = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTxvDescription = null;

        // 0x5000 is flag 12 (event) plus flag 14 (full refresh). With a null event the listener
        // stays null, and the views below then lose their click handlers.
        if ((dirtyFlags & 0x5000L) != 0) {
                if (event != null) {
                        // read event::onEvent
                        if (mEventClickListener == null) {
                            // A single OnClickListenerImpl is created lazily and reused across
                            // passes, and setValue swaps the event it forwards to.
                            mEventClickListener = new ActivityCreateLiveBindingImpl.OnClickListenerImpl();
                        }
                    // setValue returns null for a null event, which is why this result, and not
                    // mEventClickListener, is applied to the views.
                    eventOnEventAndroidViewViewCmdReturnNull = mEventClickListener.setValue(event);
                }
        }
        // 0x6fff covers flags 0 to 11, 13 and 14. When only the event changed (0x1000), the whole
        // LiveData block is skipped.
        if ((dirtyFlags & 0x6fffL) != 0) {


                // Each block's mask is its own flag plus 0x2000 and 0x4000. For example, a
                // showExchangeCover change sets 0x1, 0x1 & 0x6001 is nonzero, and only this block
                // runs. The inverted value for insertCover is also computed here: safeUnbox turns
                // null into false, which then becomes true.
                if ((dirtyFlags & 0x6001L) != 0) {
                                // read viewModel != null ? viewModel.showExchangeCover : null
                        viewModelShowExchangeCoverAndroidxLifecycleMutableLiveDataJavaLangBoolean = ((viewModel) != null) ? viewModel.getShowExchangeCover() : null;
                        // Points slot 0 at the current model's LiveData, or at nothing when the
                        // model is null. A swapped view model is then observed in place of the old
                        // one.
                        updateLiveDataRegistration(0, viewModelShowExchangeCoverAndroidxLifecycleMutableLiveDataJavaLangBoolean);


                                // read viewModel.showExchangeCover.getValue()
                        viewModelShowExchangeCoverBooleanBoolean = viewModelShowExchangeCoverAndroidxLifecycleMutableLiveDataJavaLangBoolean != null ? viewModelShowExchangeCoverAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue() : null;


                                // read viewModel.showExchangeCover.getValue() ? false : true
                        viewModelShowExchangeCoverBooleanBoolean1 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowExchangeCoverBooleanBoolean)) ? (false) : (true));
                }
                // Each following block follows the same read, re-register and get-value steps for
                // its own slot, 1 through 11.
                if ((dirtyFlags & 0x6002L) != 0) {
                            // read viewModel != null ? viewModel.textTitle : null
                            viewModelTextTitle = ((viewModel) != null) ? viewModel.getTextTitle() : null;
                        updateLiveDataRegistration(1, viewModelTextTitle);


                                    // read viewModel.textTitle.getValue()
                            textTitleViewModelTextTitleGetValue = viewModelTextTitle != null ? viewModelTextTitle.getValue() : null;
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                                // read viewModel != null ? viewModel.txvPassword : null
                        viewModelTxvPassword = ((viewModel) != null) ? viewModel.getTxvPassword() : null;
                        updateLiveDataRegistration(2, viewModelTxvPassword);


                                // read viewModel.txvPassword.getValue()
                        viewModelTxvPasswordGetValue = viewModelTxvPassword != null ? viewModelTxvPassword.getValue() : null;
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                            // read viewModel != null ? viewModel.title : null
                            viewModelTitle = ((viewModel) != null) ? viewModel.getTitle() : null;
                        updateLiveDataRegistration(3, viewModelTitle);


                                    // read viewModel.title.getValue()
                            titleViewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
                }
                // This one LiveData drives both the password field's visibility and the switch's
                // checked state.
                if ((dirtyFlags & 0x6010L) != 0) {
                                // read viewModel != null ? viewModel.showPasswordInput : null
                        viewModelShowPasswordInput = ((viewModel) != null) ? viewModel.getShowPasswordInput() : null;
                        updateLiveDataRegistration(4, viewModelShowPasswordInput);


                                // read viewModel.showPasswordInput.getValue()
                        viewModelShowPasswordInputBooleanBoolean = viewModelShowPasswordInput != null ? viewModelShowPasswordInput.getValue() : null;
                        // safeUnbox maps a null LiveData or a null value to false, so the switch
                        // shows unchecked until a true value arrives.
                        viewModelShowPasswordInputInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPasswordInputBooleanBoolean);
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                            // read viewModel != null ? viewModel.txvExchangeAuthor : null
                            viewModelTxvExchangeAuthor = ((viewModel) != null) ? viewModel.getTxvExchangeAuthor() : null;
                        updateLiveDataRegistration(5, viewModelTxvExchangeAuthor);


                                    // read viewModel.txvExchangeAuthor.getValue()
                            viewModelTxvExchangeAuthorGetValue = viewModelTxvExchangeAuthor != null ? viewModelTxvExchangeAuthor.getValue() : null;
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                            // read viewModel != null ? viewModel.startTime : null
                            viewModelStartTime = ((viewModel) != null) ? viewModel.getStartTime() : null;
                        updateLiveDataRegistration(6, viewModelStartTime);


                                    // read viewModel.startTime.getValue()
                            viewModelStartTimeGetValue = viewModelStartTime != null ? viewModelStartTime.getValue() : null;
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                                // read viewModel != null ? viewModel.showTitleHelper : null
                        viewModelShowTitleHelper = ((viewModel) != null) ? viewModel.getShowTitleHelper() : null;
                        updateLiveDataRegistration(7, viewModelShowTitleHelper);


                                // read viewModel.showTitleHelper.getValue()
                        viewModelShowTitleHelperAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = viewModelShowTitleHelper != null ? viewModelShowTitleHelper.getValue() : null;
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                            // read viewModel != null ? viewModel.authorName : null
                            viewModelAuthorName = ((viewModel) != null) ? viewModel.getAuthorName() : null;
                        updateLiveDataRegistration(8, viewModelAuthorName);


                                    // read viewModel.authorName.getValue()
                            viewModelAuthorNameGetValue = viewModelAuthorName != null ? viewModelAuthorName.getValue() : null;
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                            // read viewModel != null ? viewModel.txvDescription : null
                            viewModelTxvDescription = ((viewModel) != null) ? viewModel.getTxvDescription() : null;
                        updateLiveDataRegistration(9, viewModelTxvDescription);


                                    // read viewModel.txvDescription.getValue()
                            viewModelTxvDescriptionGetValue = viewModelTxvDescription != null ? viewModelTxvDescription.getValue() : null;
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                                // read viewModel != null ? viewModel.showExchangeAuthor : null
                        viewModelShowExchangeAuthor = ((viewModel) != null) ? viewModel.getShowExchangeAuthor() : null;
                        updateLiveDataRegistration(10, viewModelShowExchangeAuthor);


                                // read viewModel.showExchangeAuthor.getValue()
                        viewModelShowExchangeAuthorBooleanBoolean = viewModelShowExchangeAuthor != null ? viewModelShowExchangeAuthor.getValue() : null;
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                            // read viewModel != null ? viewModel.showPasswordHelper : null
                            viewModelShowPasswordHelper = ((viewModel) != null) ? viewModel.getShowPasswordHelper() : null;
                        updateLiveDataRegistration(11, viewModelShowPasswordHelper);


                                    // read viewModel.showPasswordHelper.getValue()
                            viewModelShowPasswordHelperAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = viewModelShowPasswordHelper != null ? viewModelShowPasswordHelper.getValue() : null;
                }
        }
        // The same listener, or null when there is no event, goes to seven views including the
        // root. The handler tells them apart by the View passed to onClick.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.backView.setOnClickListener(eventOnEventAndroidViewViewCmdReturnNull);
            this.cover.setOnClickListener(eventOnEventAndroidViewViewCmdReturnNull);
            this.ensurecreate.setOnClickListener(eventOnEventAndroidViewViewCmdReturnNull);
            this.exchangeAuthor.setOnClickListener(eventOnEventAndroidViewViewCmdReturnNull);
            this.insertCover.setOnClickListener(eventOnEventAndroidViewViewCmdReturnNull);
            this.mboundView0.setOnClickListener(eventOnEventAndroidViewViewCmdReturnNull);
            this.startTime.setOnClickListener(eventOnEventAndroidViewViewCmdReturnNull);
        }
        // One showExchangeAuthor value drives both cardIcon and the author-name text view at index
        // 8.
        if ((dirtyFlags & 0x6400L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.cardIcon, viewModelShowExchangeAuthorBooleanBoolean);
            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.mboundView8, viewModelShowExchangeAuthorBooleanBoolean);
        }
        // cover and exchangeCover get the raw Boolean, which may be null, while insertCover gets
        // its inverse. For example, true gives cover and exchangeCover true and insertCover false,
        // and null gives insertCover true.
        if ((dirtyFlags & 0x6001L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.visibleIt(this.cover, viewModelShowExchangeCoverBooleanBoolean);
            com.renrador.luoyiwangluo.tools.DataBinding.visibleIt(this.exchangeCover, viewModelShowExchangeCoverBooleanBoolean);
            // Passes the unboxed inverse computed in the 0x6001 block, so insertCover never
            // receives null.
            com.renrador.luoyiwangluo.tools.DataBinding.visibleIt(this.insertCover, viewModelShowExchangeCoverBooleanBoolean1);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // The author-exchange text refreshes on its own flag (0x20), separately from the
            // author-name text at index 8 (0x100).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeAuthor, viewModelTxvExchangeAuthorGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.helperPsw, viewModelShowPasswordHelperAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.helperTitle, viewModelShowTitleHelperAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue);
        }
        // inputPsw gets its text from flag 2 (0x4) and its visibility from flag 4 (0x10), so each
        // refreshes independently.
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPsw, viewModelTxvPasswordGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showThis(this.inputPsw, viewModelShowPasswordInputBooleanBoolean);
            // Checked state comes from the same showPasswordInput value, unboxed with null treated
            // as false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pswSwitch, viewModelShowPasswordInputInt0);
        }
        // The text of inputTitle comes from textTitle (flag 1), while the title view below reads
        // title (flag 3), so the two are refreshed separately.
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTitle, textTitleViewModelTextTitleGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelAuthorNameGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, viewModelStartTimeGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvDescription, viewModelTxvDescriptionGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that receives every click, replaced through setValue on each pass where flag
         * 12 or 14 is set.
         */
        private com.renrador.luoyiwangluo.activities.createLive.CreateLiveViewModel.ModifyEvent value;
        /**
         * Returns this when the event is non-null and null otherwise, so the caller attaches no
         * listener rather than one holding a null event.
         */
        public OnClickListenerImpl setValue(com.renrador.luoyiwangluo.activities.createLive.CreateLiveViewModel.ModifyEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Reached only through views given a listener from setValue, which happens only with a
         * non-null event.
         */
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view itself, so the event can branch on which of the seven
            // views was pressed.
            this.value.onEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showExchangeCover
        flag 1 (0x2L): viewModel.textTitle
        flag 2 (0x4L): viewModel.txvPassword
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.showPasswordInput
        flag 5 (0x20L): viewModel.txvExchangeAuthor
        flag 6 (0x40L): viewModel.startTime
        flag 7 (0x80L): viewModel.showTitleHelper
        flag 8 (0x100L): viewModel.authorName
        flag 9 (0x200L): viewModel.txvDescription
        flag 10 (0x400L): viewModel.showExchangeAuthor
        flag 11 (0x800L): viewModel.showPasswordHelper
        flag 12 (0x1000L): event
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
