/*
 * Click handler that navigates via ARouter to "/redpacket/RedPacketActivity" and then dismisses
 * the popup it was built with.
 */
package com.dornelio.mimi.widget.pop.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class RedPacketClickListener implements View.OnClickListener {
    final ActivityPop pop;

    RedPacketClickListener(ActivityPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/redpacket/RedPacketActivity").navigation();
        pop.dismiss();
    }
}
