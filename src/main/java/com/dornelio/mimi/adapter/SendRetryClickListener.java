package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Forwards a retry click for the captured position to the adapter's item click listener.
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
      this.adapter.itemClickListener.onRetryClick(this.position);
   }
}
