package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Forwards an extend click for the captured position to the receive listener.
 */
class ExtendClickListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    ExtendClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onReceiveListener.showExtendValidity(position);
    }
}
