/*
 * Item decoration that adds a fixed space to the right of every item, below it, or both, the last
 * item included, depending on orientation.
 */
package com.dornelio.mimi.widget.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目间距。orientation 取 LinearLayoutManager 的值：HORIZONTAL(0) 在每项右侧留 space，
 * VERTICAL(1) 在每项下方留 space，BOTH(2) 右侧与下方都留。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    private final int space;
    private final int orientation;

    public SpacesItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any value other than VERTICAL adds the right space and any value other than HORIZONTAL
        // adds the bottom space, so 2, or any unknown value, gets both.
        if (orientation != VERTICAL) {
            outRect.right = space;
        }
        if (orientation != HORIZONTAL) {
            outRect.bottom = space;
        }
    }
}
