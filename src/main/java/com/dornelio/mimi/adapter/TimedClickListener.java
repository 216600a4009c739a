package com.dornelio.mimi.adapter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

/**
 * Picks the click action by comparing the current time in milliseconds with the stored time.
 */
class TimedClickListener implements View.OnClickListener {
   final SendAdapter adapter;
   final long time;
   final int position;

   TimedClickListener(SendAdapter adapter, long time, int position) {
      this.adapter = adapter;
      this.time = time;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      StringBuilder builder = new StringBuilder();
      builder.append(System.currentTimeMillis());
      builder.append(" ");
      builder.append(this.time);
      LogUtils.d(builder.toString());
      // Different action depending on whether the stored time has already passed
      if (System.currentTimeMillis() > this.time) {
         // Strictly after the stored time (expired) the overdue popup opens. At or before it, the
         // SMS popup that sends the draft opens.
         this.adapter.itemClickListener.showOverDue(this.position);
      } else {
         this.adapter.itemClickListener.showSmsPop(this.position);
      }

   }
}
