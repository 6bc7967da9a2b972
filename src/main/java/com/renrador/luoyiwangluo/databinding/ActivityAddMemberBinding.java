/*
 * Typed view binding for the activity_add_member layout, holding eleven view references plus two
 * bound variables: an AddMemberViewModel and an AddMemberActivity.AddMemberEvent. The static
 * inflate and bind methods pass R.layout.activity_add_member to ViewDataBinding, which builds the
 * concrete subclass. That subclass implements the two abstract setters, and the getters return the
 * stored fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.classAddMember.AddMemberActivity;
import com.renrador.luoyiwangluo.activities.classAddMember.AddMemberViewModel;

public abstract class ActivityAddMemberBinding extends ViewDataBinding {
  /**
   * All eleven view fields are final and set once in the constructor from the inflated layout, so
   * they never change during the binding's life.
   */
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatTextView alreadySelected;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatTextView ensure;

  @NonNull
  public final ConstraintLayout groupSearch;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout inputSearch;

  @NonNull
  public final RecyclerView rcListMember;

  @NonNull
  public final View top;

  /**
   * Holds whatever the subclass setter last stored; getViewModel returns it unchanged, so it is
   * null before the first set.
   */
  @Bindable
  protected AddMemberViewModel mViewModel;

  @Bindable
  protected AddMemberActivity.AddMemberEvent mEvent;

  /**
   * Parameters follow the same order as the fields, alphabetical by view name. A subclass must
   * pass the views in exactly this order, since several share a type and a swap would still
   * compile.
   */
  protected ActivityAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatTextView alreadySelected, AppCompatImageView back,
      AppCompatTextView btnSearch, AppCompatEditText edtSearch, AppCompatTextView ensure,
      ConstraintLayout groupSearch, AppCompatImageView img, ConstraintLayout inputSearch,
      RecyclerView rcListMember, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.alreadySelected = alreadySelected;
    this.back = back;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.ensure = ensure;
    this.groupSearch = groupSearch;
    this.img = img;
    this.inputSearch = inputSearch;
    this.rcListMember = rcListMember;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable AddMemberViewModel viewModel);

  @Nullable
  public AddMemberViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable AddMemberActivity.AddMemberEvent event);

  @Nullable
  public AddMemberActivity.AddMemberEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_add_member into root, attaching only when attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivityAddMemberBinding>inflateInternal(inflater, R.layout.activity_add_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view is not attached and no parent layout parameters are
    // applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMemberBinding>inflateInternal(inflater, R.layout.activity_add_member, null, false, component);
  }

  @NonNull
  public static ActivityAddMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is built for the activity_add_member layout id passed here, so the view should
    // come from that layout for the cast to hold.
    return (ActivityAddMemberBinding)bind(component, view, R.layout.activity_add_member);
  }
}
