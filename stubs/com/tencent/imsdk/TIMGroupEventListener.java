// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMGroupEventListener: told of group events (join, quit).
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
