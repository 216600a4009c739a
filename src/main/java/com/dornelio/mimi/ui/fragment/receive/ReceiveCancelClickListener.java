/*
 * Dismisses the given NormalPop on click, without sending a request or changing the letter list.
 */
package com.dornelio.mimi.ui.fragment.receive;

import android.view.View;

class ReceiveCancelClickListener implements View.OnClickListener {

    final ReceiveFragment.NormalPop pop;

    ReceiveCancelClickListener(ReceiveFragment.NormalPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {

        pop.dismiss();
    }
}
