/*
 * Declares the typed handle for the fragment_mine_home_work layout. It exposes its root
 * ConstraintLayout, a list and a text view as public fields, along with a protected bindable
 * MineHomeworkViewModel. The static inflate and bind methods create or attach the binding for that
 * layout, and a subclass supplies setViewModel and fills the fields through the constructor.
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

public abstract class FragmentMineHomeWorkBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frameLayout7;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcList;

    @NonNull
    public final android.widget.TextView textView2;

    /**
     * Holds the last model given to setViewModel, returned as-is by getViewModel; it may be null.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework.MineHomeworkViewModel mViewModel;

    /**
     * The three views arrive already cast from the inflated layout. _localFieldCount is the number
     * of observable slots the subclass registers.
     */
    protected FragmentMineHomeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout frameLayout7
        , androidx.recyclerview.widget.RecyclerView rcList
        , android.widget.TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout7 = frameLayout7;
        this.rcList = rcList;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework.MineHomeworkViewModel viewModel);

    @Nullable
    public com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework.MineHomeworkViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static FragmentMineHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and forwards attachToRoot, so the new root is added to
    // root only when that flag is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMineHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineHomeWorkBinding>inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.fragment_mine_home_work, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentMineHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which suits callers that add the view
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMineHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineHomeWorkBinding>inflateInternal(inflater, com.renrador.luoyiwangluo.R.layout.fragment_mine_home_work, null, false, component);
  }
  @NonNull
  public static FragmentMineHomeWorkBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_mine_home_work, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMineHomeWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineHomeWorkBinding)bind(component, view, com.renrador.luoyiwangluo.R.layout.fragment_mine_home_work);
  }

}
