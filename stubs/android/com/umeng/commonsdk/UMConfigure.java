// Stand-in for Umeng common SDK (served jar fails JVM bytecode verification): UMConfigure; records calls, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stores only the key and channel; init ignores context, deviceType and pushSecret, which Umeng's
 * SDK uses.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean preInitialized;
    public static boolean initialized;
    public static boolean logEnabled;
    public static String appKey;
    public static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInitialized = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
