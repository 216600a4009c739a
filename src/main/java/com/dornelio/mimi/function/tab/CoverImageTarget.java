/*
 * Glide target fixed to the width and height it was built with. When the drawable is ready, it
 * becomes the background of the item layout in the view holder that the owning CoverLoadTask
 * keeps.
 */
package com.dornelio.mimi.function.tab;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class CoverImageTarget extends SimpleTarget<Drawable> {
    final CoverLoadTask holder;

    CoverImageTarget(CoverLoadTask holder, int w, int h) {
        super(w, h);
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        holder.holder.itemLayout.setBackground(resource);
    }
}
