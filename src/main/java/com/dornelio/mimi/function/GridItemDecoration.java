/*
 * Item decoration for grid and staggered-grid RecyclerViews that reserves gaps between cells and
 * paints them in one color. getItemOffsets splits the horizontal spacing across columns and adds
 * bottom spacing. onDrawOver then fills the strips below and to the right of each attached child.
 * The span count is read from the layout manager on every call. The last row, or in a horizontal
 * staggered layout the last item of each span group, gets no bottom gap unless drawLast is set.
 * Instances are built through the Builder.
 */
package com.dornelio.mimi.function;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single ColorDrawable is reused for every strip; its bounds are reset before each draw.
     */
    private Drawable divider;
    private int verticalSpacing;
    private int horizontalSpacing;
    /**
     * When true, edge items also get their bottom gap and strip.
     */
    private boolean drawLast;

    private GridItemDecoration(int verticalSpacing, int horizontalSpacing, @ColorInt int color, boolean drawLast) {
        this.verticalSpacing = verticalSpacing;
        this.drawLast = drawLast;
        this.horizontalSpacing = horizontalSpacing;
        divider = new ColorDrawable(color);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * 画水平间隔线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int spanCount = getSpanCount2(parent);
            // The edge test here uses the child's index among the attached views and the
            // attached-view count, not the layout position and adapter count that getItemOffsets
            // uses.
            if (!isEdgeItem(parent, i, spanCount, childCount) || drawLast) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin;
                // The strip starts at the child's bottom margin edge and is verticalSpacing tall,
                // filling the gap that getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + verticalSpacing;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * 画垂直间隔线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int spanCount = getSpanCount2(parent);
            // The column is judged from the adapter position: with 3 spans, positions 2, 5 and 8
            // end a row and get no strip.
            int position = parent.getChildViewHolder(child).getAdapterPosition();
            //最后一列不需要画垂直分割线
            if ((position + 1) % spanCount != 0) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getTop() - params.topMargin;
                // Extending the strip by verticalSpacing covers the corner where it meets the
                // horizontal strip below.
                int bottom = child.getBottom() + params.bottomMargin + verticalSpacing;

                int left = child.getRight() + params.rightMargin;
                int right = left + horizontalSpacing;

                //最后一个Item
                if (i == childCount - 1) {
                    // Setting right back to left gives the bounds zero width, so nothing shows for
                    // the last attached child.
                    right = right - horizontalSpacing;
                }

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int spanCount = getSpanCount2(parent);
        int childCount = parent.getAdapter().getItemCount();
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A negative layout position leaves outRect as it was passed in.
        if (itemPosition < 0) return;

        //横向间距
        int currentSpanIndex = itemPosition % spanCount;
        // Each cell gives up h*(span-1)/span in total. With 3 spans and horizontalSpacing 30,
        // column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0.
        // Every gap between neighbours is therefore 30, and the cells stay equal in width. The
        // column index assumes that each item fills one span.
        outRect.left = horizontalSpacing * currentSpanIndex / spanCount;
        outRect.right = horizontalSpacing - horizontalSpacing * (currentSpanIndex + 1) / spanCount;
        outRect.top = 0;
        // Edge items get verticalSpacing only when drawLast is true; all other items always get
        // it.
        outRect.bottom = isEdgeItem(parent, itemPosition, spanCount, childCount) ? drawLast ? verticalSpacing : 0 : verticalSpacing;
    }

    /**
     * 是否最后一项或者是最后一列
     */
    private boolean isEdgeItem(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
          return   isInLastLine(position, spanCount, childCount);

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
               return isInLastLine(position, spanCount, childCount);
            } else {
                // Horizontal staggered layouts treat the last item of each span group as the edge,
                // for example positions 2 and 5 with 3 spans; other layout managers have no edge
                // items.
                return (position + 1) % spanCount == 0;
            }
        }
        return false;
    }

    /**
     * 是否处于最后一行
     */
    private boolean isInLastLine(int position, int spanCount, int childCount) {

        // With 7 items and 3 spans the remainder is 1, so only position 6 is in the last row; with
        // 6 items the remainder is 0, and positions 3 to 5 are in it.
        int remainCount = childCount % spanCount;
        if (remainCount == 0) {
            if (position >= childCount - spanCount) {
                return true;
            }
        } else {
            if (position >= childCount - remainCount) {
                return true;
            }
        }

        return false;
    }

    private int getSpanCount2(RecyclerView parent) {
        // Returns -1 unless the layout manager is a grid or a staggered grid, so every caller
        // expects one of those two.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Collects the settings for GridItemDecoration; both spacings default to 0 and drawLast
     * defaults to true.
     */
    public static class Builder {
        private Context context;
        private Resources resources;
        private int verticalSpacing;
        private int horizontalSpacing;
        private int color;
        private boolean drawLast;

        public Builder(Context context) {
            this.context = context;
            resources = context.getResources();
            drawLast = true;
            horizontalSpacing = 0;
            verticalSpacing = 0;
            color = -1;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setColorRes(@ColorRes int res) {
            this.setColor(ContextCompat.getColor(context, res));
            return this;
        }

        public Builder setHorizontalSpacingRes(@DimenRes int res) {
            horizontalSpacing = resources.getDimensionPixelSize(res);
            return this;
        }

        public Builder setVerticalSpacingRes(@DimenRes int res) {
            verticalSpacing = resources.getDimensionPixelSize(res);
            return this;
        }

        /**
         * COMPLEX_UNIT_PX returns the value unchanged, so size is already in pixels and the cast
         * truncates it, for example 2.7 becomes 2; both spacings receive the result.
         */
        public Builder setSpacing(float size) {
            horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, resources.getDisplayMetrics());
            verticalSpacing = horizontalSpacing;
            return this;
        }

        public Builder setVerticalSpacing(float size) {
            verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, resources.getDisplayMetrics());
            return this;
        }

        public Builder setHorizontalSpacing(float size) {
            horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, resources.getDisplayMetrics());
            return this;
        }

        public Builder setDrawLast(boolean drawLast) {
            this.drawLast = drawLast;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(verticalSpacing, horizontalSpacing, color, drawLast);
        }
    }
}
