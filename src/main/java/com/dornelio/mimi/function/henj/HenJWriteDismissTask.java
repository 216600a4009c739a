/*
 * Runnable that dismisses the given SuccessPop when run, so a success message can be closed by
 * posting it for later.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.widget.pop.SuccessPop;

class HenJWriteDismissTask implements Runnable {

    final SuccessPop pop;

    final HenJWriteActivity activity;

    HenJWriteDismissTask(HenJWriteActivity activity, SuccessPop pop) {
        this.activity = activity;
        this.pop = pop;
    }

    @Override
    public void run() {
        pop.dismiss();
    }
}
