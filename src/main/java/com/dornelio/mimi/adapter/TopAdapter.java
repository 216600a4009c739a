/*
 * Binds OptionsBean options, styling each row from the bean's check flag. The text color is
 * theme_color when the flag is set and disable_gray when it is not. The description and the flag
 * are passed to the holder for R.id.tv and R.id.check.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.OptionsBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class TopAdapter extends HelperRecyclerViewAdapter<OptionsBean> {
    private Context context;

    public TopAdapter(Context context, int...layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    public TopAdapter(List<OptionsBean> list, Context context, int...layoutId) {
        super(list, context, layoutId);
        this.context = context;
    }

    @Override
    protected void a(HelperRecyclerViewHolder holder, int position, OptionsBean item) {
        // Reads resources through the context field, which both constructors set.
        holder.e(R.id.tv, item.isCheck() ? context.getResources().getColor(R.color.theme_color) : context.getResources().getColor(R.color.disable_gray));
        holder.b(R.id.tv, item.getItemDesc());
        holder.b(R.id.check, item.isCheck());
    }
}
