/*
 * MVP contract for the writing screen: the view takes a SelfUserBean, the presenter exposes
 * submit, and the model's postLetter yields an Observable of a BaseResponse that wraps
 * SelfUserBean.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;

public interface HenJWriteConstract {

    interface View2 extends BaseContract.BaseView {

        void showSelfUser(SelfUserBean selfUserBean);
    }

    interface Presenter extends BaseContract.IPresenter<View2> {

        void submit(String content);
    }

    interface Model extends BaseContract.BaseModel {

        Observable<BaseResponse<SelfUserBean>> postLetter(String content);
    }
}
