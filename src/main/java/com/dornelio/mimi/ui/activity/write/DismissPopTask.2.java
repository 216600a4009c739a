package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.widget.pop.SuccessPop;

/**
 * Runnable whose only work is dismissing the SuccessPop it was given.
 */
class DismissPopTask implements Runnable {
    final WriteActivity activity;
    final SuccessPop pop;

    DismissPopTask(WriteActivity activity, SuccessPop pop) {
        this.activity = activity;
        this.pop = pop;
    }

    @Override
    public void run() {
        this.pop.dismiss();
    }
}
