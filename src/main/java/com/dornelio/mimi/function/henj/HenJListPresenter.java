/*
 * Turns each command from the list screen into a network call: the model's Observable goes through
 * the shared scheduler transformer, is converted by bindLifecycle and is subscribed with an
 * observer built around this presenter. The five methods differ only in the model call and the
 * observer class, so a change to threading or lifecycle handling has to be made in every chain.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class HenJListPresenter extends BasePresenter<HenJListConstract.View2, HenJListConstract.Api>
        implements HenJListConstract.Presenter {
    public HenJListPresenter(HenJListConstract.View2 view, HenJListConstract.Api henJModel) {
        super(view, henJModel);
    }

    @Override
    public void delete(String letterId) {
        model.delete(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new HenJListObserver2(this));
    }

    @Override
    public void getLetterList(int page, int pageSize, Map<String, String> map) {
        // Page number, page size and filter map go to the model unchanged.
        model.getLetterList(page, pageSize, map)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new HenJListObserver(this));
    }

    @Override
    public void getUserInfo(String userId) {
        model.getUserInfo(userId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SelfUserObserver(this));
    }

    /**
     * The like: called from the fragment's onThumbUp with the letter id after the row has already
     * been updated locally.
     */
    @Override
    public void removeItem(String letterId) {
        // The model's removeItem sends the like, and HenJDeleteObserver receives its result.
        model.removeItem(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new HenJDeleteObserver(this));
    }

    @Override
    public void checkFreeBack() {
        model.checkFreeBack()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new FreeBackCountObserver(this));
    }
}
