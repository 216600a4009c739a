/*
 * On click, dismisses the OverDuePop and then navigates through ARouter to the path
 * /activity/vip/VipActivity. No fragment state or presenter call is involved.
 */
package com.dornelio.mimi.ui.fragment.send;

import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;

class SendOverDueVipListener implements View.OnClickListener {

    final SendFragment.OverDuePop pop;

    SendOverDueVipListener(SendFragment.OverDuePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
        ARouter.getInstance().build("/activity/vip/VipActivity").navigation();
    }
}
