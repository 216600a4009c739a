/*
 * Forwards a click to the IndexAdapter action listener's onReplyClick, passing the row position
 * fixed when this listener was made.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class IndexMoreClickListener implements View.OnClickListener {
    final IndexAdapter adapter;
    final int position;

    IndexMoreClickListener(IndexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onReplyClick(position);
    }
}
