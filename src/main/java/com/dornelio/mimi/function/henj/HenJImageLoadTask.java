/*
 * Runnable that loads an item's paper image as its layout background. It must run after the layout
 * is measured, because with zero width or height it does nothing.
 */
package com.dornelio.mimi.function.henj;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;

/**
 * Item 图片加载任务
 */
class HenJImageLoadTask implements Runnable {

    final Context context;

    final HenJViewHolder holder;

    final TopBean.RecordsBean bean;


    HenJImageLoadTask(HenJViewHolder holder,
                      final Context context,
                      TopBean.RecordsBean bean) {
        this.holder = holder;
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void run() {

        LogUtils.d("宽度 = " + holder.itemLayout.getWidth() +
                "     高度 = " + holder.itemLayout.getHeight());

        // A zero size, as before the first layout pass, skips the load entirely, and nothing here
        // retries it.
        if (holder.itemLayout.getWidth() > 0 && holder.itemLayout.getHeight() > 0) {
            HenJImageBackgroundTarget target = new HenJImageBackgroundTarget(this,
                    holder.itemLayout.getWidth(), holder.itemLayout.getHeight());
            // Storing the target in the view's tag under R.id.item ties the pending target to this
            // layout.
            holder.itemLayout.setTag(R.id.item, target);
            // centerCrop fills width × height and crops the overflow. For example, a 1000×500
            // image loaded into 300×300 keeps a centred square.
            Glide.with(context)
                    .load(bean.getPaperInfo().getImageUrl())
                    .centerCrop()
                    .into(target);
        }
    }
}
