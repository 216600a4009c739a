/*
 * Forwards the recommend list's RecyclerView scroll events to the fragment's videoHelper, so the
 * helper's state follows the list's scroll state and visible range. Both callbacks call the
 * superclass first.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class RecommendScrollListener extends RecyclerView.OnScrollListener {

    final RecommedFragment fragment;

    RecommendScrollListener(RecommedFragment fragment) {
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
        // Passes the first and last visible adapter positions and their difference. For example,
        // rows 3 to 6 on screen give 3, 6 and 3, which is one less than the number of visible
        // rows. With no visible rows both finders return RecyclerView.NO_POSITION (-1), and the
        // difference is 0.
        fragment.videoHelper.onScrolled(recyclerView, first, last, last - first, dy);
    }
}
