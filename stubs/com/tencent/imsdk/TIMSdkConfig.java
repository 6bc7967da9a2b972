// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMSdkConfig: app id, log level and log listener, kept as given.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;
    private int logLevel;
    private TIMLogListener logListener;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public TIMLogListener getLogListener() {
        return logListener;
    }

    public void setLogListener(TIMLogListener logListener) {
        this.logListener = logListener;
    }
}
