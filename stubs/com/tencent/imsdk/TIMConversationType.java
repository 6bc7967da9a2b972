// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMConversationType: one-to-one (C2C) or group conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
