/*
 * Gives typed access to the fragment_course_album layout: a public field for the album list, one
 * for the pull-to-refresh layout, a bindable CourseAlbumViewModel slot, and static factories for
 * inflating the layout or attaching to an inflated view. The factories all pass the
 * fragment_course_album layout id to ViewDataBinding, and the concrete subclass provides
 * setViewModel.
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
import com.renrador.luoyiwangluo.activities.course.fragments.album.CourseAlbumViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCourseAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcAlbum;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @Bindable
  protected CourseAlbumViewModel mViewModel;

  /**
   * The two views are supplied already found by the subclass; this constructor only stores them.
   */
  protected FragmentCourseAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcAlbum, SmartRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcAlbum = rcAlbum;
    this.srRefresh = srRefresh;
  }

  public abstract void setViewModel(@Nullable CourseAlbumViewModel viewModel);

  @Nullable
  public CourseAlbumViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null if none.
    return mViewModel;
  }

  @NonNull
  public static FragmentCourseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the deprecated four-argument form does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseAlbumBinding>inflateInternal(inflater, R.layout.fragment_course_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot: the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentCourseAlbumBinding>inflateInternal(inflater, R.layout.fragment_course_album, null, false, component);
  }

  public static FragmentCourseAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_course_album layout for the cast to hold.
    return (FragmentCourseAlbumBinding)bind(component, view, R.layout.fragment_course_album);
  }
}
