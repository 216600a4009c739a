/*
 * Declares the MVP contract for the linked-accounts screen. The view calls Presenter.loadBindInfo,
 * and the presenter gets an Observable from ThridAccountModel.loadBindInfo. The result reaches
 * ThridAccountView either as showBindInfo with the data or as showError with the server code and
 * message.
 */
package com.dornelio.mimi.ui.activity.thridaccount;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.BindInfoBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import io.reactivex.Observable;

/**
 * 绑定第三方
 */
public interface ThridAccountConstract {

    interface Presenter extends BaseContract.IPresenter<ThridAccountView> {
        /**
         * 加载关联账号信息
         *
         * @param userId
         */
        void loadBindInfo(String userId);
    }

    interface ThridAccountView extends BaseContract.BaseView {
        /**
         * 展示关联账号信息
         *
         * @param bindInfo
         */
        void showBindInfo(BindInfoBean bindInfo);

        void showError(int errorCode, String msg);
    }

    interface ThridAccountModel extends BaseContract.BaseModel {
        /**
         * 加载关联账号信息
         *
         * @param userId
         */
        Observable<BaseResponse<BindInfoBean>> loadBindInfo(String userId);
    }

}
