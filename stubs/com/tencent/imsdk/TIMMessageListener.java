// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMMessageListener: told of messages that arrive from other users.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
