/*
 * Declares the model, view and presenter contract that WriteQZPresenter implements. The model
 * returns RxJava Observables of BaseResponse, the Presenter exposes matching request methods, and
 * the view receives the results. WriteQZPresenter joins the three by subscribing one observer per
 * request, and that observer calls back into the view. Parameters travel as maps of strings or
 * objects, as multipart parts or as plain strings.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.LetterBean;
import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public interface WriteQZConstract {

    interface WriteQZModel extends BaseContract.BaseModel {
        /**
         * Takes the target id separately from the other request parameters;
         * WriteQZPresenter.sendLetter forwards both unchanged.
         */
        Observable<BaseResponse> sendLetter(String targetId, Map<String,  Object> params);
        Observable<BaseResponse<MusicList>> getMusicList(int page, int limit);
        Observable<BaseResponse> postLetter(Map<String,  String> params);
        Observable<BaseResponse<BalanceBean>> getBalance();
        Observable<BaseResponse> deleteLetter(Map<String,  Object> params);
        Observable<BaseResponse<FileIdBean>> uploadFile(Map<String,  Object> params);
        Observable<BaseResponse> clearLetters(String type);
        Observable<BaseResponse> buyBatch(Map<String,  String> params);
        Observable<BaseResponse<LetterBean>> getLetterDetail(Map<String,  String> params);
        Observable<BaseResponse<LetterBean>> getLetterList(Map<String,  String> params);

        Observable<BaseResponse<WEXModel>> createWexOrder(Map<String,  String> params);

        /**
         * Sends pre-built multipart parts; the result reaches the view through CommitObserver as
         * onChunkUploaded or onCommitError.
         */
        Observable<BaseResponse> uploadFiles(List<MultipartBody.Part> parts);
        Observable<BaseResponse> submitPost(Map<String,  String> params);
        Observable<BaseResponse<SelfUserBean>> getSelfUser(String trim);
        Observable<BaseResponse<List<OptionsBean>>> getOptions(String category);

    }

    interface WriteQZView extends BaseContract.BaseView {

        /**
         * Called by FileUploadObserver with the response data of uploadFile.
         */
        void onFileUploaded(FileIdBean bean);

        void onOptionsError(int code, String message);

        /**
         * Called with the response data by both LetterDetailObserver and LetterListObserver, after
         * getLetterDetail or getLetterList; onSendError is the error path for both.
         */
        void onLetterSent(LetterBean data);
        void onSendError(int code, String message);

        void onMusicListLoaded(MusicList data);

        void showTopOptions(List<OptionsBean> data);

        void onSelfUserLoaded(SelfUserBean data);

        void onCommitError(int code, String message);

        void onFileUploadError(int code, String message);

        void onDeleteError(int code, String message);

        /**
         * Called by PostResultObserver when postLetter fails with a server error.
         */
        void onFileExists(int code, String message);

        void onChunkUploaded();

        void onChunkError(int code, String message);

        void onPostSuccess();

        void onDeleteSuccess();

        void onPostError(int code, String message);

        /**
         * Called by ClearObserver on a server error from clearLetters; unlike the other error
         * callbacks shown, it receives no code or message.
         */
        void onClearError();

        void onClearSuccess();

        void onPayComplete();

        void onBatchBuySuccess();

        void onRecordComplete();
    }

    interface Presenter extends BaseContract.IPresenter<WriteQZView> {
        void sendLetter(String userId, Map<String,  Object> params);
        void getMusicList(int page, int limit);
        void postLetter(Map<String,  String> params);
        void deleteLetter(Map<String,  Object> map);
        void uploadFile(Map<String,  Object> params);
        void clearLetters(String type);
        void getLetterDetail(Map<String,  String> params);
        void getLetterList(Map<String,  String> params);
        void uploadFiles(List<MultipartBody.Part> parts);
        void submitPost(Map<String,  String> params);
        void getSelfUser(String appUserId);
        void getOptions(String category);

    }
}
