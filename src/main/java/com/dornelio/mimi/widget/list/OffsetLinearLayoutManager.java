/*
 * Scroll offset is computed from real item heights rather than an average. Heights are recorded
 * after each layout and again on every offset query, so items brought in by scrolling are
 * included. Positions that were never laid out count as 0.
 */
package com.dornelio.mimi.widget.list;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向滚动距离按实际条目高度计算：记下布局过的每一项的高度，
 * computeVerticalScrollOffset 返回第一个可见项之前各项高度之和加上它已滚出的部分
 * （默认实现按平均高度估算，条目高矮不一时会跳）
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Maps adapter position to the last seen child height in px; SparseIntArray.get returns 0 for
     * a missing key.
     */
    private final SparseIntArray heights = new SparseIntArray();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        recordHeights();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        recordHeights();
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        // With no visible item the position is NO_POSITION (-1) or no view is found, and 0 is
        // reported.
        if (first < 0 || firstView == null) {
            return 0;
        }
        // Example: items 0 and 1 are recorded as 200 and 300 px and item 2 is first visible with
        // top -50, so the offset is 50 + 200 + 300 = 550.
        int offset = -firstView.getTop();
        for (int i = 0; i < first; i++) {
            offset += heights.get(i);
        }
        return offset;
    }

    /**
     * 滚动中新摆上的条目也在这里记下
     */
    private void recordHeights() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Heights come from getHeight, so item margins and decoration insets are not included.
            heights.put(getPosition(child), child.getHeight());
        }
    }
}
