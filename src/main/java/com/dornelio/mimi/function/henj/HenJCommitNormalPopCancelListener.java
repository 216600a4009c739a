/*
 * Cancel button of the leave pop. It only dismisses the pop, so the activity and its unsaved input
 * stay.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJCommitNormalPopCancelListener implements View.OnClickListener {

    final HenJCommitActivity.NormalPop pop;

    HenJCommitNormalPopCancelListener(HenJCommitActivity.NormalPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
    }
}
