// Part of the in-process stand-in for Tencent IM SDK (com.tencent.imsdk, old TIM* API); not an SDK class.
// The one process-wide store behind TIMManager, TIMConversation and TIMGroupManager: the logged-in user,
// every conversation's messages, group members and the registered listeners. Nothing leaves the process.
// receive(...) hands in a message from another user (as the IM server would push it); loginElsewhere(...)
// logs the account in on another device, which forces it offline here.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImStore {
    static final ImStore INSTANCE = new ImStore();

    /** One conversation: a group, or the two users of a C2C chat. */
    static final class Conv {
        final TIMConversationType type;
        final String groupId;
        final String userA;
        final String userB;
        final List<TIMMessage> messages = new ArrayList<>();

        Conv(TIMConversationType type, String groupId, String userA, String userB) {
            this.type = type;
            this.groupId = groupId;
            this.userA = userA;
            this.userB = userB;
        }

        boolean hasUser(String user) {
            return user.equals(userA) || user.equals(userB);
        }
    }

    TIMSdkConfig config;
    String loginUser;
    private long lastSeq;
    final Map<String, Conv> convs = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<String, TIMGroupMemberInfo>> groups = new LinkedHashMap<>();
    /** Per user, per conversation: the seq of the last message read. */
    final Map<String, Map<Conv, Long>> readSeq = new LinkedHashMap<>();
    final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    final List<TIMRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    final List<TIMGroupEventListener> groupEventListeners = new CopyOnWriteArrayList<>();

    private ImStore() {
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized long nextSeq() {
        return ++lastSeq;
    }

    void log(String msg) {
        TIMSdkConfig c = config;
        if (c != null && c.getLogListener() != null) {
            c.getLogListener().log(4, "imsdk", msg);
        }
    }

    /** The conversation of `user` with `peer` (a user for C2C, a group id for Group), made on first use. */
    synchronized Conv conv(TIMConversationType type, String user, String peer) {
        String key;
        Conv conv;
        if (type == TIMConversationType.Group) {
            key = "G:" + peer;
            conv = convs.get(key);
            if (conv == null) {
                conv = new Conv(type, peer, null, null);
                convs.put(key, conv);
            }
        } else {
            String a = user.compareTo(peer) <= 0 ? user : peer;
            String b = a.equals(user) ? peer : user;
            key = "C:" + a + "|" + b;
            conv = convs.get(key);
            if (conv == null) {
                conv = new Conv(type, null, a, b);
                convs.put(key, conv);
            }
        }
        return conv;
    }

    /** Adds `user` to the group (made on first use); the first member owns it. Returns false if already in. */
    synchronized boolean join(String groupId, String user) {
        LinkedHashMap<String, TIMGroupMemberInfo> members = groups.get(groupId);
        if (members == null) {
            members = new LinkedHashMap<>();
            groups.put(groupId, members);
        }
        if (members.containsKey(user)) {
            return false;
        }
        int role = members.isEmpty() ? TIMGroupMemberInfo.ROLE_OWNER : TIMGroupMemberInfo.ROLE_NORMAL;
        members.put(user, new TIMGroupMemberInfo(user, role, now()));
        return true;
    }

    synchronized TIMGroupMemberInfo member(String groupId, String user) {
        LinkedHashMap<String, TIMGroupMemberInfo> members = groups.get(groupId);
        return members == null ? null : members.get(user);
    }

    /** Stores a sent message in `conv`, from `sender`. */
    void store(Conv conv, String sender, TIMMessage msg) {
        if (conv.type == TIMConversationType.Group) {
            // Sending makes the sender a member, so a non-member's message is stored, whereas the
            // IM server refuses it.
            join(conv.groupId, sender);
            msg.senderProfile = member(conv.groupId, sender);
        }
        for (int i = 0; i < msg.getElementCount(); i++) {
            if (msg.getElement(i) instanceof TIMImageElem) {
                ((TIMImageElem) msg.getElement(i)).upload();
            }
        }
        synchronized (this) {
            msg.sender = sender;
            msg.seq = nextSeq();
            msg.timestamp = now();
            msg.conv = conv;
            msg.status = TIMMessageStatus.SendSucc;
            if (!conv.messages.contains(msg)) {
                conv.messages.add(msg);
            }
        }
    }

    synchronized long unread(Conv conv) {
        String user = loginUser;
        if (user == null) {
            return 0;
        }
        Map<Conv, Long> read = readSeq.get(user);
        Long last = read == null ? null : read.get(conv);
        long count = 0;
        for (TIMMessage msg : conv.messages) {
            if (!user.equals(msg.sender) && msg.seq > (last == null ? 0 : last)) {
                count++;
            }
        }
        return count;
    }

    /** Marks the messages of `conv` up to `upTo` (all when null) read by the logged-in user. */
    synchronized void markRead(Conv conv, TIMMessage upTo) {
        String user = loginUser;
        if (user == null || conv.messages.isEmpty()) {
            return;
        }
        long seq = upTo != null ? upTo.seq : conv.messages.get(conv.messages.size() - 1).seq;
        Map<Conv, Long> read = readSeq.get(user);
        if (read == null) {
            read = new LinkedHashMap<>();
            readSeq.put(user, read);
        }
        Long old = read.get(conv);
        if (old == null || old < seq) {
            read.put(conv, seq);
        }
    }

    /** The conversation object as the logged-in user sees it. */
    TIMConversation view(Conv conv) {
        if (conv.type == TIMConversationType.Group) {
            return new TIMConversation(TIMConversationType.Group, conv.groupId);
        }
        String user = loginUser;
        return new TIMConversation(TIMConversationType.C2C, conv.userA.equals(user) ? conv.userB : conv.userA);
    }

    /** Whether the logged-in user takes part in `conv`. */
    synchronized boolean takesPart(Conv conv) {
        String user = loginUser;
        if (user == null) {
            return false;
        }
        if (conv.type == TIMConversationType.Group) {
            return member(conv.groupId, user) != null;
        }
        return conv.hasUser(user);
    }

    void refresh(Conv conv) {
        List<TIMConversation> changed = new ArrayList<>();
        if (loginUser != null) {
            changed.add(view(conv));
        }
        for (TIMRefreshListener l : refreshListeners) {
            l.onRefreshConversation(changed);
        }
    }

    void groupTips(TIMGroupTipsElem elem) {
        for (TIMGroupEventListener l : groupEventListeners) {
            l.onGroupTipsEvent(elem);
        }
    }

    /**
     * A message from another user arrives: for C2C `peer` is the user it is sent to, for Group the group id.
     * It is stored, and listeners are told if the logged-in user takes part in the conversation.
     */
    public static void receive(TIMConversationType type, String peer, String sender, TIMMessage msg) {
        ImStore s = INSTANCE;
        Conv conv = s.conv(type, sender, peer);
        s.store(conv, sender, msg);
        if (s.takesPart(conv) && !sender.equals(s.loginUser)) {
            List<TIMMessage> msgs = new ArrayList<>();
            msgs.add(msg);
            for (TIMMessageListener l : s.messageListeners) {
                l.onNewMessages(msgs);
            }
        }
        s.refresh(conv);
    }

    /** Told when the account logged in here is logged in elsewhere (TUIKit passes it on as onForceOffline). */
    private final List<Runnable> forceOfflineListeners = new CopyOnWriteArrayList<>();

    public static void addForceOfflineListener(Runnable listener) {
        INSTANCE.forceOfflineListeners.add(listener);
    }

    /**
     * The account logs in on another device (as the IM server would tell this one): if it is the user
     * logged in here, that login ends and the force-offline listeners are told.
     */
    public static void loginElsewhere(String identifier) {
        ImStore s = INSTANCE;
        synchronized (s) {
            if (identifier == null || !identifier.equals(s.loginUser)) return;
            s.loginUser = null;
        }
        s.log("force offline " + identifier);
        for (Runnable l : s.forceOfflineListeners) {
            l.run();
        }
    }
}
