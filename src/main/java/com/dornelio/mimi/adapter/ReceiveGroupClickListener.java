package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Sends the bind-time row position to the group handler of the receive listener.
 */
class ReceiveGroupClickListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    ReceiveGroupClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onReceiveListener.onGroupClick(position);
    }
}
