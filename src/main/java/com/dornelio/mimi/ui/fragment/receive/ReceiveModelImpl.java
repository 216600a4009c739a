/*
 * Supplies the network Observables for the receive screen. Each one is built from the ApiService
 * of the RetrofitHelper singleton and returned unchanged. Threading and lifecycle binding are
 * added by ReceivePresenter, which subscribes to every result.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;
import io.reactivex.Observable;

public class ReceiveModelImpl implements ReceiveConstract.Model {


    @Override
    public Observable<BaseResponse> markRead(String letterId, int itemId) {
        // Both the letter id and the item id go through unchanged to updateLetterReadState.
        return RetrofitHelper.getInstance().getApiService().updateLetterReadState(letterId, itemId);
    }

    @Override
    public Observable<BaseResponse<TopBean>> fetchTopList(int page, int size) {

        // page and size are forwarded as given; the listeners in this package count pages from 1
        // and always ask for 10.
        return RetrofitHelper.getInstance().getApiService().getMailboxLetters(page,size);
    }

    @Override
    public Observable<BaseResponse> deleteLetter(String letterId) {
        // The like (onThumbUpClick). The row delete goes through thumbUp below.
        return RetrofitHelper.getInstance().getApiService().thumbUpLetter(letterId);
    }

    @Override
    public Observable<BaseResponse> thumbUp(String letterId) {
        // The row delete (NormalPop); ReceiveRemoveObserver reports it as a delete.
        return RetrofitHelper.getInstance().getApiService().deleteMailboxLetter(letterId);
    }

    @Override
    public Observable<BaseResponse<SelfUserBean>> fetchSelfUser(String id) {

        return RetrofitHelper.getInstance().getApiService().getUser(id);
    }

    @Override
    public Observable<BaseResponse<Boolean>> fetchFreeBackCount() {
        // The Boolean data of this response is what ReceiveFreeBackObserver passes to the view's
        // onWriteReady.
        return RetrofitHelper.getInstance().getApiService().hasMoreFreeBack();
    }
}
