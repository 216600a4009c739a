/*
 * Runnable whose run does one thing: it closes the SuccessPop it was built with. No record or
 * adapter state changes.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.widget.pop.SuccessPop;

class SendDismissTask implements Runnable {

    final SendFragment fragment;
    final SuccessPop pop;

    SendDismissTask(SendFragment fragment, SuccessPop pop) {
        this.fragment = fragment;
        this.pop = pop;
    }

    @Override
    public void run() {
        pop.dismiss();
    }
}
