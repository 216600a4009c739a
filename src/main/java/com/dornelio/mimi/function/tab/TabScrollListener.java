/*
 * Feeds the fragment's list scroll events to its video helper. State changes pass straight
 * through, and each scroll also passes the first and last visible positions read from the
 * fragment's layout manager.
 */
package com.dornelio.mimi.function.tab;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class TabScrollListener extends RecyclerView.OnScrollListener
{
    final TabFragment fragment;

    TabScrollListener(TabFragment tabFragment)
    {
        super();
        fragment = tabFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        fragment.videoHelper.onScrollStateChanged(recyclerView, newState);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        int findFirstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = fragment.layoutManager.findLastVisibleItemPosition();
        // The fourth argument is last minus first, one less than the number of visible rows: first
        // 3 and last 7 pass 4. Both positions are RecyclerView.NO_POSITION (-1) when no row is
        // laid out, which passes 0.
        fragment.videoHelper.onScrolled(recyclerView, findFirstVisibleItemPosition, findLastVisibleItemPosition, findLastVisibleItemPosition - findFirstVisibleItemPosition, dy);
    }
}
