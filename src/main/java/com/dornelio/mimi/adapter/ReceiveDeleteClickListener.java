package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Sends the bind-time row position to the delete handler of the receive listener.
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
        adapter.onReceiveListener.onDeleteClick(position);
    }
}
