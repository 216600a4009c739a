/*
 * Handles the lack-balance popup's share button by dismissing it and showing a new SharePop built
 * from the popup's context, the share_text2 string and fixed arguments.
 */
package com.dornelio.mimi.widget.pop;

import android.view.View;

import com.dornelio.mimi.R;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.lxj.xpopup.XPopup;

class LackBalanceShareListener implements View.OnClickListener {
    final LackBalancePop pop;

    LackBalanceShareListener(LackBalancePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
        new XPopup.Builder(pop.context)
                .asCustom(new SharePop(pop.context, 0, "shareIndex", "", pop.getResources().getString(R.string.share_text2), 1))
                .show();
    }
}
