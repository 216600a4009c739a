/*
 * Binds one music record per row: cover image, play or pause icon, in-use checkbox, track name and
 * singer. Every view is set on each bind, so a recycled row keeps nothing from its previous
 * record.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.util.glide.ImageLoader;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class ChooseMusicAdapter extends HelperRecyclerViewAdapter<MusicList.RecordsBean> {
    private Context context;

    public ChooseMusicAdapter(List<MusicList.RecordsBean> list, Context mContext, int... layoutIds) {
        super(list, mContext, layoutIds);
        this.context = mContext;
    }

    public ChooseMusicAdapter(Context mContext, int... layoutIds) {
        super(mContext, layoutIds);
        this.context = mContext;
    }

    @Override
    protected void a(HelperRecyclerViewHolder holder, int position, MusicList.RecordsBean bean) {
        ImageView imageUrl = (ImageView) holder.b(R.id.circleImageView);
        ImageView musicPlay = (ImageView) holder.b(R.id.choose_music_play);
        // The launcher icon is passed for both resource arguments of loadWithPlaceholder.
        ImageLoader.getInstance().loadWithPlaceholder(context, bean.getImageUrl(), imageUrl, R.mipmap
                        .ic_launcher,
                R.mipmap.ic_launcher);
        // While a record is playing the pause icon is shown, otherwise the play icon.
        if (bean.isPlay()) {
            musicPlay.setImageResource(R.mipmap.choose_music_pause);
        } else {
            musicPlay.setImageResource(R.mipmap.choose_music_play);
        }
        CheckBox checkBox = (CheckBox) holder.b(R.id.check_use);
        checkBox.setChecked(bean.isChecked());
        // The label follows the checked state: the in-use text when checked, the use-now text
        // otherwise.
        checkBox.setText(bean.isChecked() ? "正在使用" : "立即使用");
        TextView musicName = (TextView) holder.b(R.id.music_name);
        musicName.setText(bean.getMusicName());
        TextView songer = (TextView) holder.b(R.id.songer);
        songer.setText(bean.getSinger());
    }
}
