package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Forwards a delete click for the captured position to the receive listener, which asks for
 * confirmation.
 */
class DeleteClickListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    DeleteClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onReceiveListener.onDeleteItemClick(position);
    }
}
