/*
 * Forwards a click to the IndexAdapter action listener's onShareClick, passing the row position
 * fixed when this listener was made.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class IndexEditClickListener implements View.OnClickListener {
    final IndexAdapter adapter;
    final int position;

    IndexEditClickListener(IndexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onShareClick(position);
    }
}
