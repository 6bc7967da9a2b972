/*
 * Holds typed references to the views of the activity_chat_message layout, together with two
 * bindable variables: a ChatMessageViewModel and a ChatMessageActivity.ChatEvent. The static
 * inflate and bind methods all resolve to R.layout.activity_chat_message and return the concrete
 * binding that the data binding library creates for that layout. The setters are abstract, so that
 * subclass decides how a new value reaches the views, while the getters just return the stored
 * fields.
 */
package com.renrador.luoyiwangluo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.renrador.luoyiwangluo.R;

public abstract class ActivityChatMessageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ImageView;
    @NonNull
    public final android.view.View actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout chat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView save;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final android.view.View top;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topGroup;
    @NonNull
    public final com.renrador.selfview.fixedPager.FixedPager vpImg;
    /**
     * Protected so the subclass's setter can store into it before scheduling a rebind.
     */
    @Bindable
    protected com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageViewModel mViewModel;
    @Bindable
    protected com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity.ChatEvent mEvent;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks (4 in
     * ActivityChatMessageBindingImpl). The view arguments must arrive in this order, because the
     * subclass passes them by position.
     */
    protected ActivityChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout ImageView
        , android.view.View actionView
        , androidx.appcompat.widget.AppCompatImageView back
        , com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout chat
        , androidx.appcompat.widget.AppCompatTextView save
        , androidx.appcompat.widget.AppCompatTextView title
        , android.view.View top
        , androidx.constraintlayout.widget.ConstraintLayout topGroup
        , com.renrador.selfview.fixedPager.FixedPager vpImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ImageView = ImageView;
        this.actionView = actionView;
        this.back = back;
        this.chat = chat;
        this.save = save;
        this.title = title;
        this.top = top;
        this.topGroup = topGroup;
        this.vpImg = vpImg;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind, so the views change on
     * the next pass rather than at once.
     */
    public abstract void setViewModel(@Nullable com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageViewModel viewModel);
    @Nullable
    public com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEvent(@Nullable com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity.ChatEvent event);
    @Nullable
    public com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity.ChatEvent getEvent() {
        return mEvent;
    }
    @NonNull
    public static ActivityChatMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object and handed to inflateInternal along with the layout id,
        // so one path serves every overload.
        return androidx.databinding.ViewDataBinding.<ActivityChatMessageBinding>inflateInternal(inflater, R.layout.activity_chat_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityChatMessageBinding>inflateInternal(inflater, R.layout.activity_chat_message, null, false, component);
    }
    @NonNull
    public static ActivityChatMessageBinding bind(@NonNull android.view.View view) {
        // The view passed in is expected to be the root of a layout inflated from
        // activity_chat_message.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMessageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for this layout id.
        return (ActivityChatMessageBinding)bind(component, view, R.layout.activity_chat_message);
    }
}
