/*
 * Moves the single checked VIP option when the adapter calls a with a position. It checks the new
 * item, unchecks the old one and hands the list back to adapter.d. It then copies the new price
 * and itemId into the VipActivity fields that the pay request reads.
 */
package com.dornelio.mimi.ui.activity.vip;

import android.view.View;

import com.dornelio.mimi.bean.OptionsBean;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

class OptionsClickListener implements BaseRecyclerViewAdapter.a_2<OptionsBean> {
    final VipActivity activity;

    OptionsClickListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, OptionsBean optionsBean, int position) {
        // Choosing the position that is already selected does nothing. selectedIndex changes only
        // after the old item has been unchecked.
        if (activity.selectedIndex != position) {
            activity.options.get(position).setCheck(true);
            activity.options.get(activity.selectedIndex).setCheck(false);
            activity.adapter.d(activity.options);
            activity.price = activity.options.get(position).getSellPrice();
            activity.itemId = activity.options.get(position).getItemId();
            activity.selectedIndex = position;
            activity.moneyText.setText(activity.options.get(position).getSellPrice());
        }
    }
}
