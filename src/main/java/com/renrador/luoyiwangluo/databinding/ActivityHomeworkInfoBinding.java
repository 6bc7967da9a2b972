/*
 * Declares the typed binding for the activity_homework_info layout. It holds twenty-five final
 * view references and two bindable variables, an event handler and a view model, whose setters are
 * left abstract for the implementation to fill. The static inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * Setting the view model and event afterwards is what lets the implementation push values and
 * click handlers into the views.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoActivity;
import com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoViewModel;
import com.renrador.selfview.fixedPager.FixedPager;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

/**
 * Abstract so that the layout-specific subclass supplies setEvent, setViewModel and the actual
 * binding logic, while this type only exposes the view fields and the factories.
 */
public abstract class ActivityHomeworkInfoBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatTextView btnDownload;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView dianping;

  @NonNull
  public final AppCompatTextView discuss;

  @NonNull
  public final AppCompatTextView discussCount;

  @NonNull
  public final AppCompatImageView discussImg;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView honorCount;

  @NonNull
  public final AppCompatImageView honorImg;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final AppCompatTextView imageVoirOrient;

  @NonNull
  public final View indicator;

  @NonNull
  public final AppCompatTextView input;

  @NonNull
  public final AppCompatImageView inputImg;

  @NonNull
  public final LinearLayout linearImg;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final AppCompatTextView pingfeng;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final View top;

  @NonNull
  public final FixedPager vpImg;

  /**
   * Click handler last passed to setEvent, read by the implementation whenever it rebinds
   * listeners; null until a setter stores one.
   */
  @Bindable
  protected HomeworkInfoActivity.InfoEvent mEvent;

  /**
   * View model last passed to setViewModel, whose LiveData fields the implementation observes;
   * null until a setter stores one.
   */
  @Bindable
  protected HomeworkInfoViewModel mViewModel;

  /**
   * Receives views already looked up by the implementation and stores each in its public final
   * field; _localFieldCount tells the base class how many observable fields may be registered.
   */
  protected ActivityHomeworkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, AppCompatImageView back, ConstraintLayout bottomView,
      AppCompatTextView btnDownload, AppCompatTextView content, AppCompatTextView dianping,
      AppCompatTextView discuss, AppCompatTextView discussCount, AppCompatImageView discussImg,
      View divider, AppCompatTextView honorCount, AppCompatImageView honorImg, CircleImageView icon,
      AppCompatTextView imageVoirOrient, View indicator, AppCompatTextView input,
      AppCompatImageView inputImg, LinearLayout linearImg, AppCompatImageView more,
      AppCompatTextView name, NestedScrollView nest, AppCompatTextView pingfeng,
      RecyclerView rcList, View top, FixedPager vpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.back = back;
    this.bottomView = bottomView;
    this.btnDownload = btnDownload;
    this.content = content;
    this.dianping = dianping;
    this.discuss = discuss;
    this.discussCount = discussCount;
    this.discussImg = discussImg;
    this.divider = divider;
    this.honorCount = honorCount;
    this.honorImg = honorImg;
    this.icon = icon;
    this.imageVoirOrient = imageVoirOrient;
    this.indicator = indicator;
    this.input = input;
    this.inputImg = inputImg;
    this.linearImg = linearImg;
    this.more = more;
    this.name = name;
    this.nest = nest;
    this.pingfeng = pingfeng;
    this.rcList = rcList;
    this.top = top;
    this.vpImg = vpImg;
  }

  /**
   * The subclass stores the handler here, then marks it dirty and schedules a rebind.
   */
  public abstract void setEvent(@Nullable HomeworkInfoActivity.InfoEvent event);

  @Nullable
  public HomeworkInfoActivity.InfoEvent getEvent() {
    return mEvent;
  }

  /**
   * The subclass stores the model here, then marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable HomeworkInfoViewModel viewModel);

  @Nullable
  public HomeworkInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_homework_info with the default binding component; when attachToRoot is true,
   * the inflated layout is added to root.
   */
  @NonNull
  public static ActivityHomeworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation for the three-argument form; inflateInternal returns the binding
   * created for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeworkInfoBinding>inflateInternal(inflater, R.layout.activity_homework_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static ActivityHomeworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeworkInfoBinding>inflateInternal(inflater, R.layout.activity_homework_info, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from activity_homework_info, again using the default
   * component.
   */
  public static ActivityHomeworkInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeworkInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and narrows the result to this type with a
    // cast.
    return (ActivityHomeworkInfoBinding)bind(component, view, R.layout.activity_homework_info);
  }
}
