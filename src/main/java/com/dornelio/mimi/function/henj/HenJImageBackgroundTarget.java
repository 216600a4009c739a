/*
 * Glide target sized to the item layout's measured width and height. When the drawable arrives, it
 * becomes that layout's background.
 */
package com.dornelio.mimi.function.henj;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide 异步图片加载，加载成功后设置背景图片
 */
class HenJImageBackgroundTarget  extends SimpleTarget<Drawable> {

    final HenJImageLoadTask owner;

    /**
     * Passing explicit sizes lets Glide decode at that size without waiting for the target view to
     * report its own.
     */
    HenJImageBackgroundTarget(HenJImageLoadTask owner, int width, int height) {
        super(width, height);
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        owner.holder.itemLayout.setBackgroundDrawable(resource);
    }
}
