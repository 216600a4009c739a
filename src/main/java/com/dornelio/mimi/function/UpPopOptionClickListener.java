/*
 * Keeps a single option checked in the UpPop list. Tapping another row moves the check mark,
 * refreshes the adapter, and copies that option's item id, sell price and description into the
 * activity. Tapping the checked row changes nothing.
 */
package com.dornelio.mimi.function;

import android.view.View;

import com.dornelio.mimi.bean.OptionsBean;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

class UpPopOptionClickListener implements BaseRecyclerViewAdapter.a_2<OptionsBean> {
    final WriteQZActivity.UpPop pop;
    UpPopOptionClickListener(WriteQZActivity.UpPop pop) {
        this.pop = pop;
    }

    @Override
    public void a(View convertView, OptionsBean data, int position) {
        if (pop.selectedPosition != position) {
            ((OptionsBean)pop.optionList.get(position)).setCheck(true);
            ((OptionsBean)pop.optionList.get(pop.selectedPosition)).setCheck(false);
            pop.optionAdapter.notifyDataSetChanged();
            pop.activity.topItemId = "" + ((OptionsBean)pop.optionList.get(position)).getItemId();
            pop.activity.topSellPrice = ((OptionsBean)pop.optionList.get(position)).getSellPrice();
            pop.activity.topItemDesc = ((OptionsBean)pop.optionList.get(position)).getItemDesc();
            // selectedPosition is updated last because the lines above still need the old value to
            // uncheck the previous row.
            pop.selectedPosition = position;
        }
    }
}
