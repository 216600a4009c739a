/*
 * Glide target that sets the loaded drawable as the background of WriteActivity's writeLayout;
 * only onResourceReady is overridden.
 */
package com.dornelio.mimi.ui.activity.write;

import android.graphics.drawable.Drawable;

class BackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    final WriteActivity activity;

    BackgroundTarget(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        this.activity.writeLayout.setBackground(drawable);
    }
}
