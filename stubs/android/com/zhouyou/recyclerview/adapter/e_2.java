// Stand-in for EasyXRecyclerView (not served): the data-helper interface the app's list adapters implement.
package com.zhouyou.recyclerview.adapter;

import java.util.List;

public interface e_2<T> {
    /** Appends all. */
    boolean c(List<T> items);

    void clear();

    boolean remove(T item);

    /** Appends one. */
    boolean b(T item);

    /** Replaces everything. */
    boolean d(List<T> items);

    boolean contains(T item);

    /** Inserts all at the front. */
    boolean b(List<T> items);

    /** Replaces the item at index. */
    void a(int index, T item);

    /** Removes the item at index. */
    void b(int index);

    /** Inserts one at the front. */
    void a(T item);

    /** Inserts all at index. */
    boolean a(int index, List<T> items);

    void add(int index, T item);

    /** The item at index. */
    T a(int index);

    /** Replaces oldItem with newItem. */
    void a(T oldItem, T newItem);

    /** Clears, then fills with items. */
    void a(List<T> items);
}
