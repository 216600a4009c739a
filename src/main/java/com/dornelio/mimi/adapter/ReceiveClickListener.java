/*
 * Turns a plain click on row position into the adapter listener's onImageClick with image index 0,
 * the same callback the image listeners use.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class ReceiveClickListener implements View.OnClickListener {

    final ReceiveAdapter adapter;
    final int position;

    ReceiveClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onImageClick(0, position);
    }
}
