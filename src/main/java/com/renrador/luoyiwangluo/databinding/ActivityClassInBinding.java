/*
 * Declares the abstract binding for the class-detail screen. It holds 20 view references as public
 * final fields, assigned once by the constructor, plus two bindable variables, a view model and an
 * event handler, whose setters are left to a subclass. The static inflate and bind methods create
 * or attach a binding for R.layout.activity_class_in through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renrador.luoyiwangluo.R;
import com.renrador.luoyiwangluo.activities.classesIn.ClassInActivity;
import com.renrador.luoyiwangluo.activities.classesIn.ClassInViewModel;
import com.renrador.selfview.fixedPager.FixedPager;

public abstract class ActivityClassInBinding extends ViewDataBinding {

    /**
     * Returns null until setViewModel has been called on the concrete binding.
     */
    public ClassInViewModel getViewModel() {
        return mViewModel;
    }

    public ClassInActivity.ClassInEvent getEvent() {
        return mEvent;
    }

    @Bindable
    protected ClassInViewModel mViewModel;

    @Bindable
    protected ClassInActivity.ClassInEvent mEvent;

    public final View actionView;
    public final AppBarLayout appbar;
    public final AppCompatImageView back;
    public final AppCompatTextView btnDownload;
    public final CardView cdCover;
    public final AppCompatImageView conversation;
    public final AppCompatImageView erCode;
    public final AppCompatTextView imageVoirOrient;
    public final AppCompatImageView imgBg;
    public final AppCompatImageView imgCover;
    public final AppCompatTextView manager;
    public final AppCompatTextView master;
    public final AppCompatImageView more;
    public final AppCompatTextView name;
    public final ViewPager pager;
    public final AppCompatImageView shadow;
    public final TabLayout tab;
    public final View top;
    public final AppCompatTextView txvName;
    public final FixedPager vpImg;
    /**
     * _localFieldCount is forwarded to ViewDataBinding to size its observable-field slots. The
     * view arguments are positional, so a subclass must pass them in exactly this order.
     */
    protected ActivityClassInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionView
        , AppBarLayout appbar
        , AppCompatImageView back
        , AppCompatTextView btnDownload
        , CardView cdCover
        , AppCompatImageView conversation
        , AppCompatImageView erCode
        , AppCompatTextView imageVoirOrient
        , AppCompatImageView imgBg
        , AppCompatImageView imgCover
        , AppCompatTextView manager
        , AppCompatTextView master
        , AppCompatImageView more
        , AppCompatTextView name
        , ViewPager pager
        , AppCompatImageView shadow
        , TabLayout tab
        , View top
        , AppCompatTextView txvName
        , FixedPager vpImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.appbar = appbar;
        this.back = back;
        this.btnDownload = btnDownload;
        this.cdCover = cdCover;
        this.conversation = conversation;
        this.erCode = erCode;
        this.imageVoirOrient = imageVoirOrient;
        this.imgBg = imgBg;
        this.imgCover = imgCover;
        this.manager = manager;
        this.master = master;
        this.more = more;
        this.name = name;
        this.pager = pager;
        this.shadow = shadow;
        this.tab = tab;
        this.top = top;
        this.txvName = txvName;
        this.vpImg = vpImg;
    }

    /**
     * Implementations store the value in mViewModel and schedule a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable ClassInViewModel ViewModel);

    /**
     * Implementations store the value in mEvent and schedule a rebind. Null is accepted.
     */
    public abstract void setEvent(@Nullable ClassInActivity.ClassInEvent Event);

    @NonNull
    public static ActivityClassInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater semantics: root supplies layout parameters, and attachToRoot
        // decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component lets custom binding adapters be supplied. Null falls back to none.
        return ViewDataBinding.<ActivityClassInBinding>inflateInternal(inflater, R.layout.activity_class_in, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityClassInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<ActivityClassInBinding>inflateInternal(inflater, R.layout.activity_class_in, null, false, component);
    }
    public static ActivityClassInBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_class_in instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClassInBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for the view. The result is cast back
        // to this type.
        return (ActivityClassInBinding)bind(component, view, R.layout.activity_class_in);
    }
}
