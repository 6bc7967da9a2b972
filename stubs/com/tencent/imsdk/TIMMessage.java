// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMMessage: a message made of elements; once sent it carries
// its sender, time (seconds), status and conversation (see ImStore).
package com.tencent.imsdk;

import java.util.ArrayList;

public class TIMMessage {
    private final ArrayList<TIMElem> elems = new ArrayList<>();
    String sender = "";
    long seq;
    long timestamp = ImStore.now();
    TIMMessageStatus status = TIMMessageStatus.Sending;
    ImStore.Conv conv;
    TIMGroupMemberInfo senderProfile;

    public TIMMessage() {
    }

    /** Returns 0 when added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    /** Makes this message hold the same elements as `src`, e.g. to forward it. */
    public boolean copyFrom(TIMMessage src) {
        if (src == null) {
            return false;
        }
        elems.clear();
        elems.addAll(src.elems);
        return true;
    }

    public boolean isSelf() {
        String user = ImStore.INSTANCE.loginUser;
        return seq == 0 || (user != null && user.equals(sender));
    }

    public String getSender() {
        return sender;
    }

    /** No profiles are kept, so the nickname is the sender's identifier. */
    public String getSenderNickname() {
        return sender;
    }

    /** The sender's member info at send time for a group message, else null. */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return senderProfile;
    }

    public long timestamp() {
        return timestamp;
    }

    public String getMsgId() {
        return String.valueOf(seq);
    }

    public TIMMessageStatus status() {
        return status;
    }

    /** The conversation it was sent in, as the logged-in user sees it; null before it is sent. */
    public TIMConversation getConversation() {
        return conv == null ? null : ImStore.INSTANCE.view(conv);
    }
}
