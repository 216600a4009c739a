/*
 * Binds each file info of a record into a grid cell. The file URL is loaded into the ll_iv_one
 * image with default_icon for both drawables and 6 as the last loader argument. A
 * GridTwoClickListener holding this adapter and the cell position is put on the image, and the
 * iv_start view is shown only for file type 2.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.util.glide.ImageLoader;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class GridTwoAdapter extends HelperRecyclerViewAdapter<TopBean.RecordsBean.FileinfosBean> {
   public static final String TAG = "GridTwoAdapter";
   private Context context;
   /**
    * Null until setImageClickListener is called.
    */
   GridTwoAdapter.ImageClickListener imageClickListener = null;

   public GridTwoAdapter(List<TopBean.RecordsBean.FileinfosBean> items, Context context, int... layoutIds) {
      super(items, context, layoutIds);
      this.context = context;
   }

   public GridTwoAdapter(Context context, int... layoutIds) {
      super(context, layoutIds);
      this.context = context;
   }

   @Override
   protected void a(HelperRecyclerViewHolder holder, int position, TopBean.RecordsBean.FileinfosBean bean) {
      ImageView imageView = (ImageView)holder.b(R.id.ll_iv_one);
      ImageLoader.getInstance().loadImageWithSize(this.context, bean.getFileUrl(), imageView, R.mipmap.default_icon, R.mipmap.default_icon, 6);
      imageView.setOnClickListener(new GridTwoClickListener(this, position));
      // Both branches set visibility, because a recycled holder keeps whatever state the previous
      // cell left.
      if (bean.getFileType() == 2) {
         holder.a(R.id.iv_start, true);
      } else {
         holder.a(R.id.iv_start, false);
      }

   }

   public void setImageClickListener(GridTwoAdapter.ImageClickListener listener) {
      this.imageClickListener = listener;
   }

   public interface ImageClickListener {
      void onImageClick(int position);
   }
}
