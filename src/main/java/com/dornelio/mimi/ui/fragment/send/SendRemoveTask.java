/*
 * Runnable that closes the SuccessPop and then removes the record at the fragment's pendingIndex
 * from records, passing the same index to the adapter's b.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.widget.pop.SuccessPop;

class SendRemoveTask implements Runnable {

    final SendFragment fragment;
    final SuccessPop pop;

    SendRemoveTask(SendFragment fragment, SuccessPop pop) {
        this.fragment = fragment;
        this.pop = pop;
    }

    @Override
    public void run() {
        pop.dismiss();
        // pendingIndex must still point at the intended row when this runs. remove throws if the
        // index is out of range.
        fragment.records.remove(fragment.pendingIndex);
        fragment.adapter.b(fragment.pendingIndex);
    }
}
