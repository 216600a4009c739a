// Stand-in for GSYVideoPlayer (not served): CommonUtil, only the Wi-Fi check the app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtil {
    private CommonUtil() {
    }

    /** True when the active network is a connected Wi-Fi network; false otherwise or when it cannot be read. */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = NetworkUtils.activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
