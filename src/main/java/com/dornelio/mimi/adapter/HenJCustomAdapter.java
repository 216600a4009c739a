/*
 * Keeps letter items in the inherited list a and refreshes the whole view after almost every
 * change. appendItems is the exception: it reports only the inserted range. Binding casts the
 * holder to HenJViewHolder and calls the subclass's bindItem and then bindExtra. It then swaps the
 * item view's attach-state listener, keeping the current one in the view's tag so the next binding
 * can remove it. The view type comes from the number and type of files attached to the letter.
 */
package com.dornelio.mimi.adapter;

import android.content.Context;
import android.view.View;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.function.henj.HenJViewHolder;
import com.dornelio.mimi.widget.CustomPlayLinearLayout;
import com.zhouyou.recyclerview.adapter.BH;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class HenJCustomAdapter<T extends HenJListBean> extends BaseRecyclerViewAdapter<T> implements com.zhouyou.recyclerview.adapter.e_2<T> {
   private int selectedPosition = -1;

   @Deprecated
   public HenJCustomAdapter(List<T> items, Context context) {
      super(items, context);
   }

   public HenJCustomAdapter(List<T> items, Context context, int... layoutIds) {
      super(items, context, layoutIds);
   }

   public HenJCustomAdapter(Context context, int... layoutIds) {
      super(context, layoutIds);
   }

   /**
    * Inserts items at index and refreshes. It returns false without changing anything when a or
    * items is null. Both list-replacing methods a(List) and b(List) end up here.
    */
   @Override
   public boolean a(int index, List<T> items) {
      if (this.a != null && items != null) {
         boolean added = this.a.addAll(index, items);
         this.notifyDataSetChanged();
         return added;
      } else {
         return false;
      }
   }

   @Override
   protected BaseRecyclerViewHolder a(View view, int viewType) {
      return new HenJViewHolder(view, viewType);
   }

   /**
    * Returns null only when the adapter is empty; a non-empty list is indexed directly.
    */
   @Override
   public T a(int position) {
      return this.getItemCount() == 0 ? null : this.a.get(position);
   }

   @Override
   public void a(int position, T item) {
      if (this.a != null && item != null) {
         this.a.set(position, item);
         this.notifyDataSetChanged();
      }

   }

   /**
    * Prepends through add(0, item), so a null item is dropped by add's check.
    */
   @Override
   public void a(T item) {
      this.add(0, item);
   }

   @Override
   protected void a(BH holder, int position, T item) {
      HenJViewHolder henJHolder = (HenJViewHolder)holder;
      this.bindItem(henJHolder, position, item);
      this.bindExtra(henJHolder, position, item);
      // Drop the attach listener left over from a previous binding of this recycled view
      if (holder.itemView.getTag() != null) {
         holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)holder.itemView.getTag());
      }

      // The new listener captures this binding's audio layout and item. Storing it in the tag is
      // what lets the next binding of this view detach it.
      CustomPlayLinearLayout audioLayout = (CustomPlayLinearLayout)holder.itemView.findViewById(R.id.ll_audio);
      HenJAttachListener attachListener = new HenJAttachListener(this, audioLayout, item);
      holder.itemView.addOnAttachStateChangeListener(attachListener);
      holder.itemView.setTag(attachListener);
   }

   /**
    * Replaces the contents by clearing a and then inserting items at 0. When a is null nothing is
    * cleared, and a(0, items) returns false.
    */
   @Override
   public void a(List<T> items) {
      if (this.a != null) {
         this.a.clear();
      }

      this.a(0, items);
   }

   /**
    * Stores the type in the letter and returns it. No files gives 0, and one file of type 1 gives
    * 1. One file of any other type gives 2, two to four files give 3, and five or more give 4. For
    * example, three files give 3.
    */
   @Override
   public int a(HenJListBean bean, int position) {
      TopBean.RecordsBean letter = bean.getImpressionLetter();
      // The view type depends on how many attached files the letter has
      if (letter.getFileinfos().size() == 0) {
         letter.setItemType(0);
      } else if (letter.getFileinfos().size() == 1) {
         if (letter.getFileinfos().get(0).getFileType() == 1) {
            letter.setItemType(1);
         } else {
            letter.setItemType(2);
         }
      } else if (letter.getFileinfos().size() >= 2 && letter.getFileinfos().size() <= 4) {
         letter.setItemType(3);
      } else if (letter.getFileinfos().size() >= 5) {
         letter.setItemType(4);
      }
      return letter.getItemType();
   }

   @Override
   public boolean b(T item) {
      if (this.a == null) {
         return false;
      } else {
         boolean added = this.a.add(item);
         this.notifyDataSetChanged();
         return added;
      }
   }

   @Override
   public void b(int position) {
      if (this.a != null) {
         this.a.remove(position);
         this.notifyDataSetChanged();
      }

   }

   @Override
   public boolean b(List<T> items) {
      return this.a(0, items);
   }

   /**
    * Subclasses fill the holder here; bindExtra runs right after and does nothing by default.
    */
   protected abstract void bindItem(BaseRecyclerViewHolder holder, int position, T item);

   protected void bindExtra(BaseRecyclerViewHolder holder, int position, T item) {
   }

   @Override
   public boolean c(List<T> items) {
      if (this.a == null) {
         return false;
      } else {
         boolean added = this.a.addAll(items);
         this.notifyDataSetChanged();
         return added;
      }
   }

   /**
    * Notifies only the inserted range, starting at the old size: ten existing items plus three new
    * ones notify positions 10 to 12. A null or empty list returns false, and a is not checked for
    * null.
    */
   public boolean appendItems(List<T> items) {
      if (items != null && !items.isEmpty()) {
         int start = this.a.size();
         boolean added = this.a.addAll(items);
         this.notifyItemRangeInserted(start, items.size());
         return added;
      } else {
         return false;
      }
   }

   @Override
   public boolean contains(T item) {
      // A null or empty list gives false without calling contains.
      return this.a != null && !this.a.isEmpty() ? this.a.contains(item) : false;
   }

   /**
    * Creates a when it is null, so this replacement works even on a fresh adapter. Null or empty
    * items leave the adapter empty and return false, but still refresh.
    */
   @Override
   public boolean d(List<T> items) {
      if (this.a == null) {
         this.a = new ArrayList<>();
      }

      this.a.clear();
      boolean added;
      if (items != null && !items.isEmpty()) {
         added = this.a.addAll(items);
      } else {
         added = false;
      }

      this.notifyDataSetChanged();
      return added;
   }

   @Override
   public void add(int position, T item) {
      if (this.a != null && item != null) {
         this.a.add(position, item);
         this.notifyDataSetChanged();
      }

   }

   @Override
   public void clear() {
      if (this.a != null) {
         this.a.clear();
         this.notifyDataSetChanged();
      }

   }

   public List<T> getItems() {
      return this.a;
   }

   @Override
   public boolean isEnabled(int position) {
      boolean enabled;
      // True only for positions 0 to size minus one.
      if (position >= 0 && position < this.a.size()) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   /**
    * Refreshes even when the item was not in the list.
    */
   @Override
   public boolean remove(T item) {
      if (item == null) {
         return false;
      } else {
         boolean removed = this.a.remove(item);
         this.notifyDataSetChanged();
         return removed;
      }
   }

   /**
    * oldItem must be present, because its indexOf result goes straight to the replace-at-position
    * method.
    */
   @Override
   public void a(T oldItem, T newItem) {
      int index = this.a.indexOf(oldItem);
      this.a(index, newItem);
   }
}
