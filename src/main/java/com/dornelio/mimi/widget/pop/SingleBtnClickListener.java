/*
 * Confirm handler for SingleBtnPop whose only action is dismissing that popup.
 */
package com.dornelio.mimi.widget.pop;

import android.view.View;

class SingleBtnClickListener implements View.OnClickListener {
    final SingleBtnPop pop;

    SingleBtnClickListener(SingleBtnPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
    }

}
