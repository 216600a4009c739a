/*
 * Supplies the reply pop's requests from the shared Retrofit API service: options come from
 * getItemsByType with the given type and the balance from getWallet. Each Observable is returned
 * for the presenter to subscribe to.
 */
package com.dornelio.mimi.widget.pop.huifu;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;

public class HuiFuRemoteModel implements HuiFuConstract.HuiFuModel {
    @Override
    public Observable<BaseResponse<List<OptionsBean>>> fetchOptions(String type) {
        return RetrofitHelper.getInstance()
                .getApiService()
                .getItemsByType(type);
    }

    @Override
    public Observable<BaseResponse<BalanceBean>> fetchBalance() {
        return RetrofitHelper.getInstance()
                .getApiService()
                .getWallet();
    }
}
