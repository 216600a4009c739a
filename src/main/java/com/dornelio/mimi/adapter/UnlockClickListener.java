package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Forwards an unlock click on an expired letter for the captured position to the receive listener.
 */
class UnlockClickListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    UnlockClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onReceiveListener.onVipUnlockClick(position);
    }
}
