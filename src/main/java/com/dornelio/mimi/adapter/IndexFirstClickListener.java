/*
 * Reports a click to the IndexAdapter callback as image index 0 of the row position fixed when
 * this listener was made.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class IndexFirstClickListener implements View.OnClickListener {
    final IndexAdapter adapter;
    final int position;

    IndexFirstClickListener(IndexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onImageClick(0, position);
    }
}
