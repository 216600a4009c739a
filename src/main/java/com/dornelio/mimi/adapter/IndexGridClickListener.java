/*
 * Adapts GridTwoAdapter image clicks to the IndexAdapter callback, pairing the tapped image index
 * with the row position captured at construction.
 */
package com.dornelio.mimi.adapter;

class IndexGridClickListener implements GridTwoAdapter.ImageClickListener {
    final IndexAdapter adapter;
    final int position;

    IndexGridClickListener(IndexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onImageClick(int index) {
        adapter.callback.onImageClick(index, position);
    }
}
