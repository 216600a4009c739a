package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * A pay click is reported as showOverDue, exactly like a confirm click.
 */
class SendPayClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final int position;

   SendPayClickListener(SendAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.adapter.itemClickListener.showOverDue(this.position);
   }
}
