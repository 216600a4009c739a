/*
 * Forwards a tap on an image in a two-image grid to the adapter's callback, passing the image
 * index and the row position fixed when this listener was made.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.adapter.GridTwoAdapter;

class TabGridTwoListener implements GridTwoAdapter.ImageClickListener {
    final TabAdapter adapter;
    final int position;

    TabGridTwoListener(TabAdapter tabAdapter, int i) {
        this.adapter = tabAdapter;
        this.position = i;
    }

    @Override // com.dornelio.mimi.adapter.GridTwoAdapter.ImageClickListener
    public void onImageClick(int index) {
        this.adapter.callback.onImageClick(index, this.position);
    }
}
