// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMElemType: the kind of a message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, GroupTips
}
