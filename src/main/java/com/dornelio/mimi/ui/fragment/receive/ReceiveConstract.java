/*
 * Declares the view, presenter and model contracts of the receive screen. Each presenter request
 * (paging the top list, loading a user, the free back count, deleting, marking read and thumbs-up)
 * has a same-named model method that returns an Observable of BaseResponse. The view methods take
 * loaded data, error codes and completion signals.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import io.reactivex.Observable;

public interface ReceiveConstract {
    interface View2 extends BaseContract.BaseView {
        void onLoadError(int stateCode, String errorMessage);

        void onSelfUserLoaded(SelfUserBean userBean);

        void showLetters(TopBean topBean);

        void onWriteReady(boolean writeReady);

        void onFreeBackCountLoaded();

        void onDeleteSuccess();

        void getFreeBackCountFail();

        void showDeleteSuccess();

        void showDeleteFail();

        void markLetterRead();

        void onRefreshDone();

    }

    interface Presenter extends BaseContract.IPresenter<View2> {
        /**
         * The second argument is called isFollow here but type in the model's matching method.
         */
        void fetchTopList(int page, int isFollow);

        void fetchSelfUser(String userId);

        void fetchFreeBackCount();

        void deleteLetter(String letterId);

        void markRead(String letterId, int letterType);

        void thumbUp(String letterId);

    }

    interface Model extends BaseContract.BaseModel {
        Observable<BaseResponse<TopBean>> fetchTopList(int page, int type);

        Observable<BaseResponse<SelfUserBean>> fetchSelfUser(String userId);

        /**
         * The model delivers a Boolean response, while the view's onFreeBackCountLoaded callback
         * takes no argument.
         */
        Observable<BaseResponse<Boolean>> fetchFreeBackCount();

        Observable<BaseResponse> deleteLetter(String letterId);

        Observable<BaseResponse> markRead(String letterId, int letterType);

        Observable<BaseResponse> thumbUp(String letterId);

    }
}
