package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * The like (item_zan). Forwards a like click for the captured position to the adapter's item click
 * listener.
 */
class SendDeleteClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final int position;

   SendDeleteClickListener(SendAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.adapter.itemClickListener.thumbUp(this.position);
   }
}
