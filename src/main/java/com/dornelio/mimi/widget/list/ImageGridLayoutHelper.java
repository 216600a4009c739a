/*
 * Immutable value holder for a NineImageView grid: the maximum column count, plus each cell's
 * width, height and gap in pixels. NineImageView reads it on every measure and layout pass.
 */
package com.dornelio.mimi.widget.list;

/**
 * 九宫格的排布：列数、每格宽高（px）与格间距（px）
 */
public class ImageGridLayoutHelper {

    private final int spanCount;
    private final int itemWidth;
    private final int itemHeight;
    private final int spacing;

    public ImageGridLayoutHelper(int spanCount, int itemWidth, int itemHeight, int spacing) {
        this.spanCount = spanCount;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getSpacing() {
        return spacing;
    }
}
