/*
 * Feeds the list's scroll events to the fragment's video helper. State changes pass straight
 * through, and each scroll step passes the visible range, read from the fragment's layout manager,
 * along with the vertical delta.
 */
package com.dornelio.mimi.function.henj;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class HenJScrollListener extends RecyclerView.OnScrollListener {
    final HenJListFragment fragment;

    HenJScrollListener(HenJListFragment fragment) {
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
        int firstVisiblePosition = fragment.layoutManager.findFirstVisibleItemPosition();
        // The fourth argument is last minus first; for example, rows 2 to 5 visible gives 3. With
        // nothing visible, both positions are RecyclerView.NO_POSITION (-1) and the result is 0.
        int lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
        fragment.videoHelper.saveScrollState(recyclerView, firstVisiblePosition, lastVisiblePosition,
                lastVisiblePosition - firstVisiblePosition, dy);
    }
}
