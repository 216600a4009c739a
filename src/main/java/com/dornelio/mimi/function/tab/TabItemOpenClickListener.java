/*
 * On click, asks the adapter's callback to open image index 0 of the row whose position was
 * captured at creation.
 */
package com.dornelio.mimi.function.tab;

import android.view.View;

class TabItemOpenClickListener implements View.OnClickListener {
    final TabAdapter adapter;
    final int position;

    TabItemOpenClickListener(TabAdapter tabAdapter, int i) {
        this.adapter = tabAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.callback.onImageClick(0, this.position);
    }
}
