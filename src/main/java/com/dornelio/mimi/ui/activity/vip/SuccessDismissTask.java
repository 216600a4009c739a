/*
 * Runs after the popup's delay and dismisses it. It also finishes the activity, but only for the
 * exact message that onWexEvent sends for errCode 0, and only when isFromMe is false.
 */
package com.dornelio.mimi.ui.activity.vip;

import com.dornelio.mimi.widget.pop.SuccessPop;

class SuccessDismissTask implements Runnable {
    final VipActivity activity;
    final SuccessPop pop;
    final String message;

    SuccessDismissTask(VipActivity activity, SuccessPop pop, String message) {
        this.activity = activity;
        this.pop = pop;
        this.message = message;
    }

    @Override
    public void run() {
        pop.dismiss();
        if ("购买成功".equals(message)){
            if (!activity.isFromMe) {
                activity.finish();
            }
        }
    }
}
