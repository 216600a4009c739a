/*
 * Implements the tab model by forwarding each call to the shared API service from the
 * RetrofitHelper singleton and returning its Observable unchanged, leaving subscription and
 * threading to the caller.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;

public class TabRemoteModel implements TabContract.TabModel {
    /**
     * Top and nearby lists take the same paging arguments, pageNo, pageSize, type and lon, and
     * pass them through without checks.
     */
    @Override
    public Observable<BaseResponse<TopBean>> getTopList(int pageNo, int pageSize, int type, String lon) {
        return RetrofitHelper.getInstance().getApiService().getTopLettersByCircle(pageNo, pageSize, type, lon);
    }

    @Override
    public Observable<BaseResponse<TopBean>> getNearbyList(int pageNo, int pageSize, int type, String lon) {
        return RetrofitHelper.getInstance().getApiService().getRegionIndexLetters(pageNo, pageSize, type, lon);
    }

    @Override
    public Observable<BaseResponse<SelfUserBean>> getSelfUser(String userId) {
        return RetrofitHelper.getInstance().getApiService().getUser(userId);
    }

    /**
     * Delete and thumb-up both identify the letter only by its id string.
     */
    @Override
    public Observable<BaseResponse> delete (String letterId) {
        return RetrofitHelper.getInstance().getApiService().deleteLetter(letterId);
    }

    @Override
    public Observable<BaseResponse> thumbUp (String letterId) {
        return RetrofitHelper.getInstance().getApiService().thumbUpLetter(letterId);
    }
    @Override
    public Observable<BaseResponse<Boolean>> getFreeBackCount() {
        return RetrofitHelper.getInstance().getApiService().hasMoreFreeBack();
    }
}
