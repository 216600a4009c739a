/*
 * Cancel button of WriteActivity.NormalPop: dismisses the pop and changes no activity state.
 */
package com.dornelio.mimi.ui.activity.write;

import android.view.View;

class NormalPopCancelListener implements View.OnClickListener {
    final WriteActivity.NormalPop pop;

    NormalPopCancelListener(WriteActivity.NormalPop normalPop) {
        this.pop = normalPop;
    }

    @Override
    public void onClick(View v) {
        this.pop.dismiss();
    }
}
