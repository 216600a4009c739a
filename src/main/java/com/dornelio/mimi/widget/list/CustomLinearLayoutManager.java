/*
 * Vertical LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and logs it as
 * a warning, leaving that pass unfinished instead of crashing.
 */
package com.dornelio.mimi.widget.list;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表；数据在布局途中被换掉时 RecyclerView 会抛 IndexOutOfBoundsException
 * （"Inconsistency detected"），这里吞掉该次布局，下一次布局照常进行
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only this exception type is caught; any other exception still propagates out of the
        // layout pass.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("CustomLinearLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
