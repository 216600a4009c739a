/*
 * Supplies the popup's two network calls by delegating to the shared Retrofit API service: items
 * for a type, and the wallet. Neither call subscribes; the presenter adds schedulers, lifecycle
 * binding and observers.
 */
package com.dornelio.mimi.widget.pop.remail;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;

public class DoubleBtnPopModelImpl implements DoubleBtnPopConstract.DoubleBtnPopModel{
    @Override
    public Observable<BaseResponse<List<OptionsBean>>> getOptions(String serviceType) {
        return RetrofitHelper.getInstance().getApiService().getItemsByType(serviceType);
    }

    @Override
    public Observable<BaseResponse<BalanceBean>> getBalance() {
        return RetrofitHelper.getInstance().getApiService().getWallet();
    }
}
