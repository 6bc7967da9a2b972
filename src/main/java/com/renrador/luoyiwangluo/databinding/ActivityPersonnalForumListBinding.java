/*
 * Declares the views and bound variables of the personal forum list layout, which a concrete
 * subclass fills in by slot, and the static factories that inflate or bind that layout. The view
 * fields include a fragment container, a pager and a score edit text. The factories that take no
 * component pass the default component from DataBindingUtil to the overloads that take one. Those
 * overloads call the inherited inflate or bind routine with activity_personnal_forum_list and cast
 * the result.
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
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

/**
 * Binder - PersonnalForumListActivity - activity_personnal_forum_list
 */
public abstract class ActivityPersonnalForumListBinding extends ViewDataBinding {
    /**
     * The view fields are set once in the constructor and stay final, so a maintainer reads them
     * from here and does not look them up again.
     */
    @NonNull
    public final View actionView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final FragmentContainerView container;
    @NonNull
    public final AppCompatTextView download;
    @NonNull
    public final AppCompatTextView imageVoirOrient;
    @NonNull
    public final AppCompatTextView markDown;
    @NonNull
    public final AppCompatTextView score;
    @NonNull
    public final View top;
    @NonNull
    public final AppCompatEditText txvScore;
    @NonNull
    public final FixedPager vpImg;
    /**
     * Bindable variables; the subclass setters write them and decide which views to refresh.
     */
    @Bindable
    protected PersonnalForumListViewModel mViewModel;
    @Bindable
    protected com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity.ForumEvent mEvent;

    /**
     * The view arguments arrive in the subclass's slot order and are stored here one to one.
     */
    protected ActivityPersonnalForumListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionView, AppCompatImageView back, FragmentContainerView container
        , AppCompatTextView download, AppCompatTextView imageVoirOrient, AppCompatTextView markDown
        , AppCompatTextView score, View top, AppCompatEditText txvScore
        , FixedPager vpImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.back = back;
        this.container = container;
        this.download = download;
        this.imageVoirOrient = imageVoirOrient;
        this.markDown = markDown;
        this.score = score;
        this.top = top;
        this.txvScore = txvScore;
        this.vpImg = vpImg;
    }
    /**
     * Abstract because the subclass has to set its own dirty bits and ask for a rebind.
     */
    public abstract void setViewModel(@Nullable PersonnalForumListViewModel ViewModel);
    @Nullable
    public PersonnalForumListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity.ForumEvent Event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity.ForumEvent getEvent() {
        return mEvent;
    }
    /**
     * Uses the default component; with attachToRoot true the layout is added to root.
     */
    @NonNull
    public static ActivityPersonnalForumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPersonnalForumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_personnal_forum_list and casts the binding made for it.
        return (ActivityPersonnalForumListBinding)inflateInternal(inflater, R.layout.activity_personnal_forum_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPersonnalForumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPersonnalForumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned root view.
        return (ActivityPersonnalForumListBinding)inflateInternal(inflater, R.layout.activity_personnal_forum_list, null, false, component);
    }
    @NonNull
    public static ActivityPersonnalForumListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPersonnalForumListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding class the inherited bind creates for the view.
        return (ActivityPersonnalForumListBinding)bind(component, view, R.layout.activity_personnal_forum_list);
    }
}
