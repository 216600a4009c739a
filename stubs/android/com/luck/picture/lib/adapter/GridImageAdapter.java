// Stand-in for the app's GridImageAdapter (kept in PictureSelector's package; in no release): the picked media as a grid,
// each with a delete button, and a "+" cell that asks for more while fewer than the maximum are picked.
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dornelio.mimi.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    /** Told when a picked file's cell is clicked. */
    public interface a_2 {
        void a(int position, View v);
    }

    /** Told when the "+" cell is clicked. */
    public interface b_2 {
        void a();
    }

    private static final int TYPE_MEDIA = 1;
    private static final int TYPE_ADD = 2;

    private final Context context;
    private final b_2 onAddPicClick;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private a_2 onItemClick;

    public GridImageAdapter(Context context, b_2 onAddPicClick) {
        this.context = context;
        this.onAddPicClick = onAddPicClick;
    }

    /** Shows this list (kept, not copied: the delete button removes from it). */
    public void e(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    /** The most files the grid takes; the "+" cell shows while fewer are picked. */
    public void c(int selectMax) {
        this.selectMax = selectMax;
    }

    public void a(a_2 onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (onAddPicClick != null) {
                    onAddPicClick.a();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.add.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        String path = media.k() ? media.b() : media.j() ? media.a() : media.f();
        Glide.with(context)
                .load(path == null ? null : new File(path))
                .apply(new RequestOptions().centerCrop().placeholder(new ColorDrawable(Color.LTGRAY)))
                .into(holder.image);
        holder.delete.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && at < list.size()) {
                list.remove(at);
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClick != null && at != RecyclerView.NO_POSITION && at < list.size()) {
                onItemClick.a(at, v);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View add;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gv_filter_image);
            add = itemView.findViewById(R.id.gv_filter_add);
            delete = itemView.findViewById(R.id.gv_filter_delete);
        }
    }
}
