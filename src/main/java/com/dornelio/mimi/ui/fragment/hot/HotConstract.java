/*
 * Defines how the hot feed's view, presenter and model connect. The presenter turns page and like
 * requests into model Observables, and the view receives appended pages, load errors and tip
 * errors. HotFragment, HotPresenter and HotModelImpl implement the three interfaces.
 */
package com.dornelio.mimi.ui.fragment.hot;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import io.reactivex.Observable;

public interface HotConstract {

    interface HotView extends BaseContract.BaseView {

        void showLoading();
        void hideLoading();
        void showLoadError(int code, String msg);
        void onTopReloaded(BaseResponse<TopBean> cache);
        void appendTopPage(BaseResponse<TopBean> topBeanBaseResponse);

        void onTipError(int code, String answer);
    }

    interface Presenter extends BaseContract.IPresenter<HotView> {
        /**
         * The page number comes as the fragment holds it, starting at 1, and the fragment always
         * asks for 10 items.
         */
        void loadTopPage(int page, int pageSize);

        void likeLetter(String letterId);

        void loadPageNoop(int page, int pageSize);
    }

    interface HotModel extends BaseContract.BaseModel {
        Observable<BaseResponse<TopBean>> requestTopPage(int page, int pageSize);

        Observable<BaseResponse<TopBean>> requestPageNoop(int page, int pageSize);

        Observable<BaseResponse> requestLike(String letterId);
    }
}
