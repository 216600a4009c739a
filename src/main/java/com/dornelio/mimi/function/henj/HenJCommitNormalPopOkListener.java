/*
 * Confirms leaving. The pop's activity is first removed from ActivityStack, so the stack stops
 * tracking it, and is then finished.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

import com.dornelio.mimi.base.ActivityStack;

class HenJCommitNormalPopOkListener implements View.OnClickListener {

    final HenJCommitActivity.NormalPop pop;

    HenJCommitNormalPopOkListener(HenJCommitActivity.NormalPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ActivityStack.removeActivity(pop.activity);
        pop.activity.finish();
    }
}
