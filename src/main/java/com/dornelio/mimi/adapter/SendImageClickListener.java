/*
 * Adapts NineImageView item clicks to SendAdapter's sendListener. The tapped image index is sent
 * together with the row position captured at construction.
 */
package com.dornelio.mimi.adapter;

import com.dornelio.mimi.widget.list.NineImageView;

class SendImageClickListener implements NineImageView.OnItemClickListener {
    final SendAdapter adapter;
    final int position;

    SendImageClickListener(SendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(int index) {
        adapter.sendListener.onImageClick(index, position);
    }
}
