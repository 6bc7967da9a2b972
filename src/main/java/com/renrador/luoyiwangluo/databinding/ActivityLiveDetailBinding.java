/*
 * Abstract binding for the live detail layout, exposing its thirteen views as public final fields
 * together with a bindable LiveDetailViewModel and LiveDetailEvent. The constructor stores views
 * that arrive already resolved. The abstract setters leave storing and rebinding to a subclass.
 * The static inflate and bind methods produce this type for activity_live_detail.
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

import com.renrador.luoyiwangluo.R;

public abstract class ActivityLiveDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnManager;
    @NonNull
    public final androidx.cardview.widget.CardView cardUserIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView intoLiveRoom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView more;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView share;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView startTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txvDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txvDescriptionDetail;
    /**
     * Protected so a subclass can read it during rebinding. Outside code uses setViewModel and
     * getViewModel.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailViewModel mViewModel;
    /**
     * Holds the object given to setEvent, which getEvent returns.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity.LiveDetailEvent mEvent;

    /**
     * The views arrive in alphabetical order of their field names, so a subclass must pass its
     * resolved views in exactly this positional order.
     */
    protected ActivityLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView back,
        androidx.appcompat.widget.AppCompatTextView btnManager,
        androidx.cardview.widget.CardView cardUserIcon,
        androidx.appcompat.widget.AppCompatImageView cover,
        androidx.appcompat.widget.AppCompatImageView imgIcon,
        androidx.appcompat.widget.AppCompatTextView intoLiveRoom,
        androidx.appcompat.widget.AppCompatImageView more,
        androidx.appcompat.widget.AppCompatTextView nameIcon,
        androidx.appcompat.widget.AppCompatImageView share,
        androidx.appcompat.widget.AppCompatTextView startTime,
        androidx.appcompat.widget.AppCompatTextView title,
        androidx.appcompat.widget.AppCompatTextView txvDescription,
        androidx.appcompat.widget.AppCompatTextView txvDescriptionDetail) {
        // The count of observed fields goes to ViewDataBinding before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnManager = btnManager;
        this.cardUserIcon = cardUserIcon;
        this.cover = cover;
        this.imgIcon = imgIcon;
        this.intoLiveRoom = intoLiveRoom;
        this.more = more;
        this.nameIcon = nameIcon;
        this.share = share;
        this.startTime = startTime;
        this.title = title;
        this.txvDescription = txvDescription;
        this.txvDescriptionDetail = txvDescriptionDetail;
    }

    /**
     * Abstract: storing the model and scheduling any rebind are left to a subclass.
     */
    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailViewModel ViewModel);
    @Nullable
    public com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity.LiveDetailEvent Event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity.LiveDetailEvent getEvent() {
        return mEvent;
    }
    /**
     * Uses the default binding component and adds the layout to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Overload with an explicit component. inflateInternal inflates activity_live_detail and
        // types the result as this class.
        return ViewDataBinding.<ActivityLiveDetailBinding>inflateInternal(inflater, R.layout.activity_live_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLiveDetailBinding>inflateInternal(inflater, R.layout.activity_live_detail, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_live_detail instead of inflating again.
     */
    @NonNull
    public static ActivityLiveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of that layout.
        return (ActivityLiveDetailBinding)bind(component, view, R.layout.activity_live_detail);
    }
}
