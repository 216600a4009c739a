/*
 * On any click, closes the NormalPop it was built with. It makes no presenter call and changes no
 * record.
 */
package com.dornelio.mimi.ui.fragment.send;

import android.view.View;

class SendCancelClickListener implements View.OnClickListener {

    final SendFragment.NormalPop pop;

    SendCancelClickListener(SendFragment.NormalPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
    }
}
