/*
 * Loads the record's paper image with Glide once the holder's item layout has been measured. The
 * image is centre-cropped to the layout's measured size and sent into a BackgroundTarget, which
 * sets it as the layout's background. The target is stored in the layout's tag under R.id.item. If
 * either dimension is still zero, run does nothing and no image is requested.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;

class LoadBackgroundTask implements Runnable {
   final RecycleNormalViewHolder holder;
   final TopBean.RecordsBean bean;
   final Context context;

   LoadBackgroundTask(RecycleNormalViewHolder holder, Context context, TopBean.RecordsBean bean) {
      this.holder = holder;
      this.context = context;
      this.bean = bean;
   }

   @Override
   public void run() {
      LogUtils.d("宽度 = " + this.holder.itemLayout.getWidth() + "     高度 = " + this.holder.itemLayout.getHeight());
      // Only load once the layout has been measured, so the image can be sized to it
      if (this.holder.itemLayout.getWidth() > 0 && this.holder.itemLayout.getHeight() > 0) {
         BackgroundTarget target = new BackgroundTarget(this, this.holder.itemLayout.getWidth(), this.holder.itemLayout.getHeight());
         this.holder.itemLayout.setTag(R.id.item, target);
         Glide.with(this.context).load(this.bean.getPaperInfo().getImageUrl()).centerCrop().into(target);
      }

   }
}
