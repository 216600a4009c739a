/*
 * Runnable that loads a record's image URL with Glide, center-cropped to the item layout's current
 * size, into a CoverImageTarget that then sets the image as that layout's background.
 */
package com.dornelio.mimi.function.tab;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;

class CoverLoadTask implements Runnable {
    final TabViewHolder holder;
    final Context context;
    final TopBean.RecordsBean bean;

    CoverLoadTask(TabViewHolder holder, Context context, TopBean.RecordsBean bean) {
        this.holder = holder;
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void run() {
        LogUtils.d("宽度 = " + holder.itemLayout.getWidth() +
                "     高度 = " + holder.itemLayout.getHeight());
        // Before the item layout is measured its size is 0, so the task returns without loading
        // anything and does not reschedule itself.
        if (holder.itemLayout.getWidth() <= 0 || holder.itemLayout.getHeight() <= 0) {
            return;
        }
        CoverImageTarget target = new CoverImageTarget(this, holder.itemLayout.getWidth(), holder.itemLayout.getHeight());
        // The target is kept in the view's tag under R.id.item, so the view holds a reference to
        // it while the load runs.
        holder.itemLayout.setTag(R.id.item, target);
        Glide.with(context)
                .load(bean.getPaperInfo().getImageUrl())
                .centerCrop()
                .into(target);
    }
}
