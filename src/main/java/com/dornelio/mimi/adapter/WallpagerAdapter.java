/*
 * RecyclerView adapter for a list of PagerBean items. Each row loads the bean's image URL through
 * ImageLoader, shows its paper name, and shows the check mark only when isChecked. Clicks on a
 * row's clickLayout go through a WallpagerClickListener holding this adapter and the bind-time
 * position. That listener reports to the OnItemClickListener set through setItemClickListener.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.PagerBean;
import com.dornelio.mimi.util.glide.ImageLoader;

import java.util.List;

public class WallpagerAdapter extends RecyclerView.Adapter<WallpagerAdapter.MyViewHodler> {

    /**
     * May be null; getItemCount then reports 0, so no row is ever bound.
     */
    private List<PagerBean> pagers;
    private Context context;
    /**
     * Package-visible so WallpagerClickListener can read it; null until setItemClickListener is
     * called, and the click listener skips the call while it is null.
     */
    OnItemClickListener listener;

    public WallpagerAdapter(Context context, List<PagerBean> pagers) {
        this.context = context;
        this.pagers = pagers;
    }

    /**
     * 返回item数
     */
    @Override
    public int getItemCount() {
        return pagers == null ? 0 : pagers.size();
    }

    /**
     * item数据绑定
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHodler myViewHodler, int position) {
        // R.mipmap.default_icon is passed for both drawable arguments, followed by a final 0.
        ImageLoader.getInstance().loadImageWithSize(context, pagers.get(position).getImageUrl(), myViewHodler.imageView, R.mipmap.default_icon, R.mipmap.default_icon, 0);
        myViewHodler.titleView.setText(pagers.get(position).getPaperName());
        // INVISIBLE rather than GONE keeps the check mark's space, so checked and unchecked rows
        // keep the same layout.
        myViewHodler.checkView.setVisibility(pagers.get(position).isChecked() ? View.VISIBLE : View.INVISIBLE);
        //处理点击事件
        myViewHodler.clickLayout.setOnClickListener(new WallpagerClickListener(this, position));
    }

    /**
     * 创建viewhodler
     */
    @NonNull
    @Override
    public MyViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper, null);
        return new MyViewHodler(view);
    }

    /**
     * Finds each row view once by id when the holder is created, so binding does no lookups.
     */
    public class MyViewHodler extends RecyclerView.ViewHolder {
        LinearLayout layoutContainer;
        LinearLayout clickLayout;
        TextView titleView;
        TextView freeView;
        ImageView checkView;
        ImageView imageView;

        public MyViewHodler(@NonNull View itemView) {
            super(itemView);
            layoutContainer = itemView.findViewById(R.id.llLayout);
            clickLayout = itemView.findViewById(R.id.ll);
            titleView = itemView.findViewById(R.id.textView);
            freeView = itemView.findViewById(R.id.tv_free);
            checkView = itemView.findViewById(R.id.check);
            imageView = itemView.findViewById(R.id.image);
        }
    }
    /**
     * Receives the adapter position captured when the clicked row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
