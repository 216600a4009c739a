/*
 * Records the app's launch component, built from a package name and a launcher class name,
 * together with the Application, in static fields set by init.
 */
package com.dornelio.mimi.util;

import android.app.Application;
import android.content.ComponentName;

/**
 * 记录应用的启动入口（包名与启动页）
 */
public class LauncherUtils {

    private static ComponentName launcher;
    private static Application application;

    public static void init(String packageName, String launcherClassName, Application app) {
        launcher = new ComponentName(packageName, launcherClassName);
        application = app;
    }
}
