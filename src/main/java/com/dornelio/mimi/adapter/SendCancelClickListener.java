package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Remind again (send_again). Forwards the click for the captured position to the notice popup of
 * the adapter's item click listener.
 */
class SendCancelClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final int position;

   SendCancelClickListener(SendAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.adapter.itemClickListener.showNotifyPop(this.position);
   }
}
