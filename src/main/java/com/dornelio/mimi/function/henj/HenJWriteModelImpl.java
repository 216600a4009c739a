/*
 * Model for the write screen. postLetter passes its content string to the API's getUser call and
 * returns that Observable of SelfUserBean responses.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

public class HenJWriteModelImpl implements HenJWriteConstract.Model {

    @Override
    public io.reactivex.Observable<BaseResponse<SelfUserBean>> postLetter(String content) {
        return RetrofitHelper.getInstance().getApiService()
                .getUser(content);
    }
}
