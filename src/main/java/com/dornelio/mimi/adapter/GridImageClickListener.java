/*
 * Passes a click on image position1 inside row position on to the ReceiveAdapter's listener as
 * onImageClick(position1, position).
 */
package com.dornelio.mimi.adapter;

class GridImageClickListener implements GridTwoAdapter.ImageClickListener {
    final ReceiveAdapter adapter;
    final int position;

    GridImageClickListener(ReceiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onImageClick(int position1) {
        adapter.listener.onImageClick(position1, position);
    }
}
