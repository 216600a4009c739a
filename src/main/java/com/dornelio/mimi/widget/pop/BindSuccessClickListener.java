/*
 * Click handler for the bind-success popup's confirm button that only dismisses the popup it was
 * built with.
 */
package com.dornelio.mimi.widget.pop;

import android.view.View;

class BindSuccessClickListener implements View.OnClickListener {
    final BindSuccessPop pop;

    BindSuccessClickListener(BindSuccessPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
    }
}
