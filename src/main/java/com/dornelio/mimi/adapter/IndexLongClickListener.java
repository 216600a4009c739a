/*
 * On a long press, calls the IndexAdapter action listener's onReportClick with the bind-time row
 * position. It then returns false, reporting the long press as not consumed.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class IndexLongClickListener implements View.OnLongClickListener {
    final IndexAdapter adapter;
    final int position;

    IndexLongClickListener(IndexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.actionListener.onReportClick(position);
        // Returning false tells Android the long press was not consumed, so a regular click on
        // release can still be delivered.
        return false;
    }
}
