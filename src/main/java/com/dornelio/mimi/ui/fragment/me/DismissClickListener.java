/*
 * Closes the logout confirmation popup when its cancel button is pressed and does nothing else.
 */
package com.dornelio.mimi.ui.fragment.me;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final MeFragment.LoginOutPop pop;

    DismissClickListener(MeFragment.LoginOutPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        this.pop.dismiss();
    }
}
