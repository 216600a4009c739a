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
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i)
    {
        super.onScrollStateChanged(recyclerView, i);
        fragment.videoHelper.onScrollStateChanged(recyclerView, i);
    }

    /**
     * The third argument is last minus first. For example, rows 3 to 7 pass 4.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2)
    {
        super.onScrolled(recyclerView, i, i2);
        int findFirstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = fragment.layoutManager.findLastVisibleItemPosition();
        fragment.videoHelper.onScrolled(recyclerView, findFirstVisibleItemPosition, findLastVisibleItemPosition, findLastVisibleItemPosition - findFirstVisibleItemPosition, i2);
    }
}
