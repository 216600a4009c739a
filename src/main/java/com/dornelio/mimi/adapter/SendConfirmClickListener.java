package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * The expired mark (overdue_iv). Forwards the click for the captured position to the overdue popup
 * of the adapter's item click listener.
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
      this.adapter.itemClickListener.showOverDue(this.position);
   }
}
