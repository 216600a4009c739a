/*
 * Runs each request of the WriteQZ contract. Every method calls the model method of the same name,
 * applies RxSchedulers.getSchedulersTransformer, binds the stream through bindAutoDispose from
 * BasePresenter, and subscribes a new observer that holds this presenter. Those observers read
 * presenter.view to report success or error, so results reach the view only through the observer
 * classes. No per-request state is kept here, and each request gets its own observer instance.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class WriteQZPresenter extends BasePresenter<WriteQZConstract.WriteQZView, WriteQZConstract.WriteQZModel> implements WriteQZConstract.Presenter {
    /**
     * The view and model go to BasePresenter; the observers read the view back as presenter.view.
     */
    public WriteQZPresenter(WriteQZConstract.WriteQZView view, WriteQZConstract.WriteQZModel model) {
        super(view, model);
    }

    @Override
    public void sendLetter(String userId, Map<String, Object> params) {
        model.sendLetter(userId, params).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new ActionResultObserver(this));
    }

    @Override
    public void getMusicList(int page, int limit) {
        model.getMusicList(page, limit).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new MusicListObserver(this));
    }

    /**
     * postLetter and submitPost subscribe different observers, so their results reach the view by
     * different routes.
     */
    @Override
    public void postLetter(Map<String, String> params) {
        model.postLetter(params).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new PostResultObserver(this));
    }

    @Override
    public void deleteLetter(Map<String, Object> map) {
        model.deleteLetter(map).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new DeleteResultObserver(this));
    }

    /**
     * FileUploadObserver passes the returned FileIdBean to onFileUploaded.
     */
    @Override
    public void uploadFile(Map<String, Object> params) {
        model.uploadFile(params).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new FileUploadObserver(this));
    }

    @Override
    public void clearLetters(String type) {
        model.clearLetters(type).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new ClearObserver(this));
    }

    @Override
    public void getLetterDetail(Map<String, String> params) {
        model.getLetterDetail(params).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new LetterDetailObserver(this));
    }

    /**
     * Uploads multipart parts; CommitObserver reports success as onChunkUploaded.
     */
    @Override
    public void uploadFiles(List<MultipartBody.Part> parts) {
        model.uploadFiles(parts).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new CommitObserver(this));
    }

    @Override
    public void submitPost(Map<String, String> params) {
        model.submitPost(params).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new PostResultObserver2(this));
    }

    @Override
    public void getSelfUser(String trim) {
        model.getSelfUser(trim).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new SelfUserObserver(this));
    }

    @Override
    public void getOptions(String category) {
        model.getOptions(category).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new OptionsObserver(this));
    }

    /**
     * Its observer calls the same view methods as getLetterDetail's, so both requests end in
     * onLetterSent or onSendError.
     */
    @Override
    public void getLetterList(Map<String, String> params) {
        model.getLetterList(params).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new LetterListObserver(this));
    }
}
