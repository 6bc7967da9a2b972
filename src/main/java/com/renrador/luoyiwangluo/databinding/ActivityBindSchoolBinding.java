/*
 * Declares the view fields and variables for the activity_bind_school layout and gives static ways
 * to inflate or bind it; a subclass supplies setViewModel and setEvent. The views are passed in
 * once by the constructor and stay fixed, while the view model and event can be swapped through
 * the setters.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolActivity;
import com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolViewModel;

public abstract class ActivityBindSchoolBinding extends ViewDataBinding {

  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView ensure;

  @NonNull
  public final AppCompatEditText inputSearchKey;

  @NonNull
  public final RecyclerView schools;

  @NonNull
  public final View top;

  /**
   * Returned by getViewModel and written by a subclass's setViewModel, which also marks the
   * binding dirty.
   */
  @Bindable
  protected BindSchoolViewModel mViewModel;

  @Bindable
  protected BindSchoolActivity.BindEvent mEvent;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments
   * arrive already looked up from the inflated layout.
   */
  protected ActivityBindSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView ensure,
      AppCompatEditText inputSearchKey, RecyclerView schools, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.ensure = ensure;
    this.inputSearchKey = inputSearchKey;
    this.schools = schools;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable BindSchoolViewModel viewModel);

  @Nullable
  public BindSchoolViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable BindSchoolActivity.BindEvent Event);

  @Nullable
  public BindSchoolActivity.BindEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_bind_school under root and builds the matching binding
    // subclass for it.
    return ViewDataBinding.<ActivityBindSchoolBinding>inflateInternal(inflater, R.layout.activity_bind_school, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so attachToRoot is false.
    return ViewDataBinding.<ActivityBindSchoolBinding>inflateInternal(inflater, R.layout.activity_bind_school, null, false, component);
  }

  public static ActivityBindSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_bind_school; the cast holds because the layout
    // id selects this binding type.
    return (ActivityBindSchoolBinding)bind(component, view, R.layout.activity_bind_school);
  }
}
