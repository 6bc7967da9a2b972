// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.base.IMEventListener: IM events, each empty until overridden.
// With the in-process IM stand-in, new messages, conversation refreshes, group tips and forced offline (the
// account logged in elsewhere, ImStore.loginElsewhere) happen; the network events never do.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onConnected() {
    }

    public void onDisconnected(int code, String desc) {
    }

    public void onWifiNeedAuth(String name) {
    }

    public void onRefreshConversation(List<TIMConversation> conversations) {
    }

    public void onNewMessages(List<TIMMessage> msgs) {
    }

    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
    }
}
