/*
 * Declares the typed view handles and two bindable variables, a view model and a click event
 * handler, for the audio download fragment layout. It also offers static inflate and bind helpers
 * that return a concrete binding for that layout. The view fields are set once by the constructor
 * and never reassigned. The variables are read here but written only through the abstract setters.
 * Overloads without a component argument forward to the ones that take one, passing
 * DataBindingUtil's default component.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioFragment;
import com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDownloadAudioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatTextView btnAll;

  @NonNull
  public final AppCompatImageView btnAllChosen;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatTextView countSize;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final ConstraintLayout frameLayout10;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Written by setViewModel; getViewModel returns it unchanged, and it stays null until a view
   * model is set.
   */
  @Bindable
  protected DownloadAudioViewModel mViewModel;

  /**
   * The handler whose onEvent receives clicks from btnAll, btnAllChosen, btnEdit and delete once
   * the concrete binding wires them.
   */
  @Bindable
  protected DownloadAudioFragment.DownloadEvent mEvent;

  protected FragmentDownloadAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomView, AppCompatTextView btnAll, AppCompatImageView btnAllChosen,
      AppCompatTextView btnEdit, AppCompatTextView countSize, AppCompatTextView delete,
      ConstraintLayout frameLayout10, RecyclerView rcList, SmartRefreshLayout srRefresh) {
    // _localFieldCount tells the base class how many observed LiveData slots the subclass uses.
    // The view arguments are stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnAll = btnAll;
    this.btnAllChosen = btnAllChosen;
    this.btnEdit = btnEdit;
    this.countSize = countSize;
    this.delete = delete;
    this.frameLayout10 = frameLayout10;
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind, so the views catch
   * up on the next pass.
   */
  public abstract void setViewModel(@Nullable DownloadAudioViewModel viewModel);

  @Nullable
  public DownloadAudioViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable DownloadAudioFragment.DownloadEvent event);

  @Nullable
  public DownloadAudioFragment.DownloadEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static FragmentDownloadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the inflated layout is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.fragment_download_audio, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_download_audio under root and returns a binding
    // of this type for the resulting views.
    return ViewDataBinding.<FragmentDownloadAudioBinding>inflateInternal(inflater, R.layout.fragment_download_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the returned root view is detached and may be added to any
    // container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.fragment_download_audio, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so layout parameters from a parent are not applied and the
    // root is not attached.
    return ViewDataBinding.<FragmentDownloadAudioBinding>inflateInternal(inflater, R.layout.fragment_download_audio, null, false, component);
  }

  public static FragmentDownloadAudioBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDownloadAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_download_audio; bind is given that
    // layout id to look up the matching binding.
    return (FragmentDownloadAudioBinding)bind(component, view, R.layout.fragment_download_audio);
  }
}
