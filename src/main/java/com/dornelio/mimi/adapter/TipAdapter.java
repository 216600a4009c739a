/*
 * Row binder for TipBean items built on HelperRecyclerViewAdapter. The override taking a holder,
 * position and item copies the bean's check flag into the CheckBox for R.id.check and its title
 * into the TextView for R.id.title.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TipBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class TipAdapter extends HelperRecyclerViewAdapter<TipBean> {
    private Context context;

    public TipAdapter(List<TipBean> list, Context context, int...layoutId) {
        super(list, context, layoutId);
    }

    public TipAdapter(Context context, int...layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    protected void a(HelperRecyclerViewHolder holder, int position, TipBean item) {
        CheckBox checkBox = (CheckBox) holder.b(R.id.check);
        TextView tv = (TextView) holder.b(R.id.title);

        // Both values are set on every bind, so a reused row never shows the previous item's
        // state.
        checkBox.setChecked(item.isCheck());
        tv.setText(item.getTitle());
    }
}
