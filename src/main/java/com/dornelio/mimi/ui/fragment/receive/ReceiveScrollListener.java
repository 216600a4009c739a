/*
 * Feeds RecyclerView scroll events to the fragment's VideoScrollHelper. Scroll-state changes are
 * passed straight through, and each scroll also passes the visible item range and the vertical
 * delta.
 */
package com.dornelio.mimi.ui.fragment.receive;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class ReceiveScrollListener extends RecyclerView.OnScrollListener {

    final ReceiveFragment fragment;

    ReceiveScrollListener(ReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        fragment.videoHelper.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int first = fragment.layoutManager.findFirstVisibleItemPosition();
        int last = fragment.layoutManager.findLastVisibleItemPosition();
        // The fourth argument is last minus first; for example, items 3 to 5 visible gives 2,
        // which is one less than the number of visible rows.
        fragment.videoHelper.onScrolled(recyclerView, first, last, last - first, dy);
    }
}
