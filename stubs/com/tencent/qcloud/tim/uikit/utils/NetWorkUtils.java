// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.utils.NetWorkUtils: names the current network type
// ("Wi-Fi", "Mobile", "Ethernet", "Unknown", or "None" when not connected).
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    public static String getCurrentNetworkType(Context context) {
        NetworkInfo info;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return "Unknown";
        }
        if (info == null || !info.isConnected()) {
            return "None";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "Wi-Fi";
            case ConnectivityManager.TYPE_MOBILE:
                return "Mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "Ethernet";
            default:
                return "Unknown";
        }
    }
}
