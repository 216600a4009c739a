package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Forwards a reply click for the captured position to the receive listener.
 */
class ResendClickListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    ResendClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onReceiveListener.onReplyClick(position);
    }
}
