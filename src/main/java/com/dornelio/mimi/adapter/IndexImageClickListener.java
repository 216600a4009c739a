/*
 * Adapts NineImageView item clicks to the IndexAdapter callback. The tapped image index is sent
 * together with the row position captured at construction.
 */
package com.dornelio.mimi.adapter;

import com.dornelio.mimi.widget.list.NineImageView;

class IndexImageClickListener implements NineImageView.OnItemClickListener {
    final IndexAdapter adapter;
    final int position;

    IndexImageClickListener(IndexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(int index) {
        adapter.callback.onImageClick(index, position);
    }
}
