/*
 * Consumer given the Disposable when a subscription starts; its accept body is empty, so nothing
 * happens on subscribe.
 */
package com.dornelio.mimi.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class SubscribeConsumer implements Consumer<Disposable> {
    final LoadingTransformer owner;

    SubscribeConsumer(LoadingTransformer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
    }
}
