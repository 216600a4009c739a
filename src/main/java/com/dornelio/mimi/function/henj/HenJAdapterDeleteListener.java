package com.dornelio.mimi.function.henj;

import android.view.View;

/**
 * The like (ll_aixin). The position is fixed when the listener is created, so it must be rebuilt
 * when the item is bound again.
 */
class HenJAdapterDeleteListener implements View.OnClickListener {

    final HenJAdapter adapter;

    final int position;

    HenJAdapterDeleteListener(HenJAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onThumbUp(position);
    }
}
