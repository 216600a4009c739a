/*
 * On click, passes the id of the letter at fragment.deletePosition to the presenter's thumbUp.
 * ReceiveModelImpl sends that to deleteMailboxLetter, and ReceiveRemoveObserver reports the
 * outcome. The pop closes at once without waiting for the answer, and deletePosition must index
 * letters.
 */
package com.dornelio.mimi.ui.fragment.receive;

import android.view.View;

class ReceiveConfirmClickListener implements View.OnClickListener {

    final ReceiveFragment.NormalPop pop;

    ReceiveConfirmClickListener(ReceiveFragment.NormalPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ((ReceiveConstract.Presenter) pop.fragment.presenter).thumbUp(pop.fragment.letters.get(pop.fragment.deletePosition).getLetterId());
        pop.dismiss();
    }
}
