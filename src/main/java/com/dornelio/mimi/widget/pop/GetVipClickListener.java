/*
 * Confirm handler for GetVipPop that dismisses the popup and then uses ARouter to open the VIP
 * screen route.
 */
package com.dornelio.mimi.widget.pop;

import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;

class GetVipClickListener implements View.OnClickListener {
    final GetVipPop pop;

    GetVipClickListener(GetVipPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
        ARouter.getInstance().build("/activity/vip/VipActivity").navigation();
    }
}
