/*
 * Glide bitmap transformation that scales the image to cover the requested size and center-crops
 * the overflow, using TransformationUtils.centerCrop with bitmaps taken from and returned to the
 * shared pool. All instances are interchangeable: equals, hashCode and the disk cache key depend
 * only on the constant ID.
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
 * 铺满目标尺寸：按比例放大后居中裁掉多出的部分（RequestOptions.transform 会替换掉前面的 centerCrop，
 * 所以裁剪在这里做）
 */
public class ImageTransformation extends BitmapTransformation {

    /**
     * Feeds both hashCode and the disk cache key, so if transform ever produces different output
     * this string must change too, or Glide will reuse results cached under the old behavior.
     */
    private static final String ID = "com.dornelio.mimi.widget.ImageTransformation";

    /**
     * The context is not used.
     */
    public ImageTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
