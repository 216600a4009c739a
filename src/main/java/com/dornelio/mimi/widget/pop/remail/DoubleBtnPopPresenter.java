/*
 * Runs the reply popup's two requests in one pattern. Each takes the model's Observable, applies
 * the shared scheduler transformer, binds it to the presenter's lifecycle and subscribes an
 * observer. That observer is built with this presenter so it can reach the view.
 */
package com.dornelio.mimi.widget.pop.remail;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.List;

public class DoubleBtnPopPresenter extends BasePresenter<DoubleBtnPopConstract.DoubleBtnPopView, DoubleBtnPopConstract.DoubleBtnPopModel>
        implements DoubleBtnPopConstract.Presenter{
    public DoubleBtnPopPresenter(DoubleBtnPopConstract.DoubleBtnPopView view, DoubleBtnPopConstract.DoubleBtnPopModel model) {
        super(view, model);
    }

    @Override
    public void requestOptions(String serverName) {
        model.getOptions(serverName).compose(RxSchedulers.getSchedulersTransformer()).as(this.<BaseResponse<List<OptionsBean>>>getLifecycleTransformer()).
                subscribe(new BalanceOptionsObserver(this));
    }

    @Override
    public void requestBalance() {
        // Each call starts an independent subscription, so two taps on confirm send two balance
        // requests.
        model.getBalance().compose(RxSchedulers.getSchedulersTransformer()).as(this.<BaseResponse<BalanceBean>>getLifecycleTransformer()).
                subscribe(new BalanceObserver(this));
    }
}
