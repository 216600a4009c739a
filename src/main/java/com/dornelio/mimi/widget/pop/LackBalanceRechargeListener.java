package com.dornelio.mimi.widget.pop;

import android.view.View;

class LackBalanceRechargeListener implements View.OnClickListener {
    final LackBalancePop pop;

    LackBalanceRechargeListener(LackBalancePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
        // Only mode 0 opens the account screen, passing lack=true. For any other mode the tap only
        // dismisses.
        if (pop.mode == 0) {
            d.a.a.a.b.a_2.f().a("/activity/account/AccountActivity").withBoolean("lack", true).navigation();
        }
    }
}
