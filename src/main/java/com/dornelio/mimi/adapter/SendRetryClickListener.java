package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * The share of a draft (item_share2). Forwards a share click for the captured position to the
 * adapter's item click listener.
 */
class SendRetryClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final int position;

   SendRetryClickListener(SendAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.adapter.itemClickListener.showShare(this.position);
   }
}
