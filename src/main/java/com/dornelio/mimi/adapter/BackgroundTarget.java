/*
 * Holds a Glide target of fixed size that, once its drawable is ready, sets it as the background
 * of the item layout reached through the task that created it.
 */
package com.dornelio.mimi.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BackgroundTarget
      extends SimpleTarget<Drawable> {
   final LoadBackgroundTask parent;

   BackgroundTarget(LoadBackgroundTask parent, int width, int height) {
      super(width, height);
      this.parent = parent;
   }

   @Override
   public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
      // Goes through the parent task's holder, so the drawable lands on whatever item layout that
      // holder holds when the load finishes.
      this.parent.holder.itemLayout.setBackground(resource);
   }
}
