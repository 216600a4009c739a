package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Forwards a cancel click for the captured position to the adapter's item click listener.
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
      this.adapter.itemClickListener.onCancelClick(this.position);
   }
}
