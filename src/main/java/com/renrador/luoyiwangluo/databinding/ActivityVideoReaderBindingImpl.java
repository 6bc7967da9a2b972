/*
 * Binds the video reader screen's views to a VideoReaderViewModel and a VideoEvent handler,
 * tracking what needs redrawing in one bit mask. Setters and LiveData change callbacks each OR a
 * bit into mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears the mask,
 * re-reads only the LiveData whose bits (or the view model or full-rebind bits) are set,
 * re-registers observers on them, and pushes the values into views. Bits 0x1 to 0x400 stand for
 * LiveData slots 0 to 10, 0x800 for the event, 0x1000 for the view model and 0x2000 for a full
 * rebind. The mask is only read and written inside synchronized(this).
 */
package com.renrador.luoyiwangluo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.hzw.doodle.R;

import com.renrador.luoyiwangluo.activities.videoReader.VideoReaderActivity;

public class ActivityVideoReaderBindingImpl extends ActivityVideoReaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These thirteen views take slots 15 to 27; slots 0 to 14 hold the views that carry
        // binding expressions, which mapBindings finds by their layout tags.
        sViewsWithIds.put(R.id.top, 15);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.player, 16);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.g_title, 17);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.g_author, 18);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.author_icon, 19);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.lab_thing, 20);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.line_thing, 21);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.txv_de, 22);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.txv_suggest, 23);
        sViewsWithIds.put(com.renrador.www.bayimeishu.R.id.list_suggest, 24);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.group_bottom, 25);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.guideline, 26);
        sViewsWithIds.put(com.renrador.luoyiwangluo.R.id.cd_btn, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // variables
    private OnClickListenerImpl mEventOnEventAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2000 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 28-slot array (slots 0 to 27), which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVideoReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData slots this binding can observe, matching cases 0 to 10 in
        // onFieldChange; the casts below fix which array slot feeds which superclass field, so the
        // layout and these indexes must change together.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        // Clears the tags the binding layout used to mark these views, so their tags are free
        // again once the views are held in fields.
        this.addToShelf.setTag(null);
        this.authorName.setTag(null);
        this.back.setTag(null);
        this.backImg.setTag(null);
        this.btnDownload.setTag(null);
        this.gDescription.setTag(null);
        this.gLabs.setTag(null);
        this.inputDescription.setTag(null);
        this.labName.setTag(null);
        // These three bound views are kept only in fields of this class, not in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.pup.setTag(null);
        this.txvAdd.setTag(null);
        this.txvName.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Forces the first executeBindings pass to write every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x2000 is part of every mask tested in
                // executeBindings, so this one bit makes every view update and every LiveData be
                // read and observed again.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change not yet applied, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two variable ids this binding knows (4 for event, 5 for
        // viewModel); any other id returns false and changes nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 4.
            setEvent((VideoReaderActivity.VideoEvent) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.renrador.luoyiwangluo.activities.videoReader.VideoReaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable VideoReaderActivity.VideoEvent Event) {
        // mEvent is read again in executeBindings, so the new event reaches the click listeners
        // only after the rebind requested below.
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x800 only drives the click-listener blocks, not the LiveData reads.
            mDirtyFlags |= 0x800L;
        }
        // Property id 4 is the same id setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.videoReader.VideoReaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is in every per-LiveData mask, so a new view model makes all eleven
            // LiveData be fetched, re-observed and written again; example: flags 0x1000 pass
            // 0x1000 & 0x3020 for descrition but give 0 for 0x1000 & 0x2800, leaving listeners as
            // they are.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slot n must map to the handler that sets bit 1 << n; example: slot 4 (labName) sets 0x10
        // and only labName's text is rewritten. Unknown slots return false and mark nothing.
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
                return onChangeViewModelPopuse((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAuthorNmae((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTextDownload((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAddState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSuggest(androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> ViewModelShowSuggest, int fieldId) {
        // LiveData changes are reported with fieldId 0, so any other id is ignored; returning true
        // signals that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                // Slot 0 (showSuggest) maps to bit 0x1; each handler below uses bit 1 << slot in
                // the same way.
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
    private boolean onChangeViewModelPopuse(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPopuse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorNmae(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAuthorNmae, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextDownload(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddState, int fieldId) {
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
        // Snapshot and clear under the lock: a change that arrives while views are being written
        // sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPopuseGetValue = null;
        // The current variables are read once, so every branch below uses the same objects even if
        // a setter runs meanwhile.
        com.renrador.luoyiwangluo.activities.videoReader.VideoReaderActivity.VideoEvent event = mEvent;
        com.renrador.luoyiwangluo.activities.videoReader.VideoReaderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowSuggest = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowLabs = null;
        java.lang.String viewModelLabNameGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowLabsGetValue = null;
        java.lang.String viewModelDescritionGetValue = null;
        java.lang.String viewModelAuthorNmaeGetValue = null;
        int viewModelTextTintV = 0;
        OnClickListenerImpl eventOnEventAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPopuse = null;
        java.lang.String viewModelTextDownloadGetValue = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowSuggestGetValue = null;
        androidx.lifecycle.MutableLiveData<com.renrador.luoyiwangluo.tools.DataBinding.Visible> viewModelShowDescrition = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLabName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthorNmae = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTextTint = null;
        com.renrador.luoyiwangluo.tools.DataBinding.Visible viewModelShowDescritionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextDownload = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescrition = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddState = null;
        java.lang.String viewModelAddStateGetValue = null;

        // 0x2800 is the event bit plus the full-rebind bit; a view model change alone does not
        // touch the listeners.
        if ((dirtyFlags & 0x2800L) != 0) {

                // With a null event the listener stays null, so the four clickable views lose
                // their click handler.
                if (event != null) {
                    // one cached listener, pointed at the current event
                    if (mEventOnEventAndroidViewViewOnClickListener == null) {
                        mEventOnEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // One listener object is reused across rebinds; setValue swaps in the new
                    // event and returns this same listener.
                    eventOnEventAndroidViewViewOnClickListener = mEventOnEventAndroidViewViewOnClickListener.setValue(event);
                }
        }
        // 0x37ff covers the eleven LiveData bits, the view model bit and the full-rebind bit; only
        // the event bit 0x800 falls outside it.
        if ((dirtyFlags & 0x37ffL) != 0) {


                // Each block runs when its own LiveData bit, the view model bit or the full-rebind
                // bit is set; example: flags 0x2 (showLabs changed) pass only the 0x3002 test, so
                // just showLabs is read.
                if ((dirtyFlags & 0x3001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showSuggest
                            viewModelShowSuggest = viewModel.getShowSuggest();
                        }
                        // Registers this binding as observer of the LiveData in slot 0, replacing
                        // any earlier LiveData there; a null LiveData, as when viewModel is null,
                        // leaves the slot unobserved. It runs before getValue so later changes are
                        // reported back through onFieldChange.
                        updateLiveDataRegistration(0, viewModelShowSuggest);


                        // getValue can be null before the LiveData is first set; the view then
                        // receives null.
                        if (viewModelShowSuggest != null) {
                            // read viewModel.showSuggest.getValue()
                            viewModelShowSuggestGetValue = viewModelShowSuggest.getValue();
                        }
                }
                if ((dirtyFlags & 0x3002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showLabs
                            viewModelShowLabs = viewModel.getShowLabs();
                        }
                        updateLiveDataRegistration(1, viewModelShowLabs);


                        if (viewModelShowLabs != null) {
                            // read viewModel.showLabs.getValue()
                            viewModelShowLabsGetValue = viewModelShowLabs.getValue();
                        }
                }
                if ((dirtyFlags & 0x3004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textTint
                            viewModelTextTint = viewModel.getTextTint();
                        }
                        updateLiveDataRegistration(2, viewModelTextTint);


                        if (viewModelTextTint != null) {
                            // read viewModel.textTint.getValue()
                            viewModelTextTintV = ViewDataBinding.safeUnbox(viewModelTextTint.getValue());
                        }
                }
                if ((dirtyFlags & 0x3008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDescrition
                            viewModelShowDescrition = viewModel.getShowDescrition();
                        }
                        updateLiveDataRegistration(3, viewModelShowDescrition);


                        if (viewModelShowDescrition != null) {
                            // read viewModel.showDescrition.getValue()
                            viewModelShowDescritionGetValue = viewModelShowDescrition.getValue();
                        }
                }
                if ((dirtyFlags & 0x3010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.labName
                            viewModelLabName = viewModel.getLabName();
                        }
                        updateLiveDataRegistration(4, viewModelLabName);


                        if (viewModelLabName != null) {
                            // read viewModel.labName.getValue()
                            viewModelLabNameGetValue = viewModelLabName.getValue();
                        }
                }
                if ((dirtyFlags & 0x3020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.descrition
                            viewModelDescrition = viewModel.getDescrition();
                        }
                        updateLiveDataRegistration(5, viewModelDescrition);


                        if (viewModelDescrition != null) {
                            // read viewModel.descrition.getValue()
                            viewModelDescritionGetValue = viewModelDescrition.getValue();
                        }
                }
                if ((dirtyFlags & 0x3040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.popuse
                            viewModelPopuse = viewModel.getPopuse();
                        }
                        updateLiveDataRegistration(6, viewModelPopuse);


                        if (viewModelPopuse != null) {
                            // read viewModel.popuse.getValue()
                            viewModelPopuseGetValue = viewModelPopuse.getValue();
                        }
                }
                if ((dirtyFlags & 0x3080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.authorNmae
                            viewModelAuthorNmae = viewModel.getAuthorNmae();
                        }
                        updateLiveDataRegistration(7, viewModelAuthorNmae);


                        if (viewModelAuthorNmae != null) {
                            // read viewModel.authorNmae.getValue()
                            viewModelAuthorNmaeGetValue = viewModelAuthorNmae.getValue();
                        }
                }
                if ((dirtyFlags & 0x3100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textDownload
                            viewModelTextDownload = viewModel.getTextDownload();
                        }
                        updateLiveDataRegistration(8, viewModelTextDownload);


                        if (viewModelTextDownload != null) {
                            // read viewModel.textDownload.getValue()
                            viewModelTextDownloadGetValue = viewModelTextDownload.getValue();
                        }
                }
                if ((dirtyFlags & 0x3200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                        updateLiveDataRegistration(9, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.getValue()
                            viewModelNameGetValue = viewModelName.getValue();
                        }
                }
                if ((dirtyFlags & 0x3400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addState
                            viewModelAddState = viewModel.getAddState();
                        }
                        // Slot 10 is the last one, matching the local field count of 11 given to
                        // the superclass.
                        updateLiveDataRegistration(10, viewModelAddState);


                        if (viewModelAddState != null) {
                            // read viewModel.addState.getValue()
                            viewModelAddStateGetValue = viewModelAddState.getValue();
                        }
                }
        }
        // Same mask as the listener block above, so the listeners are set whenever they were
        // recomputed, including to null.
        if ((dirtyFlags & 0x2800L) != 0) {

            // All four views share one listener, and onEvent receives the clicked view as its
            // argument.
            this.addToShelf.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.back.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.backImg.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
            this.btnDownload.setOnClickListener(eventOnEventAndroidViewViewOnClickListener);
        }
        // From here each view is written only when its source bit, the view model bit or the
        // full-rebind bit was set, matching the read blocks above.
        if ((dirtyFlags & 0x3080L) != 0) {

            // A null value, as when viewModel or its LiveData is null, is passed on to setText as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, viewModelAuthorNmaeGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // btnDownload takes its text from textDownload and also shares the click listener set
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDownload, viewModelTextDownloadGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // showView receives the Visible value, which is null when the LiveData is unset or
            // viewModel is null.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.gDescription, viewModelShowDescritionGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.gLabs, viewModelShowLabsGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDescription, viewModelDescritionGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labName, viewModelLabNameGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // One tint value colours both the image and txvAdd's text, so the two always change
            // together.
            com.renrador.luoyiwangluo.tools.DataBinding.changeColorTint(this.mboundView10, viewModelTextTintV);
            com.renrador.luoyiwangluo.tools.DataBinding.setTextColor(this.txvAdd, viewModelTextTintV);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The suggestion container is mboundView8, reachable only through this class.
            com.renrador.luoyiwangluo.tools.DataBinding.showView(this.mboundView8, viewModelShowSuggestGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pup, viewModelPopuseGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // txvAdd's text comes from addState while its colour comes from textTint; each is
            // updated by its own bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvAdd, viewModelAddStateGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvName, viewModelNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event onClick forwards to; it changes only through setValue.
         */
        private VideoReaderActivity.VideoEvent value;
        public OnClickListenerImpl setValue(VideoReaderActivity.VideoEvent value) {
            this.value = value;
            // Returning null for a null event lets callers set a null listener instead of one that
            // would call onEvent on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called on the main thread when any of the four bound views is clicked.
            value.onEvent(arg0);
        }
    }
}
