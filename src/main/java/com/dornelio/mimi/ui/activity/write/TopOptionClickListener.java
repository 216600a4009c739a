/*
 * Single-choice click handler for the option list in WriteActivity.UpPop, which copies the chosen
 * option into the activity.
 */
package com.dornelio.mimi.ui.activity.write;

import android.view.View;

import com.dornelio.mimi.bean.OptionsBean;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

class TopOptionClickListener implements BaseRecyclerViewAdapter.a_2<OptionsBean> {
    final WriteActivity.UpPop pop;

    TopOptionClickListener(WriteActivity.UpPop UpPop) {
        this.pop = UpPop;
    }

    @Override
    public void a(View view, OptionsBean data, int position) {
        // Tapping the already selected option does nothing, so it cannot be unselected. Otherwise
        // the new option is checked and the one at selectedIndex unchecked, and its price, id as a
        // string and description go to topMoney, topId and topDesc, which SendClickListener
        // forwards.
        if (this.pop.selectedIndex != position) {
            ((OptionsBean) this.pop.options.get(position)).setCheck(true);
            ((OptionsBean) this.pop.options.get(this.pop.selectedIndex)).setCheck(false);
            this.pop.topAdapter.notifyDataSetChanged();
            this.pop.activity.topMoney = ((OptionsBean) this.pop.options.get(position)).getSellPrice();
            this.pop.activity.topId = "" + ((OptionsBean) this.pop.options.get(position)).getItemId();
            this.pop.activity.topDesc = ((OptionsBean) this.pop.options.get(position)).getItemDesc();
            this.pop.selectedIndex = position;
        }
    }
}
