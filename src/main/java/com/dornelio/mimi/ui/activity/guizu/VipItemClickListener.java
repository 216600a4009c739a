/*
 * Moves the selection in GuiZuActivity to the option at pos. It checks the new option, unchecks
 * the one at selectedIndex and refreshes the adapter. It then copies the new price and itemId into
 * the activity.
 */
package com.dornelio.mimi.ui.activity.guizu;

import android.view.View;

import com.dornelio.mimi.bean.OptionsBean;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

class VipItemClickListener implements BaseRecyclerViewAdapter.a_2<OptionsBean> {
    final GuiZuActivity activity;

    VipItemClickListener(GuiZuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, OptionsBean options, int pos) {


        // Choosing the row that is already selected does nothing. For example, with row 0
        // selected, pos 2 checks row 2, unchecks row 0 and sets selectedIndex to 2.
        if (activity.selectedIndex != pos) {
            activity.options.get(pos).setCheck(true);
            activity.options.get(activity.selectedIndex).setCheck(false);
            activity.vipAdapter.d(activity.options);
            activity.sellPrice = activity.options.get(pos).getSellPrice();
            activity.itemId = activity.options.get(pos).getItemId();
            // Updated only after the old row has been unchecked, because that step reads the
            // previous index.
            activity.selectedIndex = pos;
            activity.moneyTv.setText(activity.options.get(pos).getSellPrice());
        }
    }
}
