/*
 * Action that dismisses the owner's dialog, but only when the activity obtained from
 * owner.activityRef is non-null and not finishing.
 */
package com.dornelio.mimi.util;

import android.app.Activity;

import io.reactivex.functions.Action;

class DismissAction implements Action {
    final LoadingTransformer owner;

    DismissAction(LoadingTransformer owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        Activity activity = (Activity) this.owner.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            this.owner.dialog.dismiss();
        }

    }
}
