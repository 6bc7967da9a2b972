// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMConversation: a C2C or group conversation of the logged-in
// user; sends, lists and revokes messages in the process-wide ImStore. Callbacks run at once on the caller's thread.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    private ImStore.Conv conv() {
        String user = ImStore.INSTANCE.loginUser;
        if (user == null || peer == null || peer.isEmpty() || type == null
                || (type != TIMConversationType.C2C && type != TIMConversationType.Group)) {
            return null;
        }
        return ImStore.INSTANCE.conv(type, user, peer);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        ImStore store = ImStore.INSTANCE;
        ImStore.Conv conv = conv();
        int code = 0;
        String desc = null;
        if (store.loginUser == null) {
            code = 6014;
            desc = "not logged in";
        } else if (conv == null) {
            code = 6017;
            desc = "invalid conversation";
        } else if (msg == null || msg.getElementCount() == 0) {
            code = 6017;
            desc = "empty message";
        } else if (msg.status == TIMMessageStatus.SendSucc || msg.status == TIMMessageStatus.HasRevoked) {
            code = 6017;
            desc = "message already sent";
        }
        if (code != 0) {
            if (msg != null) {
                msg.status = TIMMessageStatus.SendFail;
            }
            store.log("sendMessage failed: " + desc);
            if (cb != null) {
                cb.onError(code, desc);
            }
            return;
        }
        // Unlike the real SDK, which reports the result only after the server has taken the
        // message, this stub keeps the message in the in-process ImStore and calls onSuccess
        // before sendMessage returns.
        store.store(conv, store.loginUser, msg);
        if (cb != null) {
            cb.onSuccess(msg);
        }
        store.refresh(conv);
    }

    /** Revokes one of the user's own messages of this conversation, within two minutes of sending it. */
    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        ImStore store = ImStore.INSTANCE;
        ImStore.Conv conv = conv();
        int code = 0;
        String desc = null;
        synchronized (store) {
            if (conv == null || msg == null || !conv.messages.contains(msg)) {
                code = 6223;
                desc = "message not found in this conversation";
            } else if (!msg.sender.equals(store.loginUser)) {
                code = 10004;
                desc = "only your own messages can be revoked";
            } else if (msg.status == TIMMessageStatus.HasRevoked) {
                code = 6223;
                desc = "message already revoked";
            } else if (ImStore.now() - msg.timestamp > 120) {
                code = 20016;
                desc = "revoke time limit exceeded";
            } else {
                msg.status = TIMMessageStatus.HasRevoked;
            }
        }
        if (code != 0) {
            if (cb != null) {
                cb.onError(code, desc);
            }
            return;
        }
        if (cb != null) {
            cb.onSuccess();
        }
        store.refresh(conv);
    }

    /** Up to `count` messages sent before `lastMsg` (or the latest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        ImStore.Conv conv = conv();
        if (conv == null) {
            cb.onError(6014, "not logged in or invalid conversation");
            return;
        }
        List<TIMMessage> out = new ArrayList<>();
        synchronized (ImStore.INSTANCE) {
            int end = lastMsg == null ? conv.messages.size() : conv.messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && out.size() < count; i--) {
                out.add(conv.messages.get(i));
            }
        }
        cb.onSuccess(out);
    }

    /** How many messages from others the logged-in user has not read yet. */
    public long getUnreadMessageNum() {
        ImStore.Conv conv = conv();
        return conv == null ? 0 : ImStore.INSTANCE.unread(conv);
    }

    /** Marks the messages up to `lastRead` (all when null) read. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        ImStore.Conv conv = conv();
        if (conv == null) {
            if (cb != null) {
                cb.onError(6014, "not logged in or invalid conversation");
            }
            return;
        }
        ImStore.INSTANCE.markRead(conv, lastRead);
        if (cb != null) {
            cb.onSuccess();
        }
    }

    /** The latest message, or null. */
    public TIMMessage getLastMsg() {
        ImStore.Conv conv = conv();
        if (conv == null) {
            return null;
        }
        synchronized (ImStore.INSTANCE) {
            return conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TIMConversation)) {
            return false;
        }
        TIMConversation c = (TIMConversation) o;
        return type == c.type && (peer == null ? c.peer == null : peer.equals(c.peer));
    }

    @Override
    public int hashCode() {
        return (type == null ? 0 : type.hashCode()) * 31 + (peer == null ? 0 : peer.hashCode());
    }
}
