/*
 * Forwards the send list's RecyclerView scroll events to the fragment's videoLayoutHelper, so the
 * helper's state follows the list's scroll state and visible range. Both callbacks call the
 * superclass first.
 */
package com.dornelio.mimi.ui.fragment.send;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class SendScrollListener extends RecyclerView.OnScrollListener {

    final SendFragment fragment;

    SendScrollListener(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        fragment.videoLayoutHelper.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int first = fragment.layoutManager.findFirstVisibleItemPosition();
        int last = fragment.layoutManager.findLastVisibleItemPosition();
        // Passes the first and last visible positions and their difference. For example, rows 2 to
        // 4 on screen give 2, 4 and 2. With nothing visible, both finders return NO_POSITION (-1),
        // giving 0.
        fragment.videoLayoutHelper.onScrolled(recyclerView, first, last, last - first, dy);
    }
}
