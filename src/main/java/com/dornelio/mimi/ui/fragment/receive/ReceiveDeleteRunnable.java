/*
 * Closes a SuccessPop, then drops the row at fragment.deletePosition from both the letters list
 * and the adapter.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.widget.pop.SuccessPop;

class ReceiveDeleteRunnable implements Runnable {

    final ReceiveFragment fragment;
    final SuccessPop pop;

    ReceiveDeleteRunnable(ReceiveFragment fragment, SuccessPop pop) {
        this.fragment = fragment;
        this.pop = pop;
    }

    @Override
    public void run() {
        pop.dismiss();
        // Both steps read deletePosition, so it must be a valid index into letters and must not
        // change between them.
        fragment.letters.remove(fragment.deletePosition);
        fragment.adapter.b(fragment.deletePosition);
    }
}
