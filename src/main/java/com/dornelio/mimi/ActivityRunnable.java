/*
 * Base Runnable holding its Activity through a WeakReference, so a queued task does not keep the
 * Activity reachable.
 */
package com.dornelio.mimi;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class ActivityRunnable implements Runnable {

    protected WeakReference<Activity> activityRef;

    public ActivityRunnable(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
