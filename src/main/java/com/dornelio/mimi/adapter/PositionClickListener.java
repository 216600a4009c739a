/*
 * Click handler that asks the SendAdapter's itemClickListener to show the delete popup for the row
 * position fixed when the handler is built.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final SendAdapter adapter;
    final int position;

    PositionClickListener(SendAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.showDeletePop(position);
    }
}
