/*
 * Glide bitmap transformation used for video frames that passes every decoded bitmap through
 * unchanged. Its effect on a request is the data it adds to the disk cache key.
 */
package com.dornelio.mimi.util.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

final class RotateTransformation extends BitmapTransformation {

    final Context context;

    RotateTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // The key data is the package name plus a fixed tag, so every instance contributes the
            // same bytes. An encoding error is only printed, leaving the digest without this part.
            messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
