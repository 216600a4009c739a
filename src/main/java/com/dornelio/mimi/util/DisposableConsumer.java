/*
 * Callback that LoadingTransformer attaches with doOnSubscribe; it receives each new
 * subscription's Disposable and holds the transformer that created it.
 */
package com.dornelio.mimi.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class DisposableConsumer implements Consumer<Disposable> {

    final LoadingTransformer transformer;

    DisposableConsumer(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
    }
}
