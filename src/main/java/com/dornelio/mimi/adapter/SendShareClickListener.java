package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * The extend (extend_tv). Forwards an extend click for the captured position to the adapter's
 * item click listener.
 */
class SendShareClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final int position;

   SendShareClickListener(SendAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.adapter.itemClickListener.showExtendPop(this.position);
   }
}
