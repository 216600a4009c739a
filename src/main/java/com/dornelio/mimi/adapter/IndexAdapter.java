/*
 * Binds feed records into RecycleNormalViewHolder cells. The holder's bindData fills the shared
 * content, and the method then sets the pin marker, the user ID, the publish date and the region.
 * Each click listener is built with this adapter and the bound position, and is attached to the
 * image grid, video player, single image, comment, like, share, item and item_remail views. The
 * callback and actionListener are kept on the adapter for those listener classes to reach.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.util.DateFormatUtils;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class IndexAdapter extends CustomAdapter<TopBean.RecordsBean> {
   ImageClickCallback actionListener;
   private Context context;
   FeedActionListener callback;

   public IndexAdapter(List<TopBean.RecordsBean> items, Context context, FeedActionListener callback, int... layoutIds) {
      super(items, context, layoutIds);
      this.context = context;
      this.callback = callback;
   }

   public IndexAdapter(Context context, FeedActionListener callback, int... layoutIds) {
      super(context, layoutIds);
      this.context = context;
      this.callback = callback;
   }

   @Override
   protected void bindHolder(BaseRecyclerViewHolder holder, int position, TopBean.RecordsBean bean) {
      // The cast requires every holder this adapter creates to be a RecycleNormalViewHolder.
      RecycleNormalViewHolder normalHolder = (RecycleNormalViewHolder)holder;
      normalHolder.bindData(this.context, position, bean);
      ImageView topView = (ImageView)normalHolder.b(R.id.index_top);
      // Show the pinned marker while the pin has not expired
      if (bean.getBetopExpireTime() > System.currentTimeMillis()) {
         // 0 and 8 are View.VISIBLE and View.GONE, so an expired pin takes no space in the row.
         topView.setVisibility(0);
      } else {
         topView.setVisibility(8);
      }

      TextView textView = (TextView)normalHolder.b(R.id.use_id);
      // The label is "ID:" followed by the user id, so user 42 shows ID:42. The date line below
      // uses a fixed prefix and the yyyy.M.d pattern.
      StringBuilder builder = new StringBuilder();
      builder.append("ID:");
      builder.append(bean.getUserId());
      textView.setText(builder.toString());
      textView = (TextView)normalHolder.b(R.id.time_tv);
      builder = new StringBuilder();
      builder.append("发布于:");
      builder.append(DateFormatUtils.formatMillis(bean.getCreateTime(), "yyyy.M.d"));
      textView.setText(builder.toString());
      ((TextView)holder.b(R.id.location_tv)).setText(bean.getRegion());
      // The image grid, grid adapter, video player and single image are null when the layout lacks
      // them, so their listeners are set only when they exist. The comment, like and share icons
      // are set unconditionally, so every layout used here must provide them.
      if (normalHolder.nineImageView != null) {
         normalHolder.nineImageView.setOnItemClickListener(new IndexImageClickListener(this, position));
      }

      if (normalHolder.gridAdapter != null) {
         normalHolder.gridAdapter.setImageClickListener(new IndexGridClickListener(this, position));
      }

      if (normalHolder.videoPlayer != null) {
         normalHolder.videoPlayer.setOnClickListener(new IndexFirstClickListener(this, position));
      }

      if (normalHolder.singleImage != null) {
         normalHolder.singleImage.setOnClickListener(new IndexSecondClickListener(this, position));
      }

      // Each listener keeps the position from this binding, not the item's later position.
      normalHolder.commentIcon.setOnClickListener(new IndexGroupClickListener(this, position));
      normalHolder.zanIcon.setOnClickListener(new IndexDeleteClickListener(this, position));
      normalHolder.shareIcon.setOnClickListener(new IndexEditClickListener(this, position));
      normalHolder.a(R.id.item, new IndexLongClickListener(this, position));
      normalHolder.a(R.id.item_remail, new IndexMoreClickListener(this, position));
   }

   public void setActionListener(ImageClickCallback listener) {
      this.actionListener = listener;
   }
}
