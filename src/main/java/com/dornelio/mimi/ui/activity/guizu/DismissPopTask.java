/*
 * Runnable that GuiZuActivity.showResultPop posts with a 2000 ms delay. When it runs, it dismisses
 * the result popup it was given.
 */
package com.dornelio.mimi.ui.activity.guizu;

import com.dornelio.mimi.widget.pop.SuccessPop;

class DismissPopTask implements Runnable {
    final GuiZuActivity activity;
    final SuccessPop pop;

    DismissPopTask(GuiZuActivity guiZuActivity, SuccessPop successPop) {
        this.activity =guiZuActivity;
        this.pop =successPop;
    }

    @Override
    public void run() {
        pop.dismiss();
    }
}
