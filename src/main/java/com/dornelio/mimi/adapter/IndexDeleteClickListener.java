/*
 * Forwards a click to the IndexAdapter action listener's onThumbUp, passing the row position fixed
 * when this listener was made.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class IndexDeleteClickListener implements View.OnClickListener {
    final IndexAdapter adapter;
    final int position;

    IndexDeleteClickListener(IndexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onThumbUp(position);
    }
}
