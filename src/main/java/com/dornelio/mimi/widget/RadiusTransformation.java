/*
 * Glide transformation that center-crops to the target size and then rounds the corners. The dp
 * radius is converted to pixels once, in the constructor. Cache identity is built from the radius:
 * equals and hashCode compare the pixel value, and the disk key encodes both the dp and the pixel
 * value.
 */
package com.dornelio.mimi.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 居中裁剪后切圆角，圆角半径以 dp 给出；半径为 0 时只裁剪
 */
public class RadiusTransformation extends BitmapTransformation {

    private final int radius;
    private final int radiusPx;

    public RadiusTransformation(Context context, int radius) {
        this.radius = radius;
        // Rounds half up from dp to px. For example, 5 dp at density 2.75 gives 13.75 + 0.5 =
        // 14.25, which truncates to 14.
        this.radiusPx = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A zero or negative pixel radius skips rounding and returns only the cropped bitmap.
        return radiusPx > 0 ? TransformationUtils.roundedCorners(pool, cropped, radiusPx) : cropped;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RadiusTransformation && ((RadiusTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ("RadiusTransformation" + radiusPx).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RadiusTransformation" + radius + "/" + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
