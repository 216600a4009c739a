/*
 * Pools objects made by a subclass's create() method. Idle objects sit in available and handed-out
 * ones in inUse, both keyed by an integer slot. acquire moves an idle object into inUse, or
 * creates a new one while the total is under maxSize. release resets an object and moves it back
 * to available under its original slot. Both acquire and release lock on the available array.
 */
package com.dornelio.mimi.base;

import android.util.SparseArray;

/**
 *
 * 对象池
 */
public abstract class ObjectPool<T> {

    private SparseArray<T> available;
    private SparseArray<T> inUse;
    private int maxSize;

    /**
     * Prefills half the maximum with integer division. For example, ObjectPool(10) creates 5
     * objects up front and allows up to 10, while ObjectPool(1) prefills none.
     */
    public ObjectPool(int size) {
        this(size / 2, size);
    }

    public ObjectPool(int initialSize, int maxSize) {
        // create() is called from here, before a subclass's own field initializers have run, so
        // create must not depend on those fields.
        initPool(initialSize);
        this.maxSize = maxSize;
    }

    private void initPool(int size) {
        available = new SparseArray<>(size);
        inUse = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            available.put(i, create());
        }
    }

    public T acquire() throws Exception {
        // acquire and release serialise on available.
        synchronized (available) {
            int size = available.size();
            T t = null;
            for (int i = 0; i < size; i++) {
                int key = available.keyAt(i);
                t = available.get(key);
                if (t != null) {
                    inUse.put(key, t);
                    available.remove(key);
                    return t;
                }
            }

            // A new object gets key inUse.size() + size. For example, with 5 in use and 0 idle,
            // the new object is stored under key 5.
            if (t == null && (inUse.size() + size) < maxSize) {
                t = create();
                inUse.put(inUse.size() + size, t);
                return t;
            }

            if ((inUse.size() + size) == maxSize) {
                // At exactly maxSize the caller gets a plain Exception with no message.
                throw new Exception();
            }

            return t;
        }
    }

    public void release(T t) {
        if (t == null) return;

        synchronized (available) {
            int index = inUse.indexOfValue(t);
            // indexOfValue gives a position, the arrays are keyed by the original slot
            int key = index >= 0 ? inUse.keyAt(index) : index;
            reset(t);
            available.put(key, t);
            inUse.remove(key);
        }
    }

    protected abstract T create();

    protected void reset(T t) {

    }
}
