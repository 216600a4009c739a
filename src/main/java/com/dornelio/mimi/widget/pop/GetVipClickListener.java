package com.dornelio.mimi.widget.pop;

import android.view.View;

class GetVipClickListener implements View.OnClickListener {
    final GetVipPop pop;

    GetVipClickListener(GetVipPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog before routing to the VIP screen.
        pop.dismiss();
        d.a.a.a.b.a_2.f().a("/activity/vip/VipActivity").navigation();
    }
}
