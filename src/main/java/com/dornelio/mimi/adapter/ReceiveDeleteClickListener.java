package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * The like (item_zan). Sends the bind-time row position to the like handler of the receive
 * listener.
 */
class ReceiveDeleteClickListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    ReceiveDeleteClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onReceiveListener.onThumbUpClick(position);
    }
}
