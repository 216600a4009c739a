/*
 * Declares the share popup's contracts. The presenter offers four requests: two fetch share
 * content as a ShareBean and two report a completed share. The model returns each request as an
 * Observable of BaseResponse. The view receives either the data or an error code and message.
 * SharePop uses the fetched ShareBean to fill in share content and start the platform share.
 */
package com.dornelio.mimi.widget.pop.share;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.ShareBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.Map;

public interface ShareConstract {

    interface ShareView extends BaseContract.BaseView{

        void onInviteRecorded(BaseResponse baseResponse);

        void onInviteError(int errorCode, String error);

        //获取分享数据
        void onShareDataReady(ShareBean shareBean);

        void onShareDataRefreshed(ShareBean shareBean);

        /**
         * SharePop reads the response message here to choose which follow-up popup to show.
         */
        void onShareLimitReached(BaseResponse baseResponse);

        void onShareLetterError(int errorCode, String error);

        void onShareRecordError(int errorCode, String error);

        void onShareInfoError(int errorCode, String error);
    }

    interface Presenter extends BaseContract.IPresenter<ShareView> {

        //获取分享信息
        void fetchShareInfo(String shareType);

        //提交分享记录
        void submitShareRecord(Map<String, String> params);

        //提交指定信的分享记录
        void submitShareLetter(Map<String, String> params);

        //获取邀请分享信息
        void fetchInviteShare(String shareType);
    }

    interface ShareModel extends BaseContract.BaseModel{

        //获取分享信息
        Observable<BaseResponse<ShareBean>> fetchShareInfo(String shareType);

        //提交分享记录
        Observable<BaseResponse> submitShareRecord(Map<String, String> params);

        //提交指定信的分享记录
        Observable<BaseResponse> submitShareLetter(Map<String, String> params);

        //获取邀请分享信息
        Observable<BaseResponse<ShareBean>> fetchInviteShare(String shareType);
    }
}
