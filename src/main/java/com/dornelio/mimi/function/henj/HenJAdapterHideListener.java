package com.dornelio.mimi.function.henj;

import android.view.View;

/**
 * The reply by letter (ll_huixin). The position is captured at creation and forwarded to the
 * adapter's reply callback.
 */
class HenJAdapterHideListener implements View.OnClickListener {

    final HenJAdapter adapter;

    final int position;



    HenJAdapterHideListener(HenJAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.openWriteActivity(position);
    }
}
