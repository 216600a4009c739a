/*
 * Runnable whose run method dismisses the SuccessPop passed to its constructor, so the dismissal
 * can be handed off as a task.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.widget.pop.SuccessPop;

class DismissRunnable implements Runnable {
    final WriteQZActivity activity;
    final SuccessPop pop;

    DismissRunnable(WriteQZActivity writeQZActivity, SuccessPop successPop) {
        activity = writeQZActivity;
        pop = successPop;
    }

    @Override
    public void run() {
        pop.dismiss();
    }
}
