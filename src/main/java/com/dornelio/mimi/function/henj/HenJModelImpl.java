package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

/**
 * Every method passes straight through to the API service, without caching or mapping.
 */
public class HenJModelImpl implements HenJListConstract.Api {

    @Override
    public Observable<BaseResponse<List<HenJListBean>>> getLetterList(int page, int size, Map<String, String> param) {
        return RetrofitHelper.getInstance().getApiService().searchImpressions(page,size,param);
    }

    @Override
    public Observable<BaseResponse<SelfUserBean>> getUserInfo(String uuid) {
        return RetrofitHelper.getInstance().getApiService().getUser(uuid);
    }

    /**
     * Takes an impression id; the server has no impression delete, so it goes to the letter
     * delete (no screen calls it: onDelete is empty). removeItem below takes a letter id and
     * likes that letter (the fragment's onThumbUp).
     */
    @Override
    public Observable<BaseResponse> delete(String impressionId) {
        return RetrofitHelper.getInstance().getApiService().deleteLetter(impressionId);
    }

    @Override
    public Observable<BaseResponse> removeItem(String letterId) {
        return RetrofitHelper.getInstance().getApiService().thumbUpLetter(letterId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkFreeBack() {
        return RetrofitHelper.getInstance().getApiService().hasMoreFreeBack();
    }

}
