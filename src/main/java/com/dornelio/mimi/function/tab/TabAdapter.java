/*
 * Binds one feed record to a list row. It first hands the row to TabViewHolder.bindItem, then sets
 * the pin badge, the region and circle labels, and the comment and like counts, and attaches click
 * listeners to the action bar and to whichever media views the holder has. Each listener is built
 * with this adapter and the bound position. TabFragment implements both callback types passed in
 * here.
 */
package com.dornelio.mimi.function.tab;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.CustomAdapter;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class TabAdapter extends CustomAdapter<TopBean.RecordsBean> {
    /**
     * Package-private like clickListener, so classes in this package can read it; both
     * constructors set it.
     */
    FeedActionListener callback;
    ImageClickCallback clickListener;
    private Context context;

    public TabAdapter(List<TopBean.RecordsBean> datas, Context context, FeedActionListener feedActionListener, int... layoutIds) {
        super(datas, context, layoutIds);
        this.context = context;
        this.callback = feedActionListener;
    }

    public TabAdapter(Context context, FeedActionListener feedActionListener, int... layoutIds) {
        super(context, layoutIds);
        this.context = context;
        this.callback = feedActionListener;
    }

    /**
     * Optional; clickListener stays null until this is called.
     */
    public void setClickListener(ImageClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindHolder(BaseRecyclerViewHolder viewHolder, int position, TopBean.RecordsBean item) {
        // The cast holds only if the base adapter created a TabViewHolder for this row.
        TabViewHolder holder = (TabViewHolder) viewHolder;
        holder.bindItem(context, position, item);
        ImageView topView = (ImageView) holder.getView(R.id.index_top);

        // The badge shows only while the expire time, compared as epoch milliseconds, is later
        // than now. Both branches set visibility because a recycled view keeps the previous row's
        // state.
        if (item.getBetopExpireTime() > System.currentTimeMillis()){
            topView.setVisibility(View.VISIBLE);
        }else {
            topView.setVisibility(View.GONE);
        }
        View location = holder.getView(R.id.location);
        TextView addressView = location.findViewById(R.id.tv_location2);
        addressView.setText(item.getRegion());
        TextView clubView = location.findViewById(R.id.tv_club);
        // Hidden when the circle info or its name is null, so the " # >" tail never appears
        // without a name.
        if (item.getCircleInfo()!= null && item.getCircleInfo().getCircleName()!=null){
            clubView.setVisibility(View.VISIBLE);
            clubView.setText(item.getCircleInfo().getCircleName()+" # >");
        }else {
            clubView.setVisibility(View.GONE);
        }
        View bottomFour = holder.getView(R.id.bottomFour);
        TextView tv_aixin = bottomFour.findViewById(R.id.tv_aixin);
        ImageView iv_aixin = bottomFour.findViewById(R.id.iv_aixin);
        TextView tv_pinglun = bottomFour.findViewById(R.id.tv_pinglun);
        LinearLayout ll_aixin = bottomFour.findViewById(R.id.ll_aixin);
        LinearLayout ll_pinglun = bottomFour.findViewById(R.id.ll_pinglun);
        LinearLayout ll_huixin = bottomFour.findViewById(R.id.ll_huixin);
        LinearLayout ll_zhuanfa = bottomFour.findViewById(R.id.ll_zhuanfa);
        int home_launchCount = item.getCommentNum();
        String formatHomeLaunchCount;
        // Counts of 1000 and up are shown in thousands with one decimal: 1234 gives 1.234,
        // formatted as "1.2", then "k" and the suffix. 999 stays "999" plus the suffix.
        if (home_launchCount >= 1000) {
            DecimalFormat df2 = new DecimalFormat("0.0");
            formatHomeLaunchCount = df2.format(home_launchCount / 1000.0) + "k评论";
        } else {
            formatHomeLaunchCount = home_launchCount + "评论";
        }
        tv_pinglun.setText(formatHomeLaunchCount + "");

        // Every bind sets both the colour and the icon, so a recycled view never keeps the other
        // like state.
        if (item.isIsThumple()) {
            tv_aixin.setTextColor(context.getResources().getColor(R.color.zan_bold));
            ll_aixin.setClickable(false);
            iv_aixin.setImageResource(R.mipmap.aixin);
        } else {
            tv_aixin.setTextColor(context.getResources().getColor(R.color.zan_default));
            ll_aixin.setClickable(true);
            iv_aixin.setImageResource(R.mipmap.aixin_hui);
        }
        int number = item.getThumbupNum();
        String formatNumberText;
        // Same thousands rule as the comment count: 12345 becomes "12.3k" before the suffix.
        if (number >= 1000) {
            DecimalFormat df = new DecimalFormat("0.0");
            formatNumberText = df.format(number / 1000.0) + "k爱心";
        } else {
            formatNumberText = number + "爱心";
        }
        tv_aixin.setText(formatNumberText + "");
        // Listeners are rebuilt on every bind and capture this position, so a row rebound after
        // notifyItemChanged gets listeners for its current position.
        ll_aixin.setOnClickListener(new TabItemClickListener(this, position));
        ll_pinglun.setOnClickListener(new TabItemImageClickListener(this, position));
        ll_huixin.setOnClickListener(new TabItemBackgroundClickListener(this, position));
        ll_zhuanfa.setOnClickListener(new TabItemActionClickListener(this, position));
        // The null checks let one bind method serve holders that lack the nine-grid, the two-item
        // grid, the video or the single-image view.
        if (holder.nineImageView != null) {
            holder.nineImageView.setOnItemClickListener(new TabNineImageListener(this, position));
        }
        if (holder.twoAdapter != null) {
            holder.twoAdapter.setImageClickListener(new TabGridTwoListener(this, position));
        }
        if (holder.videoPlayer != null) {
            holder.videoPlayer.setOnClickListener(new TabItemPreviewClickListener(this, position));
        }

        if (holder.singleImage != null){
            holder.singleImage.setOnClickListener(new TabItemOpenClickListener(this, position));
        }
        holder.bindLongClickListener(R.id.item, new TabItemLongClickListener(this, position));
    }

}
