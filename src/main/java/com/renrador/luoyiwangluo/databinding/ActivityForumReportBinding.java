/*
 * Exposes the views of the forum report layout as typed, non-null fields and holds the two
 * bindable variables the layout reads: a ForumReportViewModel and a
 * ForumReportActivity.ReportEvent. Callers get an instance from one of the inflate overloads or
 * from bind, and each of these resolves to activity_forum_report with a data binding component.
 * The concrete subclass implements the abstract setters, so assigning the view model and the event
 * through them is what marks the binding dirty and requests a rebind. The getters only return what
 * the setters last stored, which is null before any call.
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
import com.renrador.luoyiwangluo.activities.forumReport.ForumReportActivity;
import com.renrador.luoyiwangluo.activities.forumReport.ForumReportViewModel;

public abstract class ActivityForumReportBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatEditText inputContent;

  @NonNull
  public final RecyclerView rcPic;

  @NonNull
  public final RecyclerView rcType;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final View top;

  @NonNull
  public final AppCompatTextView txvContent;

  @NonNull
  public final AppCompatTextView txvPic;

  @NonNull
  public final AppCompatTextView txvType;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; the getter itself never
   * triggers a rebind.
   */
  @Bindable
  protected ForumReportViewModel mViewModel;

  @Bindable
  protected ForumReportActivity.ReportEvent mEvent;

  /**
   * Stores views that the subclass has already located in the inflated hierarchy. _localFieldCount
   * tells the base class how many observable fields the bindings watch; the report implementation
   * passes 1, for its topHeight LiveData.
   */
  protected ActivityForumReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, AppCompatEditText inputContent,
      RecyclerView rcPic, RecyclerView rcType, AppCompatTextView submit, View top,
      AppCompatTextView txvContent, AppCompatTextView txvPic, AppCompatTextView txvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.inputContent = inputContent;
    this.rcPic = rcPic;
    this.rcType = rcType;
    this.submit = submit;
    this.top = top;
    this.txvContent = txvContent;
    this.txvPic = txvPic;
    this.txvType = txvType;
  }

  public abstract void setViewModel(@Nullable ForumReportViewModel viewModel);

  @Nullable
  public ForumReportViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable ForumReportActivity.ReportEvent event);

  @Nullable
  public ForumReportActivity.ReportEvent getEvent() {
    return mEvent;
  }

  /**
   * The root supplies layout parameters, and when attachToRoot is true it also becomes the
   * inflated view's parent. The default component is the one registered on DataBindingUtil.
   */
  @NonNull
  public static ActivityForumReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForumReportBinding>inflateInternal(inflater, R.layout.activity_forum_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityForumReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForumReportBinding>inflateInternal(inflater, R.layout.activity_forum_report, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_forum_report instead of inflating a new
   * tree.
   */
  public static ActivityForumReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForumReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForumReportBinding)bind(component, view, R.layout.activity_forum_report);
  }
}
