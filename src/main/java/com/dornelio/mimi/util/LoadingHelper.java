/*
 * Builds an RxJava transformer that links a loading dialog to a stream. The dialog is created and
 * shown as soon as showLoading is called, before any subscription, and it is handed to the
 * returned LoadingTransformer along with a weak reference to the activity.
 */
package com.dornelio.mimi.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dornelio.mimi.widget.LoadingDialog;

import io.reactivex.ObservableTransformer;

import java.lang.ref.WeakReference;

public class LoadingHelper {
    public static <T> ObservableTransformer<T, T> showLoading(@NonNull Activity activity, String msg) {
        WeakReference activityRef = new WeakReference<>(activity);
        LoadingDialog dialog = new LoadingDialog((Context) activityRef.get());
        dialog.show();
        return new LoadingTransformer(activityRef, dialog);
    }

    public static <T> ObservableTransformer<T, T> showLoading(@NonNull Activity activity) {
        return showLoading(activity, "");
    }
}
