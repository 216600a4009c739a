/*
 * On click, passes the letter id of the record at the fragment's pendingIndex to
 * presenter.cancelLetter, then dismisses the popup. If pendingIndex is out of range for records,
 * get throws before dismiss runs.
 */
package com.dornelio.mimi.ui.fragment.send;

import android.view.View;

class SendConfirmClickListener implements View.OnClickListener {

    final SendFragment.NormalPop pop;

    SendConfirmClickListener(SendFragment.NormalPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.fragment.presenter.cancelLetter(pop.fragment.records.get(pop.fragment.pendingIndex).getLetterId());
        pop.dismiss();
    }
}
