/*
 * Forwards a click to the owning GridTwoAdapter's imageClickListener, passing the position
 * captured when this listener was built.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class GridTwoClickListener implements View.OnClickListener {
    final GridTwoAdapter adapter;
    final int position;

    GridTwoClickListener(GridTwoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.imageClickListener.onImageClick(position);
    }
}
