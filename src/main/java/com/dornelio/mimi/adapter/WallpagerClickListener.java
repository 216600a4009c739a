/*
 * Forwards the bind-time position to the adapter's OnItemClickListener, and does nothing when no
 * listener has been set yet.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class WallpagerClickListener implements View.OnClickListener {
    final WallpagerAdapter adapter;
    final int position;

    WallpagerClickListener(WallpagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
