/*
 * Supplies the extraction request by calling moveMailboxLetter with the code on the shared
 * Retrofit API service, and leaves subscribing to the presenter.
 */
package com.dornelio.mimi.widget.pop.extract;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;
import io.reactivex.Observable;

public class ExtractInputRemoteModel implements ExtractInputPopConstract.ExtractInputModel {
    @Override
    public Observable<BaseResponse> submitExtractCode(String extractCode) {
        return RetrofitHelper.getInstance()
                .getApiService()
                .moveMailboxLetter(extractCode);
    }
}
