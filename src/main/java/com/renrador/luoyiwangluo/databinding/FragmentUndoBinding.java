/*
 * Declares the typed view binding for the fragment_undo layout. A subclass constructor supplies
 * the two views, and the abstract setViewModel leaves it to that subclass to react when the model
 * changes. Every inflate and bind overload passes R.layout.fragment_undo to ViewDataBinding's
 * inflateInternal or bind. When the caller gives no component, DataBindingUtil's default component
 * is used.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.unDo.UndoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Layout binding for fragment_undo: the list of students who have not handed in, the refresh
 * layout and a bindable view model whose showNone and noneValue drive the empty-state text.
 */
public abstract class FragmentUndoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected UndoViewModel mViewModel;

  /**
   * The constructor only stores the views. _localFieldCount tells the base class how many
   * observable slots the subclass will register; FragmentUndoBindingImpl passes 2.
   */
  protected FragmentUndoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcList, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
    this.srRefresh = srRefresh;
  }

  /**
   * This is abstract so the subclass can mark its model bit dirty and request a rebind. Assigning
   * mViewModel alone would not refresh any view.
   */
  public abstract void setViewModel(@Nullable UndoViewModel viewModel);

  @Nullable
  public UndoViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null before any was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component. The deprecated
    // ones take it from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentUndoBinding>inflateInternal(inflater, R.layout.fragment_undo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentUndoBinding>inflateInternal(inflater, R.layout.fragment_undo, null, false, component);
  }

  @NonNull
  public static FragmentUndoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUndoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from fragment_undo.
    return (FragmentUndoBinding)bind(component, view, R.layout.fragment_undo);
  }
}
