package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * Also calls onRetryClick, so resend and retry clicks take the same path.
 */
class SendResendClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final int position;

   SendResendClickListener(SendAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.adapter.itemClickListener.onRetryClick(this.position);
   }
}
