package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * The comments (item_comment_iv). Forwards a comment click for the captured position to the
 * adapter's item click listener.
 */
class SendEditClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final int position;

   SendEditClickListener(SendAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.adapter.itemClickListener.showCommentPop(this.position);
   }
}
