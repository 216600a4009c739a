/*
 * Delayed task from showSuccessPop that dismisses the pop. It also finishes AccountActivity when
 * needRecharge is set and the message equals 充值成功.
 */
package com.dornelio.mimi.ui.activity.account;

import com.dornelio.mimi.widget.pop.SuccessPop;

class DismissPopTask implements Runnable {
    final AccountActivity activity;
    final SuccessPop pop;
    final String message;

    DismissPopTask(AccountActivity activity, SuccessPop pop, String message) {
        this.activity = activity;
        this.pop = pop;
        this.message = message;
    }

    @Override
    public void run() {
        pop.dismiss();
        // Calling equals on the literal keeps a null message from throwing.
        if (activity.needRecharge && "充值成功".equals(message)){
            activity.finish();
        }
    }

}
