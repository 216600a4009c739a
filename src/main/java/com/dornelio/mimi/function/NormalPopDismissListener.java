/*
 * Closes the NormalPop on click and does nothing else, unlike NormalPopActionListener, which also
 * acts by type.
 */
package com.dornelio.mimi.function;

import android.view.View;

class NormalPopDismissListener implements View.OnClickListener {
    final WriteQZActivity.NormalPop pop;
    NormalPopDismissListener(WriteQZActivity.NormalPop pop) {
        this.pop = pop;
    }
    @Override
    public void onClick(View v) {
        pop.dismiss();
    }
}
