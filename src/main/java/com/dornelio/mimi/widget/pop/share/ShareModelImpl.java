/*
 * Supplies the share popup's network calls, each delegated directly to the shared Retrofit API
 * service. Two calls fetch ShareBean content for a share type, one for ordinary shares and one for
 * invites. Two calls post a parameter map that reports a finished share, one as a general record
 * and one as a letter-source report. None of them subscribes; SharePresenter adds scheduling,
 * lifecycle binding and observers.
 */
package com.dornelio.mimi.widget.pop.share;

import com.dornelio.mimi.bean.ShareBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.Map;

public class ShareModelImpl implements ShareConstract.ShareModel{

    @Override
    public Observable<BaseResponse<ShareBean>> fetchShareInfo(String shareType) {
        return RetrofitHelper.getInstance().getApiService().getShare(shareType);
    }

    @Override
    public Observable<BaseResponse> submitShareRecord(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().shareCallback(params);
    }

    @Override
    public Observable<BaseResponse> submitShareLetter(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().reportShareSource(params);
    }

    @Override
    public Observable<BaseResponse<ShareBean>> fetchInviteShare(String shareType) {
        return RetrofitHelper.getInstance().getApiService().getInviteShare(shareType);
    }
}
