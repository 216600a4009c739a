/*
 * Abstract RecyclerView adapter for TopBean.RecordsBean items kept in the list a, which getItems
 * returns. The methods that change that list then redraw everything with notifyDataSetChanged.
 * appendAll is the exception and reports only the inserted range. A record's view type comes from
 * its letter text and attachment count. Binding casts the holder and calls bindHolder then
 * bindExtras. It then attaches to the item view a VoiceAttachListener built with the row's
 * ll_audio view.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.function.henj.HenJViewHolder;
import com.dornelio.mimi.function.tab.TabAdapter;
import com.dornelio.mimi.function.tab.TabViewHolder;
import com.dornelio.mimi.widget.CustomPlayLinearLayout;
import com.zhouyou.recyclerview.adapter.BH;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomAdapter<T extends TopBean.RecordsBean> extends BaseRecyclerViewAdapter<T>
        implements com.zhouyou.recyclerview.adapter.e_2<T> {
    private int selectedPosition = -1;

    public CustomAdapter(List<T> list, Context mContext, int... layoutIds) {
        super(list, mContext, layoutIds);
    }

    /**
     * Adds items at the end; false when there is no list, otherwise the result of addAll.
     */
    @Override
    public boolean c(List<T> items) {
        if (a == null) {
            return false;
        }
        boolean bool = a.addAll(items);
        notifyDataSetChanged();
        return bool;
    }

    @Override
    public void clear() {
        if (a != null) {
            a.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean remove(T item) {
        if (item == null) return false;
        boolean b = a.remove(item);
        notifyDataSetChanged();
        return b;
    }

    /**
     * Notifies only the new rows from the old size onward: 10 items plus 3 appended reports 3
     * inserted at index 10. Null or empty input returns false with no notify.
     */
    public boolean appendAll(List<T> appendCollection) {
        if (appendCollection != null && !appendCollection.isEmpty()) {
            int index = this.a.size();
            boolean bool = this.a.addAll(appendCollection);
            this.notifyItemRangeInserted(index, appendCollection.size());
            return bool;
        } else {
            return false;
        }
    }

    @Override
    public boolean isEnabled(int position) {
        return position >= 0 && position < a.size();
    }

    @Override
    public boolean b(T item) {
        if (a == null) {
            return false;
        }
        boolean bool = a.add(item);
        notifyDataSetChanged();
        return bool;
    }

    public CustomAdapter(Context mContext, int... layoutIds) {
        super(mContext, layoutIds);
    }

    /**
     * Always clears and redraws, creating the list if needed, but adds only non-empty input, so
     * null or an empty list empties the adapter and returns false.
     */
    @Override
    public boolean d(List<T> items) {
        if (a == null) {
            a = new ArrayList<T>();
        }
        a.clear();
        boolean bool = items != null && !items.isEmpty() && a.addAll(items);
        notifyDataSetChanged();
        return bool;
    }

    @Override
    public boolean contains(T item) {
        if (a == null || a.isEmpty()) {
            return false;
        }
        return a.contains(item);
    }

    @Deprecated
    public CustomAdapter(List<T> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public boolean b(List<T> items) {
        return a(0, items);
    }

    /**
     * A null item or list is ignored; a position outside 0..size-1 makes List.set throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void a(int position, T item) {
        if (a == null || item == null) {
            return;
        }
        a.set(position, item);
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder a(View itemView, int viewType) {
        if (this instanceof TabAdapter) {
            return new TabViewHolder(itemView, viewType);
        } else
            return new RecycleNormalViewHolder(itemView, viewType);

    }

    /**
     * The int argument selects List.remove(int), so this removes by index, unlike remove(T).
     */
    @Override
    public void b(int position) {
        if (a == null)
            return;
        a.remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected void a(BH holder, int position, T object) {
        BaseRecyclerViewHolder baseRecyclerViewHolder = null;
        // Holders other than TabViewHolder or HenJViewHolder are cast to RecycleNormalViewHolder,
        // so any other holder type throws ClassCastException.
        if (holder instanceof TabViewHolder) {
            baseRecyclerViewHolder = (TabViewHolder) holder;

        } else if (holder instanceof HenJViewHolder)
            baseRecyclerViewHolder = (HenJViewHolder) holder;
        else
            baseRecyclerViewHolder = (RecycleNormalViewHolder) holder;

        bindHolder(baseRecyclerViewHolder, position, object);
        bindExtras(baseRecyclerViewHolder, position, object);
        // The tag holds the listener from the previous bind; removing it first stops a recycled
        // view from keeping one listener per past item. Nothing else may use this tag, since it is
        // cast to OnAttachStateChangeListener.
        if (null != holder.itemView.getTag()) {
            holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag
                    ());
        }
        CustomPlayLinearLayout audioView = holder.itemView.findViewById(R.id.ll_audio);
        VoiceAttachListener person_listener = new VoiceAttachListener(this, audioView, object);
        holder.itemView.addOnAttachStateChangeListener(person_listener);
        holder.itemView.setTag(person_listener);


    }

    protected abstract void bindHolder(BaseRecyclerViewHolder holder, int position, T object);

    protected void bindExtras(BaseRecyclerViewHolder holder, int position, T object) {

    }

    /**
     * Returns the list itself, so changes made through it bypass the notify calls.
     */
    public List<T> getItems() {
        return this.a;
    }

    @Override
    public void a(T item) {
        this.add(0, item);
    }

    @Override
    public boolean a(int position, List<T> list) {
        if (a == null || list == null) {
            return false;
        }
        boolean changed = a.addAll(position, list);
        notifyDataSetChanged();
        return changed;
    }

    @Override
    public void add(int position, T item) {
        if (a == null || item == null) {
            return;
        }
        a.add(position, item);
        notifyDataSetChanged();
    }

    @Override
    public T a(int position) {
        return getItemCount() == 0 ? null : a.get(position);
    }

    /**
     * oldItem must be in the list; otherwise indexOf gives -1 and List.set throws.
     */
    @Override
    public void a(T oldItem, T newItem) {
        this.a(this.a.indexOf(oldItem), newItem);
    }

    /**
     * If the list is null nothing is created and a(0, items) returns false.
     */
    @Override
    public void a(List<T> items) {
        if (this.a != null) {
            this.a.clear();
        }

        this.a(0, items);
    }


    /**
     * Writes the type into the record and returns it. Empty letter text gives 0. With text, no
     * attachments give 0, and one attachment gives 1 when its file type is 1 and 2 otherwise. 2 to
     * 4 attachments give 3, and 5 or more give 4; for example, text with three attachments is type
     * 3.
     */
    @Override
    public int a(TopBean.RecordsBean recordsBean, int position) {

        if (TextUtils.isEmpty(recordsBean.getLetterContent())) {
            recordsBean.setItemType(0);
        } else {
            if (recordsBean.getFileinfos().size() == 0) {
                //没有文件
                recordsBean.setItemType(0);
            } else if (recordsBean.getFileinfos().size() == 1) {
                if (recordsBean.getFileinfos().get(0).getFileType() == 1) {
                    recordsBean.setItemType(1);
                } else {
                    recordsBean.setItemType(2);

                }

            } else if (recordsBean.getFileinfos().size() >= 2 && recordsBean.getFileinfos().size() <= 4) {
                recordsBean.setItemType(3);

            } else if (recordsBean.getFileinfos().size() >= 5) {
                recordsBean.setItemType(4);

            }
        }


        return recordsBean.getItemType();
    }
}
