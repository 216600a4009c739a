/*
 * Recharge button handler that always dismisses the popup and, only when the popup's mode is 0,
 * opens the account screen with the boolean extra lack set to true.
 */
package com.dornelio.mimi.widget.pop;

import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;

class LackBalanceRechargeListener implements View.OnClickListener {
    final LackBalancePop pop;

    LackBalanceRechargeListener(LackBalancePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
        if (pop.mode == 0) {
            ARouter.getInstance().build("/activity/account/AccountActivity").withBoolean("lack", true).navigation();
        }
    }
}
