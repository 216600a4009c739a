package com.dornelio.mimi.ui.fragment.send;

import android.view.View;

class SendOverDueVipListener implements View.OnClickListener {

    final SendFragment.OverDuePop pop;

    SendOverDueVipListener(SendFragment.OverDuePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
        // The pop closes before routing to the VipActivity path.
        d.a.a.a.b.a_2.f().a("/activity/vip/VipActivity").navigation();
    }
}
