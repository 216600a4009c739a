/*
 * Reports a click to the adapter's send listener as onImageClick, with 0 as the first argument and
 * the position captured at construction.
 */
package com.dornelio.mimi.adapter;

import android.view.View;

class SendItemClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final int position;

   SendItemClickListener(SendAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      this.adapter.sendListener.onImageClick(0, this.position);
   }
}
