// Stand-in for EasyXRecyclerView (not served): GroupedRecyclerViewAdapter, a flat RecyclerView adapter over
// groups, each shown as an optional header row, its child rows, then an optional footer row.
package com.zhouyou.recyclerview.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups come from the subclass: {@link #b()} groups; group g has a header when {@link #s(int)}, {@link #i(int)}
 * children, and a footer when {@link #r(int)}. Header, footer and child rows use the layouts {@link #n(int)},
 * {@link #j(int)} and {@link #h(int)}. The item passed to binders and listeners is the group's data {@link #l(int)}.
 */
public abstract class GroupedRecyclerViewAdapter<T> extends RecyclerView.Adapter<HelperRecyclerViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    private final List<T> groups;
    private d_2<T> headerClickListener;
    private c_2<T> footerClickListener;
    private b_2<T> childClickListener;
    /**
     * Row counts per group as last reported to the RecyclerView: {header, children, footer} each.
     * Taken again after every change notification, so the notify methods below can tell what changed.
     */
    private int[][] reported;

    /** Header row click: adapter, holder, group index, group data. */
    public interface d_2<T> {
        void a(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, T item);
    }

    /** Footer row click: adapter, holder, group index, group data. */
    public interface c_2<T> {
        void a(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, T item);
    }

    /** Child row click: adapter, holder, group index, child index in the group, group data. */
    public interface b_2<T> {
        void a(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition,
               int childPosition, T item);
    }

    public GroupedRecyclerViewAdapter(Context context) {
        this(context, null);
    }

    public GroupedRecyclerViewAdapter(Context context, List<T> groups) {
        this.groups = groups != null ? groups : new ArrayList<T>();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                takeReported();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                takeReported();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                takeReported();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                takeReported();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                takeReported();
            }
        });
    }

    // ---- supplied by the subclass ----

    /** Number of groups. */
    public abstract int b();

    /** Number of children in a group. */
    public abstract int i(int groupPosition);

    /** Whether a group has a footer row. */
    public abstract boolean r(int groupPosition);

    /** Whether a group has a header row. */
    public abstract boolean s(int groupPosition);

    /** Header layout. */
    public abstract int n(int viewType);

    /** Footer layout. */
    public abstract int j(int viewType);

    /** Child layout. */
    public abstract int h(int viewType);

    /** Binds a header row. */
    public abstract void b(HelperRecyclerViewHolder holder, int groupPosition, T item);

    /** Binds a footer row. */
    public abstract void a(HelperRecyclerViewHolder holder, int groupPosition, T item);

    /** Binds a child row. */
    public abstract void a(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, T item);

    // ---- data ----

    /** The group list (the one given to the constructor). */
    public List<T> c() {
        return groups;
    }

    /** The data of one group. */
    public T l(int groupPosition) {
        return groups.get(groupPosition);
    }

    // ---- listeners ----

    public void a(d_2<T> listener) {
        headerClickListener = listener;
    }

    public void a(c_2<T> listener) {
        footerClickListener = listener;
    }

    public void a(b_2<T> listener) {
        childClickListener = listener;
    }

    /** Same as {@link #a(d_2)}: a click on a group's header. */
    public void setOnGroupClickListener(d_2<T> listener) {
        a(listener);
    }

    /** Same as {@link #a(b_2)}. */
    public void setOnChildClickListener(b_2<T> listener) {
        a(listener);
    }

    // ---- change notification ----

    /** Everything changed. */
    public void a() {
        notifyDataSetChanged();
    }

    /** One group changed: its rows are rebound, and rows it gained or lost are inserted or removed. */
    public void c(int groupPosition) {
        syncGroup(groupPosition, true, true);
    }

    /** A group's children were inserted (e.g. after expanding it). */
    public void t(int groupPosition) {
        syncGroup(groupPosition, false, true);
    }

    /** A group's children were removed (e.g. after collapsing it). */
    public void y(int groupPosition) {
        syncGroup(groupPosition, false, true);
    }

    /**
     * Refresh after a group was collapsed: its children are removed when animate, otherwise everything
     * is refreshed. The expand state lives in the subclass's data, which it changes before calling this.
     */
    public void a(int groupPosition, boolean animate) {
        if (animate) {
            y(groupPosition);
        } else {
            a();
        }
    }

    /**
     * Refresh after a group was expanded: its children are inserted when animate, otherwise everything
     * is refreshed. The expand state lives in the subclass's data, which it changes before calling this.
     */
    public void b(int groupPosition, boolean animate) {
        if (animate) {
            t(groupPosition);
        } else {
            a();
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (reported == null) {
            takeReported();
        }
        int count = 0;
        int groupCount = b();
        for (int g = 0; g < groupCount; g++) {
            count += groupSize(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] where = locate(position);
        return where[1];
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = n(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = j(viewType);
        } else {
            layout = h(viewType);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new HelperRecyclerViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final HelperRecyclerViewHolder holder, int position) {
        int[] where = locate(position);
        int group = where[0];
        int type = where[1];
        T item = l(group);
        if (type == TYPE_HEADER) {
            if (headerClickListener != null) {
                holder.itemView.setOnClickListener(new RowClick(holder));
            }
            b(holder, group, item);
        } else if (type == TYPE_FOOTER) {
            if (footerClickListener != null) {
                holder.itemView.setOnClickListener(new RowClick(holder));
            }
            a(holder, group, item);
        } else {
            if (childClickListener != null) {
                holder.itemView.setOnClickListener(new RowClick(holder));
            }
            a(holder, group, where[2], item);
        }
    }

    // ---- position maths ----

    private int groupSize(int g) {
        return (s(g) ? 1 : 0) + i(g) + (r(g) ? 1 : 0);
    }

    /** {group, row type, child index (or -1)} for an adapter position. */
    private int[] locate(int position) {
        int offset = position;
        int groupCount = b();
        for (int g = 0; g < groupCount && offset >= 0; g++) {
            if (s(g)) {
                if (offset == 0) {
                    return new int[]{g, TYPE_HEADER, -1};
                }
                offset--;
            }
            int children = i(g);
            if (offset < children) {
                return new int[]{g, TYPE_CHILD, offset};
            }
            offset -= children;
            if (r(g)) {
                if (offset == 0) {
                    return new int[]{g, TYPE_FOOTER, -1};
                }
                offset--;
            }
        }
        throw new IndexOutOfBoundsException("position " + position + ", item count " + getItemCount());
    }

    private int[][] currentRows() {
        int groupCount = b();
        int[][] rows = new int[groupCount][];
        for (int g = 0; g < groupCount; g++) {
            rows[g] = new int[]{s(g) ? 1 : 0, i(g), r(g) ? 1 : 0};
        }
        return rows;
    }

    private void takeReported() {
        reported = currentRows();
    }

    /**
     * Tells the RecyclerView how group g's rows went from the counts last reported to the current ones,
     * section by section (header, children, footer): rows present before and after are changed (when asked),
     * extra rows are inserted or removed at the end of the section. Positions before g are taken from the
     * last report.
     */
    private void syncGroup(int g, boolean changeEdges, boolean changeChildren) {
        int[][] before = reported != null ? reported : currentRows();
        if (g < 0 || g >= b()) {
            throw new IndexOutOfBoundsException("group " + g + ", group count " + b());
        }
        if (g >= before.length) {
            // The group was not there at the last report: show everything again.
            notifyDataSetChanged();
            return;
        }
        int start = 0;
        for (int k = 0; k < g; k++) {
            start += before[k][0] + before[k][1] + before[k][2];
        }
        int[] old = before[g];
        int[] now = {s(g) ? 1 : 0, i(g), r(g) ? 1 : 0};
        int pos = start;
        for (int section = 0; section < 3; section++) {
            int o = old[section];
            int n = now[section];
            int same = Math.min(o, n);
            boolean change = section == 1 ? changeChildren : changeEdges;
            if (change && same > 0) {
                notifyItemRangeChanged(pos, same);
            }
            if (n > o) {
                notifyItemRangeInserted(pos + o, n - o);
            } else if (o > n) {
                notifyItemRangeRemoved(pos + n, o - n);
            }
            pos += n;
        }
        takeReported();
    }

    /** Click on a header, footer or child row; the row is located again at click time. */
    private final class RowClick implements View.OnClickListener {
        private final HelperRecyclerViewHolder holder;

        RowClick(HelperRecyclerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || position >= getItemCount()) {
                return;
            }
            int[] where = locate(position);
            int group = where[0];
            T item = l(group);
            if (where[1] == TYPE_HEADER) {
                if (headerClickListener != null) {
                    headerClickListener.a(GroupedRecyclerViewAdapter.this, holder, group, item);
                }
            } else if (where[1] == TYPE_FOOTER) {
                if (footerClickListener != null) {
                    footerClickListener.a(GroupedRecyclerViewAdapter.this, holder, group, item);
                }
            } else if (childClickListener != null) {
                childClickListener.a(GroupedRecyclerViewAdapter.this, holder, group, where[2], item);
            }
        }
    }
}
