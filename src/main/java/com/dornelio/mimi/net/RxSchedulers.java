/*
 * Shared RxJava helpers: a null-tolerant dispose and a single transformer that moves upstream work
 * to the IO pool and delivers results on the Android main thread.
 */
package com.dornelio.mimi.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    /**
     * Does nothing for a null or already-disposed handle, so it can be called repeatedly.
     */
    public static void disposeSafely(Disposable disposable) {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * One raw-typed instance serves every element type. Subscription runs on Schedulers.io() and
     * results arrive on the Android main thread.
     */
    final static ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> getSchedulersTransformer() {
        // The unchecked cast holds because the transformer only changes threads, never element
        // types.
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }
}
