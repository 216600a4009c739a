package com.dornelio.mimi.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept by key while the app runs (the circle list under "category_list").
 */
public class CacheStore {

    private static CacheStore instance;
    private final Map<String, Object> values = new HashMap<>();

    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }
}
