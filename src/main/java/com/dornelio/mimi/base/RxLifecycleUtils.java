package com.dornelio.mimi.base;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.j;
import com.uber.autodispose.m;

/**
 * @description RxLifecycle工具类
 */

public class RxLifecycleUtils {

    /**
     * Static helpers only; the throw also blocks instantiation through reflection.
     */
    private RxLifecycleUtils() {
        throw new IllegalStateException("Can't instance the RxLifecycleUtils");
    }

    public static m bindLifecycle(LifecycleOwner lifecycleOwner) {
        return j.a(com.uber.autodispose.android.lifecycle.c_2.a(lifecycleOwner));
    }
}
