/*
 * Turns the four model requests of the anonymous screen into subscriptions. Every method takes the
 * model's Observable, applies the shared scheduler transformer from RxSchedulers and binds it to
 * the presenter's scope through getScopeProvider(). It then subscribes an observer that hands the
 * data or a server error back to the view. The calls do not wait on one another; each starts its
 * own request.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class AnonymousPresenter
        extends BasePresenter<AnonymousConstract.AnonymousView, AnonymousModelImpl>
        implements AnonymousConstract.Presenter {

    /**
     * The observers later reach the view through presenter.view, and the methods below read the
     * model through model, both passed in here.
     */
    public AnonymousPresenter(AnonymousConstract.AnonymousView view, AnonymousModelImpl mode) {
        super(view, mode);
    }


    @Override
    public void fetchHistory() {
        model.fetchHistory()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new HistoryObserver(this));
    }

    @Override
    public void submitLetter(Map<String, String> maps) {
        model.submitLetter(maps)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new LetterSetIdObserver(this));
    }

    @Override
    public void fetchOptions(String fromId) {
        model.fetchOptions(fromId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new OptionsObserver(this));
    }

    @Override
    public void fetchBalance() {
        model.fetchBalance()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new BalanceObserver(this));
    }
}
