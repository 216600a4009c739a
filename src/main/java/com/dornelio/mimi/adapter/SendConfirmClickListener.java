package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Forwards a confirm click for the captured position to the adapter's item click listener.
 */
class SendConfirmClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final int position;

   SendConfirmClickListener(SendAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.adapter.itemClickListener.onConfirmClick(this.position);
   }
}
