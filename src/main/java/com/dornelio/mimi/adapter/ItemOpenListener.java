package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Forwards a tap on the letter card for the captured position; the receive listener marks the
 * letter read.
 */
class ItemOpenListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    ItemOpenListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onReceiveListener.onDeleteClick(position);
    }
}
