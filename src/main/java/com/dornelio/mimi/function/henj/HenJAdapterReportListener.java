/*
 * Forwards a click to the adapter's showTipPop callback with the item position captured at
 * creation, so the host decides which pop to show.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJAdapterReportListener implements View.OnClickListener {

    final HenJAdapter adapter;

    final int position;

    HenJAdapterReportListener(HenJAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.showTipPop(position);
    }
}
