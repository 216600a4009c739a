/*
 * Handles the confirm button of VipUnlockPop: it dismisses the popup, then requests the unlock
 * with a map holding the popup's letterId, reading its package-private fields directly.
 */
package com.dornelio.mimi.widget.pop.unlock;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class VipUnlockClickListener implements View.OnClickListener {
    final VipUnlockPop pop;

    VipUnlockClickListener(VipUnlockPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
        Map<String, String> params = new HashMap<>();
        params.put("letterId", pop.letterId);
        pop.presenter.unlock(params);
    }
}
