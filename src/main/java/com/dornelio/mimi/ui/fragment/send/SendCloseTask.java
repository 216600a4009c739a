/*
 * Runnable that, when run, only dismisses the SuccessPop it holds. It leaves the fragment's
 * records and adapter unchanged, unlike SendRemoveTask.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.widget.pop.SuccessPop;

class SendCloseTask implements Runnable {
    final SendFragment fragment;
    final SuccessPop pop;

    SendCloseTask(SendFragment fragment, SuccessPop pop) {
        this.fragment = fragment;
        this.pop = pop;
    }

    @Override
    public void run() {
        pop.dismiss();
    }
}
