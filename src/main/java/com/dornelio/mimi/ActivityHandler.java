/*
 * Base Handler that keeps its Activity only through a WeakReference, so pending messages do not
 * keep the Activity reachable.
 */
package com.dornelio.mimi;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class ActivityHandler extends Handler {

    protected WeakReference<Activity> activityRef;

    public ActivityHandler(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
