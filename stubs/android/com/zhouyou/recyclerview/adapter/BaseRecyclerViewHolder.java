// Stand-in for EasyXRecyclerView (not served): BaseRecyclerViewHolder, a row holder that caches the views it looks up.
package com.zhouyou.recyclerview.adapter;

import android.util.SparseArray;
import android.view.View;

public class BaseRecyclerViewHolder extends BH {
    private final SparseArray<View> views = new SparseArray<>();
    /** Set once the owning adapter has put its item-click listener on itemView. */
    boolean itemClickBound;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public BaseRecyclerViewHolder(View itemView, int viewType) {
        super(itemView);
    }

    /** The view with this id inside the row (cached), or null when the row has none. */
    @SuppressWarnings("unchecked")
    public <V extends View> V b(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    /** Same as {@link #b(int)}. */
    public <V extends View> V getView(int viewId) {
        return b(viewId);
    }

    /** VISIBLE when true, GONE when false. */
    public BaseRecyclerViewHolder setVisible(int viewId, boolean visible) {
        b(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseRecyclerViewHolder a(int viewId, View.OnClickListener listener) {
        b(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseRecyclerViewHolder a(int viewId, View.OnLongClickListener listener) {
        b(viewId).setOnLongClickListener(listener);
        return this;
    }
}
