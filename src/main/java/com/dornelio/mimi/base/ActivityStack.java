/*
 * Keeps registered Activities in one shared static list and finishes groups of them on demand:
 * every entry, all but the login screen, all but the main screen, or the first entry of a given
 * class. exitApp finishes every entry and then ends the whole process. The list holds only what
 * callers pass to addActivity, and entries leave it through removeActivity. Among these methods,
 * only finishActivity removes an entry itself; the others only call finish() and leave the entries
 * in the list.
 */
package com.dornelio.mimi.base;

import android.app.Activity;

import com.dornelio.mimi.ui.activity.login.LoginActivity;
import com.dornelio.mimi.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用ArrayList模拟Activity堆栈,用于Activity统一管理
 */
public class ActivityStack {

    /**
     * Public and mutable, so any class can read or replace it, and it has no locking of its own.
     */
    public static List<Activity> activities = new ArrayList<>(); //Activity堆栈

    /**
     * 向堆栈末尾添加一个Activity
     *
     * @param activity    Activity
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 删除指定Activity
     * @param activity    Activity
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }


    /**
     * 结束除登录页的所有Activity
     */
    public static void finishAllExceptLogin() {
        if (activities != null) {
            for (Activity activity : activities) {
                // The isFinishing check skips activities that are already closing, so finish is
                // not requested twice. The class match is exact, so a subclass of LoginActivity is
                // still finished.
                if (!activity.isFinishing() && !activity.getClass()
                        .equals(LoginActivity.class)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public static void finishAll() {
        if (activities != null) {
            for (Activity activity : activities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束除首页外的所有Activity
     */
    public static void finishAllExceptMain() {
        if (activities != null) {
            for (Activity activity : activities) {
                if (!activity.isFinishing() && !activity.getClass()
                        .equals(MainActivity.class)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束指定类名的Activity
     * @param cla    指定类名的Activity
     */
    public static void finishActivity(Class<? extends Activity> cla) {
        if (activities != null) {
            for (Activity activity : activities) {
                // The class must match exactly, and only the first matching entry in insertion
                // order is finished.
                if (activity.getClass()
                        .equals(cla)) {
                    removeActivity(activity);
                    activity.finish();
                    // The break must follow the removal: continuing a for-each over an ArrayList
                    // after removing from it would throw ConcurrentModificationException on the
                    // next step.
                    break;
                }
            }
        }
    }

    /**
     * 退出应用程序
     */
    public static void exitApp() {
        // This loop finishes every entry without checking isFinishing. finishAll then walks the
        // same list again and skips them, because they now report isFinishing. System.exit(0) ends
        // the process with status 0.
        for (Activity activity : activities) {
            activity.finish();
        }
        finishAll();
        //关闭虚拟机
        System.exit(0);
    }
}
