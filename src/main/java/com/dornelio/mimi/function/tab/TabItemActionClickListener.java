/*
 * On click, calls the adapter's clickListener.onShareClick with the row position captured when
 * this listener was created.
 */
package com.dornelio.mimi.function.tab;

import android.view.View;

class TabItemActionClickListener implements View.OnClickListener {
    final TabAdapter adapter;
    final int position;

    TabItemActionClickListener(TabAdapter tabAdapter, int i) {
        this.adapter = tabAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.clickListener.onShareClick(this.position);
    }
}
