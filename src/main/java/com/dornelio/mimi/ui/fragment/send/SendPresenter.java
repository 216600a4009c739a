/*
 * Runs the send screen's requests. Each method takes an Observable from the model, applies the
 * shared RxSchedulers transformer, ties it to the lifecycle with bindLifecycle, and subscribes a
 * new observer from this package that calls back into view. Calls are independent and can overlap.
 * Nothing here tracks in-flight requests or orders the replies.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

/**
 * ClassDescription:信件发送P层
 */
public class SendPresenter extends BasePresenter<SendConstract.SendView, SendConstract.SendModel>
        implements SendConstract.Presenter {

    public SendPresenter(SendConstract.SendView v, SendConstract.SendModel m) {
        super(v, m);
    }

    @Override
    public void loadRecords(int page, int size) {
        // as(bindLifecycle()) hands the chain to the converter that bindLifecycle returns. It is
        // kept as the last step before subscribe, after compose.
        model.getRecordList(page, size)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SendRecordsObserver(this));
    }


    @Override
    public void loadOptions(String type) {
        model.getOptions(type)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SendOptionsObserver(this));
    }

    @Override
    public void deleteLetter(String letterId) {
        // Replies go to SendDoneObserver, so a server error from this call reaches the view
        // through no callback.
        model.deleteLetter(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SendDoneObserver(this));
    }

    @Override
    public void updateSettings(Map<String, String> param) {
        model.updateSettings(param)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SendFlagObserver(this));
    }

    @Override
    public void cancelLetter(String letterId) {
        // Replies go to SendLetterObserver. SendConfirmClickListener calls this with the letter id
        // at the fragment's pendingIndex.
        model.cancelLetter(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SendLetterObserver(this));
    }

    @Override
    public void sendLetter(String letterId, Map<String, Object> param) {
        // Replies go to SendSubmitObserver, which calls onSendSuccess or onSendError.
        model.sendLetter(letterId, param)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SendSubmitObserver(this));
    }

    @Override
    public void loadBalance() {
        model.getBalance()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SendBalanceObserver(this));
    }

}
