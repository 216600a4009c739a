/*
 * Handles a click on a row's video frame by reporting image index 0 and the bind-time row position
 * to the SendAdapter's sendListener.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class SendCardClickListener implements View.OnClickListener {
    final SendAdapter adapter;
    final int position;

    SendCardClickListener(SendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.sendListener.onImageClick(0, position);
    }
}
