/*
 * Runnable posted by TipActivity.showSuccess. It closes the success popup, removes the activity
 * from ActivityStack, then finishes it.
 */
package com.dornelio.mimi.ui.activity.tip;

import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.widget.pop.SuccessPop;

class SuccessDismissTask implements Runnable {

    final TipActivity activity;
    final SuccessPop pop;

    SuccessDismissTask(TipActivity activity, SuccessPop pop) {

        this.activity = activity;
        this.pop = pop;
    }

    @Override
    public void run() {
        pop.dismiss();
        ActivityStack.removeActivity(activity);
        activity.finish();
    }
}
