// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMLogListener: receives the SDK's log lines.
package com.tencent.imsdk;

public interface TIMLogListener {
    void log(int level, String tag, String msg);
}
