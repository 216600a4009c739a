/*
 * Custom ViewGroup that shows images in a fixed-size grid, one ImageView child per image, each
 * loaded with Glide. setData copies the list and stores the layout helper, then bindImages makes
 * the child count match the image count, restarts every load and requests layout. onMeasure and
 * onLayout place child i at column i % columns and row i / columns, so a child's index is always
 * its image index, which the click handlers rely on. The loading, placeholder, error and corner
 * setters take effect at the next bind, while the click flags are read when a click happens.
 */
package com.dornelio.mimi.widget.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.widget.RadiusTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多 maxCount（默认 9）张，按 ImageGridLayoutHelper 的列数、格子宽高与间距排布，
 * 点击某张回调它的下标。可编辑时长按一张把它从格子里移除。
 */
public class NineImageView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface NineImageClickListener {
        void onImageClick(int position);
    }

    /**
     * Images currently shown; after every bind its size equals the child count.
     */
    private final List<TopBean.RecordsBean.FileinfosBean> images = new ArrayList<>();
    /**
     * Used until setData supplies a helper: three columns, zero-size cells and no gap.
     */
    private ImageGridLayoutHelper helper = new ImageGridLayoutHelper(3, 0, 0, 0);
    private OnItemClickListener listener;
    private boolean showLoading = true;
    private boolean itemClickEnabled = true;
    /**
     * Long-press removal works only while this is true, and a removal is not reported to the
     * listener.
     */
    private boolean editable;
    /**
     * Drawable resource ids for the placeholder and error images; 0 means none is set.
     */
    private int placeholder;
    private int errorImage;
    /**
     * Corner radius in dp, converted to pixels by RadiusTransformation; 0 gives square corners.
     */
    private int cornerRadius;
    /**
     * Cap applied inside setData, so it must be set before setData to affect that list.
     */
    private int maxCount = 9;

    public NineImageView(Context context) {
        this(context, null);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载中是否在格子里显示转圈（否则显示占位图）
     */
    public NineImageView setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public NineImageView setEnableItemClick(boolean enable) {
        itemClickEnabled = enable;
        return this;
    }

    public NineImageView setPreviewEnabled(boolean enable) {
        return setEnableItemClick(enable);
    }

    public NineImageView setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public NineImageView setPlaceholder(int resId) {
        placeholder = resId;
        return this;
    }

    public NineImageView setErrorPlaceholder(int resId) {
        errorImage = resId;
        return this;
    }

    public NineImageView setErrorImage(int resId) {
        return setErrorPlaceholder(resId);
    }

    /**
     * 圆角半径，单位 dp
     */
    public NineImageView setCornerRadius(int radius) {
        cornerRadius = radius;
        return this;
    }

    public NineImageView setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(NineImageClickListener listener) {
        // Adapts the second listener type through a method reference. Both overloads share one
        // field, so passing null clears whichever listener was set.
        this.listener = listener == null ? null : listener::onImageClick;
    }

    public void setData(List<TopBean.RecordsBean.FileinfosBean> list, ImageGridLayoutHelper layoutHelper) {
        images.clear();
        if (list != null) {
            // Keeps only the first maxCount entries; for example, 12 items with the default cap of
            // 9 keep items 0 to 8. A null list empties the grid.
            images.addAll(list.subList(0, Math.min(list.size(), maxCount)));
        }
        // The helper is read on every measure and layout pass, so it must not be null.
        helper = layoutHelper;
        bindImages();
    }

    private void bindImages() {
        // Surplus cells are dropped from the end, after stopping any spinner still animating on
        // them; the remaining cells are reused rather than recreated.
        while (getChildCount() > images.size()) {
            stopProgress((ImageView) getChildAt(getChildCount() - 1));
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < images.size()) {
            addView(newCell());
        }
        for (int i = 0; i < images.size(); i++) {
            ImageView cell = (ImageView) getChildAt(i);
            // Stops the previous load's spinner before the cell gets a new request.
            stopProgress(cell);
            // into(cell) replaces any earlier Glide request on the same view, so reused cells do
            // not receive stale results.
            RequestBuilder<Drawable> request = Glide.with(cell).load(images.get(i).getFileUrl());
            // Each cell gets its own spinner as the placeholder; it starts here and is stopped by
            // the listener whether the load succeeds or fails.
            if (showLoading) {
                CircularProgressDrawable progress = new CircularProgressDrawable(getContext());
                progress.setStyle(CircularProgressDrawable.DEFAULT);
                progress.start();
                request = request.placeholder(progress).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progress.stop();
                        // Returning false lets Glide carry on as usual, showing either the image
                        // or the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progress.stop();
                        return false;
                    }
                });
            } else if (placeholder != 0) {
                // A static placeholder is used only while the spinner is turned off.
                request = request.placeholder(placeholder);
            }
            if (errorImage != 0) {
                request = request.error(errorImage);
            }
            // RadiusTransformation does the center crop itself and then applies the corners, with
            // cornerRadius given in dp.
            request.transform(new RadiusTransformation(getContext(), cornerRadius)).into(cell);
        }
        // The cell count may have changed, so the grid is measured again.
        requestLayout();
    }

    private static void stopProgress(ImageView cell) {
        // Only a spinner placeholder needs stopping; other drawables are left as they are.
        if (cell.getDrawable() instanceof CircularProgressDrawable) {
            ((CircularProgressDrawable) cell.getDrawable()).stop();
        }
    }

    private ImageView newCell() {
        ImageView cell = new ImageView(getContext());
        // Placeholder and error drawables do not go through the transformation, so this scale type
        // decides how they fill the cell.
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.setOnClickListener(v -> {
            if (itemClickEnabled && listener != null) {
                // indexOfChild gives the image index because children and images are kept in the
                // same order.
                listener.onItemClick(indexOfChild(v));
            }
        });
        cell.setOnLongClickListener(v -> {
            if (!editable) {
                return false;
            }
            // Removes by index (the int overload), then rebinds: the last cell is dropped and the
            // remaining images reload into the shifted positions. Returning true consumes the
            // press, so no click follows.
            images.remove(indexOfChild(v));
            bindImages();
            return true;
        });
        return cell;
    }

    private int columns() {
        // Never more columns than cells and never fewer than one. For example, 2 images with a
        // span of 3 give 2 columns, and an empty grid or a span of 0 gives 1, so the division and
        // modulo in onMeasure and onLayout never divide by zero.
        return Math.max(1, Math.min(helper.getSpanCount(), getChildCount()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int columns = columns();
            // Ceiling division: 5 images in 3 columns give (5 + 2) / 3 = 2 rows.
            int rows = (count + columns - 1) / columns;
            // Gaps fall only between cells; 3 columns of 100 px with spacing 10 make the content
            // 320 px wide, plus padding.
            width += columns * helper.getItemWidth() + (columns - 1) * helper.getSpacing();
            height += rows * helper.getItemHeight() + (rows - 1) * helper.getSpacing();
            // Every cell is measured at exactly the helper's size, whatever room the parent
            // offers.
            int childWidth = MeasureSpec.makeMeasureSpec(helper.getItemWidth(), MeasureSpec.EXACTLY);
            int childHeight = MeasureSpec.makeMeasureSpec(helper.getItemHeight(), MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childWidth, childHeight);
            }
        }
        // resolveSize keeps the wanted size unless the parent's spec fixes or caps it. An empty
        // grid asks only for its padding.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, child 4 in 3 columns lands at column 1, row 1, with left = paddingLeft
            // + itemWidth + spacing.
            int left = getPaddingLeft() + (i % columns) * (helper.getItemWidth() + helper.getSpacing());
            int top = getPaddingTop() + (i / columns) * (helper.getItemHeight() + helper.getSpacing());
            child.layout(left, top, left + helper.getItemWidth(), top + helper.getItemHeight());
        }
    }
}
