// Stand-in for JPush (not served): JPushInterface; records calls, sends nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    public static boolean debugMode;
    public static boolean initialized;
    public static String alias;
    public static Set<String> tags;
    /** How many times an alias was set, and when (uptime). */
    public static int aliasCalls;
    public static long lastAliasAt;
    /** The push service's answer to setting an alias: 0 done, 6002 timed out. */
    public static int resultCode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Records the alias and tags, then answers the callback with resultCode on the main looper. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        aliasCalls++;
        lastAliasAt = android.os.SystemClock.uptimeMillis();
        final int code = resultCode;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, alias, tags));
        }
    }
}
