package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJWriteSubmitListener implements View.OnClickListener {

    final HenJWriteActivity activity;

    HenJWriteSubmitListener(HenJWriteActivity activity) {
        this.activity = activity;
    }

    /**
     * The click only forwards to the activity's saveAndFinish(), which returns the draft.
     */
    @Override
    public void onClick(View v) {
        activity.saveAndFinish();
    }
}
