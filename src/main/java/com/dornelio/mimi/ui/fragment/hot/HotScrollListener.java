/*
 * Forwards the feed's scroll events to the shared VideoScrollHelper. State changes pass through as
 * they are, and each scroll also sends the first and last visible positions from the fragment's
 * layout manager.
 */
package com.dornelio.mimi.ui.fragment.hot;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class HotScrollListener extends RecyclerView.OnScrollListener {
    final HotFragment fragment;

    HotScrollListener(HotFragment fragment) {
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
        int firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
        // visibleCount is the last position minus the first, one less than the number of visible
        // rows. For example, rows 3 to 6 give 3.
        int visibleCount = lastVisibleItem - firstVisibleItem;
        fragment.videoHelper.onScrolled(recyclerView, firstVisibleItem, lastVisibleItem, visibleCount, dy);
    }
}
