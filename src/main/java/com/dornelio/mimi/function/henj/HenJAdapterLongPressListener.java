/*
 * Sends a long press on a list item to the adapter's onMoreClick callback, with the position
 * captured at creation.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJAdapterLongPressListener implements View.OnLongClickListener {
    final HenJAdapter adapter;

    final int position;

    HenJAdapterLongPressListener(HenJAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemClickListener.onMoreClick(position);
        // Returning false leaves the press unconsumed, so a normal click can still fire.
        return false;
    }
}
