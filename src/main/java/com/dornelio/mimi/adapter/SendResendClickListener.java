package com.dornelio.mimi.adapter;

import android.view.View;

/**
 * The share of a sent letter (item_share). Also calls showShare, so both share icons take the same
 * path.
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
      this.adapter.itemClickListener.showShare(this.position);
   }
}
