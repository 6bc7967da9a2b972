// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMRefreshListener: told when conversations change (a message sent,
// received or revoked), so lists can be drawn again.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
