/*
 * Supplies the two network calls behind the coin unlock: fetchBalance reads the wallet through
 * getWallet, and requestUnlock passes the caller's params unchanged to openMailboxLetter, the same
 * call VipUnlockRequestModelImpl makes.
 */
package com.dornelio.mimi.widget.pop.unlock;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.Map;

public class NoVipRequestModelImpl implements NoVipUnlockConstract.NoVipRequestModel {

    @Override
    public Observable<BaseResponse<BalanceBean>> fetchBalance() {
        return RetrofitHelper.getInstance().getApiService().getWallet();
    }

    @Override
    public Observable<BaseResponse> requestUnlock(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().openMailboxLetter(params);
    }
}
