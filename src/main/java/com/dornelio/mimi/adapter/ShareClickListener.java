package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Forwards a share click for the captured position to the receive listener.
 */
class ShareClickListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    ShareClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onReceiveListener.onShareClick(position);
    }
}
