// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMMessageStatus: where a message is in its life.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
