/*
 * Presenter for the compose screen. Every method runs the same pipeline: it asks the model for an
 * Observable, applies the shared scheduler transformer, binds the subscription to
 * getScopeProvider, and subscribes a fresh observer that forwards the result to view. Methods keep
 * no state, so calling one twice starts two independent requests, and nothing here cancels the
 * first. Arguments pass to the model unchanged.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class WritePresenter extends BasePresenter<WriteConstract.WriteView, WriteConstract.WriteModel> implements WriteConstract.Persenter {
    public WritePresenter(WriteConstract.WriteView view, WriteConstract.WriteModel writeModel) {
        super(view, writeModel);
    }

    @Override
    public void submitForm(String type, Map<String, Object> form) {
        // Type and form go to the model as given, and SubmitObserver reports onSubmitSuccess or
        // onSubmitFailed.
        model.submitForm(type, form)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new SubmitObserver(this));
    }

    @Override
    public void fetchMusicList(int pageNo, int pageSize) {
        // Paging values are not checked here. Failures reach only VObserver's base handling, not
        // the view.
        model.fetchMusicList(pageNo, pageSize)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new MusicListObserver(this));
    }

    @Override
    public void updateProfile(Map<String, String> params) {
        // UpdateObserver maps the outcome to onUpdateSuccess or onUpdateFailed.
        model.updateProfile(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new UpdateObserver(this));
    }

    @Override
    public void submitOrder(Map<String, Object> form) {
        // OrderObserver reports onOrderSuccess or onOrderFailed, and the reply body is not read.
        model.submitOrder(form)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new OrderObserver(this));
    }

    @Override
    public void uploadFileId(Map<String, Object> form) {
        // The only upload whose reply payload, a FileIdBean, reaches the view, through
        // onFileUploaded.
        model.uploadFileId(form)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new FileIdObserver(this));
    }

    /**
     * Save results go to SendObserver, not to LetterObserver, which handles fetchLetter.
     */
    @Override
    public void saveLetter(Map<String, String> params) {
        model.saveLetter(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new SendObserver(this));
    }

    @Override
    public void fetchLetter(Map<String, String> params) {
        // Fetched letters reach showLetter, and failures reach onLetterFailed.
        model.fetchLetter(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new LetterObserver(this));
    }

    @Override
    public void uploadFiles(List<MultipartBody.Part> formFiles) {
        // Multipart parts are sent as given, and success only signals onUploadSuccess.
        model.uploadFiles(formFiles)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new UploadObserver(this));
    }

    @Override
    public void saveDraft(Map<String, String> params) {
        // Draft results come back through onDraftSaved or onDraftFailed.
        model.saveDraft(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new DraftObserver(this));
    }

    /**
     * Routes to this package's SelfUserObserver, not the wallpaper screen's.
     */
    @Override
    public void fetchSelfUser(String userId) {
        model.fetchSelfUser(userId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new SelfUserObserver(this));
    }

    @Override
    public void fetchOptions(String type) {
        // The options arrive as a list through showOptions.
        model.fetchOptions(type)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new OptionsObserver(this));
    }

    @Override
    public void deleteItem(String deleteId) {
        // A failed delete reaches the view without a code or message.
        model.deleteItem(deleteId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new DeleteObserver(this));
    }

    @Override
    public void fetchWexPay(Map<String, String> params) {
        // The payment reply goes to WxPayObserver rather than to any observer used above.
        model.fetchWexPay(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new WxPayObserver(this));
    }

    @Override
    public void fetchBalance() {
        // Takes no parameters, and BalanceObserver routes errors to showBalanceError.
        model.fetchBalance()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new BalanceObserver(this));
    }
}
