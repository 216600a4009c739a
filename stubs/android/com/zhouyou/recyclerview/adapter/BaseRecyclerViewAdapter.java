// Stand-in for EasyXRecyclerView (not served): BaseRecyclerViewAdapter, a list adapter over a List<T> with one
// layout per view type and an item-click listener.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    /** The rows. Kept by reference: a list given to the constructor is the adapter's own list. */
    protected List<T> a;
    private final int[] layoutIds;
    private a_2<T> itemClickListener;

    /** Item click on a row: the row view, its item and its adapter position. */
    public interface a_2<T> {
        void a(View view, T item, int position);
    }

    public BaseRecyclerViewAdapter(List<T> list, Context context, int... layoutIds) {
        this.a = list != null ? list : new ArrayList<T>();
        this.layoutIds = layoutIds != null ? layoutIds : new int[0];
    }

    public BaseRecyclerViewAdapter(Context context, int... layoutIds) {
        this(null, context, layoutIds);
    }

    /** Without layouts; a subclass using it must create its rows itself. */
    public BaseRecyclerViewAdapter(List<T> list, Context context) {
        this(list, context, new int[0]);
    }

    /** Binds one row. */
    protected abstract void a(BH holder, int position, T item);

    /** Creates the holder for an inflated row. */
    protected BaseRecyclerViewHolder a(View itemView, int viewType) {
        return new BaseRecyclerViewHolder(itemView, viewType);
    }

    /** Index into the constructor's layout ids for this row; that index is the row's view type. */
    public int a(T item, int position) {
        return 0;
    }

    /** Whether a row takes item clicks: positions inside the list. */
    public boolean isEnabled(int position) {
        return position >= 0 && a != null && position < a.size();
    }

    /**
     * Replaces all rows with the given ones (none for null) and refreshes. The adapter keeps its own
     * list object; passing that same list back just refreshes. True when something was added.
     */
    public boolean d(List<T> items) {
        if (a == null) {
            a = new ArrayList<T>();
        }
        boolean added = false;
        if (items != a) {
            List<T> copy = items != null ? new ArrayList<T>(items) : new ArrayList<T>();
            a.clear();
            added = a.addAll(copy);
        } else {
            added = !a.isEmpty();
        }
        notifyDataSetChanged();
        return added;
    }

    /** Same as {@link #d(List)}. */
    public void setData(List<T> items) {
        d(items);
    }

    public void setOnItemClickListener(a_2<T> listener) {
        this.itemClickListener = listener;
    }

    /** Same as {@link #setOnItemClickListener(a_2)}. */
    public void a(a_2<T> listener) {
        setOnItemClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return a == null ? 0 : a.size();
    }

    @Override
    public int getItemViewType(int position) {
        return a(a.get(position), position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0 || viewType >= layoutIds.length) {
            throw new IllegalStateException(getClass().getName() + ": no layout for view type " + viewType
                    + " (" + layoutIds.length + " layout ids given)");
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutIds[viewType], parent, false);
        BaseRecyclerViewHolder holder = a(itemView, viewType);
        bindItemClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        bindItemClick(holder);
        a(holder, position, a.get(position));
    }

    private void bindItemClick(final BaseRecyclerViewHolder holder) {
        if (itemClickListener == null || holder.itemClickBound) {
            return;
        }
        holder.itemClickBound = true;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                a_2<T> listener = itemClickListener;
                if (listener != null && position != RecyclerView.NO_POSITION && isEnabled(position)) {
                    listener.a(v, a.get(position), position);
                }
            }
        });
    }
}
