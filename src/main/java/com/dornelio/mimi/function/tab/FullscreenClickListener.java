/*
 * Click handler that opens the view holder's video player in a fullscreen window, passing false
 * for both startWindowFullscreen flags.
 */
package com.dornelio.mimi.function.tab;

import android.content.Context;
import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
    final TabViewHolder holder;
    final Context context;

    FullscreenClickListener(TabViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        holder.videoPlayer.startWindowFullscreen(context, false, false);
    }
}
