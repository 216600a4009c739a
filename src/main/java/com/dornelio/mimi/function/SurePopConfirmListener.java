package com.dornelio.mimi.function;

import android.view.View;

class SurePopConfirmListener implements View.OnClickListener {
    final WriteQZActivity.SurePop pop;
    SurePopConfirmListener(WriteQZActivity.SurePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        // The pop is not dismissed here; only submit runs.
        pop.activity.submit();
    }
}
