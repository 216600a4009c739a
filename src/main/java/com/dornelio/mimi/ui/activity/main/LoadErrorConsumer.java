/*
 * RxJava error callback for the main screen: any Throwable is dropped and the presenter's view,
 * cast to MainContract.View2, gets onRequestError().
 */
package com.dornelio.mimi.ui.activity.main;

import io.reactivex.functions.Consumer;

class LoadErrorConsumer implements Consumer<Throwable> {

    final MainPresenter presenter;

    LoadErrorConsumer(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ((MainContract.View2) presenter.view).onRequestError();
    }
}
