/*
 * Dismisses the given SuccessPop when run and, unlike ReceiveDeleteRunnable, leaves the letter
 * list and adapter unchanged.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.widget.pop.SuccessPop;

class ReceiveDismissRunnable implements Runnable {
    final ReceiveFragment fragment;
    final SuccessPop pop;

    ReceiveDismissRunnable(ReceiveFragment fragment, SuccessPop pop) {
        this.fragment = fragment;
        this.pop = pop;
    }

    @Override
    public void run() {
        pop.dismiss();
    }
}
