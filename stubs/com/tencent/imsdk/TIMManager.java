// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMManager: init (keeps the config), login/logout of one user,
// conversations and listeners, all over the in-process ImStore. Callbacks run at once on the caller's thread.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private Context context;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        if (config == null) {
            return false;
        }
        this.context = context == null ? null : context.getApplicationContext();
        ImStore.INSTANCE.config = config;
        ImStore.INSTANCE.log("init sdkAppId=" + config.getSdkAppId());
        return true;
    }

    public Context getContext() {
        return context;
    }

    /** Accepts any non-empty identifier and sig (the app's server issues them) and keeps the user logged in. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        ImStore store = ImStore.INSTANCE;
        if (store.config == null) {
            if (cb != null) {
                cb.onError(6013, "sdk not initialized");
            }
            return;
        }
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            store.log("login refused: empty identifier or sig");
            if (cb != null) {
                cb.onError(6017, "empty identifier or sig");
            }
            return;
        }
        synchronized (store) {
            // The real SDK checks the sig with its server before login succeeds. Here any
            // non-empty pair logs in at once, and onSuccess runs before login returns.
            store.loginUser = identifier;
        }
        store.log("login " + identifier);
        if (cb != null) {
            cb.onSuccess();
        }
        for (TIMRefreshListener l : store.refreshListeners) {
            l.onRefresh();
        }
    }

    public void logout(TIMCallBack cb) {
        ImStore store = ImStore.INSTANCE;
        String user;
        synchronized (store) {
            user = store.loginUser;
            store.loginUser = null;
        }
        if (user == null) {
            if (cb != null) {
                cb.onError(6014, "not logged in");
            }
            return;
        }
        store.log("logout " + user);
        if (cb != null) {
            cb.onSuccess();
        }
    }

    /** The logged-in identifier, or "" when nobody is logged in. */
    public String getLoginUser() {
        String user = ImStore.INSTANCE.loginUser;
        return user == null ? "" : user;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The conversations of the logged-in user: C2C chats with messages and the groups the user is in. */
    public List<TIMConversation> getConversationList() {
        ImStore store = ImStore.INSTANCE;
        List<TIMConversation> out = new ArrayList<>();
        List<ImStore.Conv> convs;
        synchronized (store) {
            convs = new ArrayList<>(store.convs.values());
        }
        for (ImStore.Conv conv : convs) {
            if (store.takesPart(conv) && (conv.type == TIMConversationType.Group || !conv.messages.isEmpty())) {
                out.add(store.view(conv));
            }
        }
        return out;
    }

    public void addMessageListener(TIMMessageListener listener) {
        ImStore.INSTANCE.messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        ImStore.INSTANCE.messageListeners.remove(listener);
    }

    public void addRefreshListener(TIMRefreshListener listener) {
        ImStore.INSTANCE.refreshListeners.add(listener);
    }

    public void removeRefreshListener(TIMRefreshListener listener) {
        ImStore.INSTANCE.refreshListeners.remove(listener);
    }

    public void addGroupEventListener(TIMGroupEventListener listener) {
        ImStore.INSTANCE.groupEventListeners.add(listener);
    }

    public void removeGroupEventListener(TIMGroupEventListener listener) {
        ImStore.INSTANCE.groupEventListeners.remove(listener);
    }
}
