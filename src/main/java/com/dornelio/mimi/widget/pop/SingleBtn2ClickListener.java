/*
 * Confirm handler for SingleBtnPop2 that only dismisses the popup it was given.
 */
package com.dornelio.mimi.widget.pop;

import android.view.View;

class SingleBtn2ClickListener implements View.OnClickListener {
    final SingleBtnPop2 pop;

    SingleBtn2ClickListener(SingleBtnPop2 pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
    }
}
