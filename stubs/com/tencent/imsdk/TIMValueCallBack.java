// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMValueCallBack: result of an operation that gives a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
