/*
 * Glide target that, once the Drawable has loaded, sets it as the background of the activity's
 * writeLayout; nothing changes until Glide calls onResourceReady.
 */
package com.dornelio.mimi.function;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DrawableTarget extends SimpleTarget<Drawable> {

    final WriteQZActivity activity;

    DrawableTarget(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        activity.writeLayout.setBackground(resource);
    }
}
