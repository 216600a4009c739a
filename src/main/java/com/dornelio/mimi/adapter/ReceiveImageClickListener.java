/*
 * Forwards a NineImageView tap at image position1 to the ReceiveAdapter listener, together with
 * the row position captured when this listener was built.
 */
package com.dornelio.mimi.adapter;

import com.dornelio.mimi.widget.list.NineImageView;

class ReceiveImageClickListener implements NineImageView.NineImageClickListener {
    final ReceiveAdapter adapter;
    final int position;

    ReceiveImageClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onImageClick(int position1) {
        adapter.listener.onImageClick(position1, position);
    }
}
