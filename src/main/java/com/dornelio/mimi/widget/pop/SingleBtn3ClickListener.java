/*
 * Confirm handler for SingleBtnPop3 that dismisses the popup and then navigates through ARouter to
 * the VIP screen route.
 */
package com.dornelio.mimi.widget.pop;

import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;

class SingleBtn3ClickListener implements View.OnClickListener {
    final SingleBtnPop3 pop;

    SingleBtn3ClickListener(SingleBtnPop3 pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
        ARouter.getInstance().build("/activity/vip/VipActivity").navigation();
    }
}
