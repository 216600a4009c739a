/*
 * On click, switches the holder's video view into a fullscreen window in the given context, with
 * both option flags passed as false.
 */
package com.dornelio.mimi.function.henj;

import android.content.Context;
import android.view.View;

class HenJVideoFullscreenListener implements View.OnClickListener {

    final HenJViewHolder holder;

    final Context context;

    HenJVideoFullscreenListener(HenJViewHolder holder,Context context){
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        holder.videoView.startWindowFullscreen(context, false, false);
    }
}
