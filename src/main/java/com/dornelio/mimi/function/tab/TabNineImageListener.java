package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.widget.list.NineImageView;

/**
 * Passes the tapped image index within the nine-image grid along with the row position.
 */
class TabNineImageListener implements NineImageView.NineImageClickListener {
    final TabAdapter adapter;
    final int position;

    TabNineImageListener(TabAdapter tabAdapter, int i) {
        this.adapter = tabAdapter;
        this.position = i;
    }

    @Override // com.dornelio.mimi.widget.list.NineImageView.NineImageClickListener
    public void onImageClick(int index) {
        this.adapter.callback.onImageClick(index, this.position);
    }
}
