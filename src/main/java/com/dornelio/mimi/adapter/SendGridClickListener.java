/*
 * Adapts GridTwoAdapter image clicks to SendAdapter's sendListener, pairing the tapped index with
 * the bind-time row position.
 */
package com.dornelio.mimi.adapter;

class SendGridClickListener implements GridTwoAdapter.ImageClickListener {
    final SendAdapter adapter;
    final int position;

    SendGridClickListener(SendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onImageClick(int index) {
        adapter.sendListener.onImageClick(index, position);
    }
}
