package com.dornelio.mimi.ui.activity.choosetime;

import android.view.View;

/**
 * The confirm button of SurePop calls the owning activity to submit the send state.
 */
class SurePopClickListener implements View.OnClickListener {
    final ChooseTimeActivity.SurePop pop;

    SurePopClickListener(ChooseTimeActivity.SurePop surePop) {
         pop = surePop;
    }

    @Override
    public void onClick(View v) {
        // The activity is read through pop when clicked, not when this listener is built.
        pop.activity.submitSendState();
    }
}
