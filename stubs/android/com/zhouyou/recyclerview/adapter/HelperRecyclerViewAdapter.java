// Stand-in for EasyXRecyclerView (not served): HelperRecyclerViewAdapter, the list adapter whose rows are
// HelperRecyclerViewHolders.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Rows are created as HelperRecyclerViewHolder, and the base binder casts back to that type for
 * the subclass's binder.
 */
public abstract class HelperRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    public HelperRecyclerViewAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
    }

    public HelperRecyclerViewAdapter(List<T> list, Context context, int... layoutIds) {
        super(list, context, layoutIds);
    }

    /** Binds one row. */
    protected abstract void a(HelperRecyclerViewHolder holder, int position, T item);

    @Override
    protected BaseRecyclerViewHolder a(View itemView, int viewType) {
        return new HelperRecyclerViewHolder(itemView, viewType);
    }

    @Override
    protected void a(BH holder, int position, T item) {
        a((HelperRecyclerViewHolder) holder, position, item);
    }
}
