/*
 * Runs each receive-screen request. It takes the Observable from the model, applies RxSchedulers'
 * transformer, binds it to the lifecycle provider from BasePresenter and subscribes a new observer
 * built with this presenter. That observer reads this presenter's view field to call back the
 * view.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class ReceivePresenter extends BasePresenter<ReceiveConstract.View2, ReceiveConstract.Model> implements ReceiveConstract.Presenter {

    public ReceivePresenter(ReceiveConstract.View2 view, ReceiveConstract.Model model) {
        super(view, model);
    }

    @Override
    public void markRead(String letterId, int itemId) {
        // ReceiveSendObserver turns the result into markLetterRead, or into onRefreshDone on a
        // server error.
        model.markRead(letterId, itemId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider())
                .subscribe(new ReceiveSendObserver(this));
    }

    @Override
    public void fetchTopList(int page, int size) {
        // Through ReceiveFeedObserver, pages go to showLetters and server errors go to
        // onLoadError.
        model.fetchTopList(page, size)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider()).subscribe(new ReceiveFeedObserver(this));
    }

    @Override
    public void deleteLetter(String letterId) {

        // ReceiveActionObserver answers any success with onFreeBackCountLoaded.
        model.deleteLetter(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider()).subscribe(new ReceiveActionObserver(this));
    }

    @Override
    public void thumbUp(String letterId) {
        // ReceiveRemoveObserver reports this result as showDeleteSuccess or showDeleteFail.
        model.thumbUp(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider()).subscribe(new ReceiveRemoveObserver(this));
    }

    @Override
    public void fetchSelfUser(String userId) {
        model.fetchSelfUser(userId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider()).subscribe(new ReceiveUserObserver(this));
    }

    @Override
    public void fetchFreeBackCount() {
        model.fetchFreeBackCount()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider()).subscribe(new ReceiveFreeBackObserver(this));
    }
}
