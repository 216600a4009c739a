/*
 * On long press, calls the adapter's clickListener.onMoreClick with the row position captured when
 * this listener was created.
 */
package com.dornelio.mimi.function.tab;

import android.view.View;

class TabItemLongClickListener implements View.OnLongClickListener {
    final TabAdapter adapter;
    final int position;

    TabItemLongClickListener(TabAdapter tabAdapter, int i) {
        this.adapter = tabAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.adapter.clickListener.onMoreClick(this.position);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
