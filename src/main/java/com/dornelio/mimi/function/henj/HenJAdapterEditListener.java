package com.dornelio.mimi.function.henj;

import android.view.View;

/**
 * The comments (ll_pinglun). The position is captured at creation and forwarded to the adapter's
 * comment callback.
 */
class HenJAdapterEditListener implements View.OnClickListener {
    final HenJAdapter adapter;

    final int position;

    HenJAdapterEditListener(HenJAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.showCommentPop(position);
    }
}
