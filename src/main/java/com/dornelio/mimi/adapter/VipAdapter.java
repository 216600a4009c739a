/*
 * Binds OptionsBean entries as membership plan cards. Each bind splits the description into a
 * title and a subtitle and shows the sell price. A recommended badge appears when isRecommended is
 * true. The card background switches between the vip_choose_light and vip_choose_normal drawables
 * depending on isCheck.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.OptionsBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class VipAdapter extends HelperRecyclerViewAdapter<OptionsBean> {
    private Context context;

    public VipAdapter(Context context, int...layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    public VipAdapter(List<OptionsBean> list, Context context, int...layoutId) {
        super(list, context, layoutId);
        this.context = context;
    }

    /**
     * Context.getDrawable(int) exists only from API 21, so this method must not run on older
     * platforms.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void a(HelperRecyclerViewHolder holder, int position, OptionsBean item) {
        ConstraintLayout cl = holder.b(R.id.cl_vip);
        TextView vipTitle = holder.b(R.id.vip_title);
        TextView vipText = holder.b(R.id.vip_text);
        TextView vipMoney = holder.b(R.id.vip_money);
        ImageView vipRecommed = holder.b(R.id.vip_recommed);

        /** 描述中含“_”时，前半部分作标题，后半部分作说明 */
        if (item.getItemDesc().contains("_")){
            // split treats "_" as a regular expression. For example, "Monthly_30 days" gives the
            // title "Monthly" and the text "30 days"; any part after a second underscore is not
            // shown.
            String[] split = item.getItemDesc().split("_");
            vipTitle.setText(split[0]);
            vipText.setText(split[1]);
        }else {
            vipTitle.setText(item.getItemDesc());
            // Cleared so a reused card does not keep a previous item's subtitle.
            vipText.setText("");
        }
        vipMoney.setText(item.getSellPrice());

        // Both branches set the badge's visibility, so a recycled card never keeps a stale badge.
        if (item.isRecommended()) {
            vipRecommed.setVisibility(View.VISIBLE);
        } else {
            vipRecommed.setVisibility(View.GONE);
        }

        // The checked card gets the vip_choose_light drawable, every other card vip_choose_normal,
        // so exactly the flagged items look selected.
        if (item.isCheck()) {
            cl.setBackground(context.getDrawable(R.drawable.vip_choose_light));
        } else {
            cl.setBackground(context.getDrawable(R.drawable.vip_choose_normal));
        }
    }
}
