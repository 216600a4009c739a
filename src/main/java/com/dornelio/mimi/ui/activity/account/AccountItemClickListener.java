/*
 * Handles taps on recharge cells. It moves the check mark from the previously selected cell to the
 * tapped one and records the position in AccountActivity. For fixed options it also records the
 * item id there.
 */
package com.dornelio.mimi.ui.activity.account;

import android.view.View;

import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

class AccountItemClickListener implements BaseRecyclerViewAdapter.a_2 {
    final AccountActivity activity;

    AccountItemClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, Object obj, int position) {
        // Tapping the already selected cell skips the refresh. Example: with 0 selected, tapping 2
        // checks option 2, unchecks option 0, then passes the list to the adapter again.
        if (activity.selectedPosition != position) {
            activity.options.get(position).setCheck(true);
            activity.options.get(activity.selectedPosition).setCheck(false);
            activity.chargeAdapter.d(activity.options);
        }
        activity.selectedPosition = position;
        // The last option is the custom amount and has no item id
        if (position != activity.options.size() - 1) {
            activity.selectedItemId = activity.options.get(position).getItemId();

        }
    }

}
