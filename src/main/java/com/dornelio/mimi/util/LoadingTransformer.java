/*
 * Adds loading-dialog side effects to an Observable: two doOnSubscribe hooks run on subscription
 * and a doOnTerminate hook on completion or error, but not on disposal. It keeps LoadingHelper's
 * dialog and activity reference for those hooks.
 */
package com.dornelio.mimi.util;

import java.lang.ref.WeakReference;

import com.dornelio.mimi.widget.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

final class LoadingTransformer implements ObservableTransformer {
    final WeakReference activityRef;
    final LoadingDialog dialog;

    LoadingTransformer(WeakReference activityRef, LoadingDialog dialog) {
        this.activityRef = activityRef;
        this.dialog = dialog;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.doOnSubscribe(new DisposableConsumer(this))
                .doOnTerminate(new DismissAction(this))
                .doOnSubscribe(new SubscribeConsumer(this));
    }
}
