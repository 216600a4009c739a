// Stand-in for Bugly crashreport_upgrade (its init talks to Tencent servers): Bugly; records its init arguments, sends nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context context;
    public static String appId;
    public static boolean debug;
    public static BuglyStrategy strategy;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug, BuglyStrategy strategy) {
        Bugly.context = context;
        Bugly.appId = appId;
        Bugly.debug = debug;
        Bugly.strategy = strategy;
    }
}
