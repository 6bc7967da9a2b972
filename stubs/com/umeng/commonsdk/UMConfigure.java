// Stand-in for Umeng common's UMConfigure (the served 9.5.6 AAR fails JVM verification under Robolectric):
// keeps the app key and channel given to init; there is no statistics upload.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;
    private static boolean logEnabled;

    /**
     * Context, deviceType and pushSecret are ignored here, though Umeng's init uses them.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (appkey == null || appkey.isEmpty()) {
            Log.e("UMConfigure", "appkey is empty");
            return;
        }
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        if (logEnabled) Log.i("UMConfigure", "init " + appkey + " channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
