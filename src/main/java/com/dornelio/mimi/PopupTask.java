/*
 * Runnable that shows an ActivityPop as a custom XPopup, building both from the Activity in the
 * weak reference at the moment run executes.
 */
package com.dornelio.mimi;

import android.app.Activity;

import com.dornelio.mimi.widget.pop.activity.ActivityPop;

public class PopupTask extends ActivityRunnable {

    public PopupTask(Activity activity) {
        super(activity);
    }

    @Override
    public void run() {
        new com.lxj.xpopup.XPopup.Builder(activityRef.get())
                .asCustom(new ActivityPop(activityRef.get()))
                .show();
    }
}
