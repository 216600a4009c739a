/*
 * Opens the holder's video player in a fullscreen window when clicked, passing false for both
 * flags of startWindowFullscreen.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
   final RecycleNormalViewHolder holder;
   final Context context;

   FullscreenClickListener(RecycleNormalViewHolder holder, Context context) {
      this.holder = holder;
      this.context = context;
   }

   @Override
   public void onClick(View view) {
      this.holder.videoPlayer.startWindowFullscreen(this.context, false, false);
   }
}
