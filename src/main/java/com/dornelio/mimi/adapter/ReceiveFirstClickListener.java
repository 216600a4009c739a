/*
 * Reports a click to the ReceiveAdapter listener as image index 0 of the row position fixed when
 * this listener was made.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class ReceiveFirstClickListener implements View.OnClickListener {
    final ReceiveAdapter adapter;
    final int position;

    ReceiveFirstClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onImageClick(0, position);
    }
}
