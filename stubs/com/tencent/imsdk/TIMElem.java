// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMElem: one element (text, image, tips) of a message.
package com.tencent.imsdk;

public class TIMElem {
    public TIMElemType getType() {
        return TIMElemType.Invalid;
    }
}
