/*
 * Supplies an AutoDispose converter bound to a LifecycleOwner, so Rx subscriptions are disposed at
 * the lifecycle event that matches the one where they started. The private constructor throws, so
 * the class cannot be instantiated, even by reflection.
 */
package com.dornelio.mimi.base;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * @description RxLifecycle工具类
 */

public class RxLifecycleUtils {

    private RxLifecycleUtils() {
        throw new IllegalStateException("Can't instance the RxLifecycleUtils");
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner lifecycleOwner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner));
    }
}
