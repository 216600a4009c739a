/*
 * Scroll listener that forwards RecyclerView scroll events to the activity's videoHelper. Every
 * scroll state change is passed on unchanged, and every scroll step also passes the first and last
 * visible positions taken from the activity's layoutManager.
 */
package com.dornelio.mimi.function.henj;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class HenJResultScrollListener extends RecyclerView.OnScrollListener {
    final HenJResultActivity activity;

    HenJResultScrollListener(HenJResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        activity.videoHelper.onScrollStateChanged(recyclerView, newState);
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItemPosition =  activity.layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition =  activity.layoutManager.findLastVisibleItemPosition();
        // The fourth argument is the gap between the two positions: with rows 3 to 7 visible it is
        // 7 − 3 = 4, one less than the five rows on screen.
        activity.videoHelper.saveScrollState(recyclerView, firstVisibleItemPosition, lastVisibleItemPosition, lastVisibleItemPosition - firstVisibleItemPosition, dy);

    }
}
