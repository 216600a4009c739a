/*
 * GridLayoutManager that scrolls on neither axis, leaving all scrolling to the page that contains
 * the grid.
 */
package com.dornelio.mimi.widget.list;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 全部展开的网格：放在可滚动的页面里，自身不滚动，高度随条目撑开（wrap_content 时由自动测量完成）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Both axes return false, so the RecyclerView never scrolls its own content.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
