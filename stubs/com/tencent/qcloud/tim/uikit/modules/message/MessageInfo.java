// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.message.MessageInfo: one row of a chat list, read from
// an IM message (type text or image, send status, own or not, time in seconds).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_REVOKE = 275;

    private final TIMMessage timMessage;
    private final int msgType;
    private final int status;
    private final boolean self;
    private final long msgTime;
    private final String fromUser;
    private final String extra;

    public MessageInfo(TIMMessage msg) {
        timMessage = msg;
        int type = MSG_TYPE_TEXT;
        StringBuilder text = new StringBuilder();
        // Only image and text elements are told apart here, while TUIKit also recognises audio,
        // video, file and other kinds. Any other element gives a text row with no words.
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMImageElem) {
                type = MSG_TYPE_IMAGE;
            } else if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        msgType = type;
        extra = type == MSG_TYPE_IMAGE ? "[图片]" : text.toString();
        TIMMessageStatus s = msg.status();
        status = s == TIMMessageStatus.HasRevoked ? MSG_STATUS_REVOKE
                : s == TIMMessageStatus.SendFail ? MSG_STATUS_SEND_FAIL
                : s == TIMMessageStatus.Sending ? MSG_STATUS_SENDING : MSG_STATUS_SEND_SUCCESS;
        self = msg.isSelf();
        msgTime = msg.timestamp();
        fromUser = msg.getSender();
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public String getId() {
        return timMessage.getMsgId();
    }

    public int getMsgType() {
        return msgType;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFromUser() {
        return fromUser;
    }

    /** The text shown for it: the text, or "[图片]". */
    public String getExtra() {
        return extra;
    }
}
