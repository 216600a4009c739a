/*
 * On click, dismisses the OverDuePop first and then asks its fragment to show the SMS popup for
 * the position stored in that pop.
 */
package com.dornelio.mimi.ui.fragment.send;

import android.view.View;

class SendOverDueRetryListener implements View.OnClickListener {

    final SendFragment.OverDuePop pop;

    SendOverDueRetryListener(SendFragment.OverDuePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
        pop.fragment.showSmsPop(pop.position);
    }
}
