// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.config.GeneralConfig: log level and cache folder, kept as given.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private int logLevel;
    private String appCacheDir;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public String getAppCacheDir() {
        return appCacheDir;
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }
}
