/*
 * Declares the contract between the extraction pop, its presenter and its model: the model returns
 * the server call as an Observable, and the view receives either success or an error code with a
 * message.
 */
package com.dornelio.mimi.widget.pop.extract;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.base.BaseResponse;
import io.reactivex.Observable;

public interface ExtractInputPopConstract {
    interface ExtractInputModel extends BaseContract.BaseModel{
        Observable<BaseResponse> submitExtractCode(String extractCode);
    }


    interface ExtractInputView extends BaseContract.BaseView {
        void showSuccess();
        void showError(int code,String msg);
    }

    interface Presenter extends BaseContract.IPresenter<ExtractInputView>{
        void submitExtractCode(String extractCode);
    }
}
