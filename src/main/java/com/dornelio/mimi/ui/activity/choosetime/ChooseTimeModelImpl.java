/*
 * Maps each choose-time model method onto a call of the shared Retrofit API service from
 * RetrofitHelper. It returns that Observable unchanged and leaves scheduling and subscription to
 * ChooseTImePresenter.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public class ChooseTimeModelImpl implements ChooseTImeConstract.ChooseTimeModel{

  @Override
  public Observable<BaseResponse> submitTime(String orderNo, Map<String, Object> map) {
    // Submitting and cancelling both use updateLetter; submit passes the caller's map as it is
    // given.
    return RetrofitHelper.getInstance().getApiService().updateLetter(orderNo,map);
  }

  @Override
  public Observable<BaseResponse> updateTime(Map<String, String> map) {
    // updateTime calls batchItems with the caller's map.
    return RetrofitHelper.getInstance().getApiService().batchItems(map);
  }

  @Override
  public Observable<BaseResponse<List<OptionsBean>>> getOptions(String timeRuleId) {
    return RetrofitHelper.getInstance().getApiService().getItemsByType(timeRuleId);
  }

  @Override
  public Observable<BaseResponse> payTime(Map<String, String> map){
    // payTime calls addItem with the caller's map.
    return RetrofitHelper.getInstance().getApiService().addItem(map);
  }

  @Override
  public Observable<BaseResponse<BalanceBean>> getBalance() {
    return RetrofitHelper.getInstance().getApiService().getWallet();
  }

  @Override
  public Observable<BaseResponse> cancelTime(String orderNo) {
    // Cancel sends a one-entry map with "isSend" set to "0"; singletonMap is immutable, so any
    // attempt to change it throws UnsupportedOperationException.
    return RetrofitHelper.getInstance().getApiService().updateLetter(orderNo, java.util.Collections.<String, Object>singletonMap("isSend", "0"));
  }
}
