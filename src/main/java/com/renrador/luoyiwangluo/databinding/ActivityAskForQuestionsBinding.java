/*
 * Declares the views and bindable variables for the activity_ask_for_questions layout, along with
 * static methods that inflate or bind it. The view fields are filled once by the constructor, and
 * the abstract setters for view model and event are left to a subclass, which updates the views.
 * Each inflate and bind method forwards to the data binding library with this layout id, and the
 * overloads without a component pass the default component.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsActivity;
import com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsViewModel;

public abstract class ActivityAskForQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView noteTitle;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final View top;

  /**
   * Protected so that the subclass setter can store it, and getViewModel reads it back.
   */
  @Bindable
  protected AskForQuestionsViewModel mViewModel;

  /**
   * The click handler object, stored by the subclass setEvent and returned by getEvent.
   */
  @Bindable
  protected AskForQuestionsActivity.AskForQuestionsEvent mEvent;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * views arrive by position, so swapping two of the same type would compile and bind the wrong
   * view.
   */
  protected ActivityAskForQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatTextView noteTitle, RecyclerView rcList,
      View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.noteTitle = noteTitle;
    this.rcList = rcList;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable AskForQuestionsViewModel viewModel);

  @Nullable
  public AskForQuestionsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable AskForQuestionsActivity.AskForQuestionsEvent event);

  @Nullable
  public AskForQuestionsActivity.AskForQuestionsEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ActivityAskForQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves like the deprecated one given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskForQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as attachToRoot asks and returns the binding
    // created for it.
    return ViewDataBinding.<ActivityAskForQuestionsBinding>inflateInternal(inflater, R.layout.activity_ask_for_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAskForQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskForQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAskForQuestionsBinding>inflateInternal(inflater, R.layout.activity_ask_for_questions, null, false, component);
  }

  public static ActivityAskForQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskForQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated from this layout, instead of inflating a new one.
    return (ActivityAskForQuestionsBinding)bind(component, view, R.layout.activity_ask_for_questions);
  }
}
