/*
 * Declares the compose screen's MVP contract. Each presenter request maps to one model method that
 * returns an Rx Observable of BaseResponse, and the view gets a success or failure callback for
 * each request. Calls whose reply payload is not needed use the raw BaseResponse type, so their
 * observers only signal success. WritePresenter implements the presenter side and pairs each model
 * call with its own observer.
 */
package com.dornelio.mimi.ui.activity.write;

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

public interface WriteConstract {

    /**
     * Request side. Each method starts one asynchronous call and returns nothing, so results
     * arrive only through WriteView.
     */
    interface Persenter extends BaseContract.IPresenter<WriteView>{
        void submitForm(String formType, Map<String, Object> form);
        void fetchMusicList(int pageNo, int pageSize);
        void saveLetter(Map<String, String> params);
        void fetchLetter(Map<String, String> params);
        void updateProfile(Map<String, String> params);
        void submitOrder(Map<String, Object> form);
        void uploadFileId(Map<String, Object> form);
        void uploadFiles(List<MultipartBody.Part> files);
        void saveDraft(Map<String, String> params);
        void fetchSelfUser(String userId);
        void fetchOptions(String userId);
        void fetchBalance();
        void deleteItem(String deleteId);
        void fetchWexPay(Map<String, String> params);
    }

    /**
     * Callbacks invoked from the observers. Success and failure for one request come in pairs,
     * such as onSubmitSuccess and onSubmitFailed.
     */
    interface WriteView extends BaseContract.BaseView{
        void onSubmitSuccess();
        void onUploadSuccess();
        void onOrderSuccess();
        void onDraftSaved();
        void onUpdateSuccess();
        void showMusicList(MusicList musicList);
        void showLetter(LetterBean letter);

        void showBalance(BalanceBean balance);
        /**
         * Called after BalanceObserver's base error handling, with the server's code and message.
         */
        void showBalanceError(int code, String message);

        void onDeleteSuccess();

        void showOptions(List<OptionsBean> options);
        void showWexPay(WEXModel wexModel);

        void onRefresh();

        void onPayError(int code, String message);
        void onSubmitFailed(int code, String message);
        void onUploadFailed(int code, String message);
        void onOrderFailed(int code, String msg);
        void onOptionsFailed(int code, String msg);
        void onSaveSuccess();
        void onLetterFailed(int code, String message);
        void onDraftFailed(int code, String message);
        void onUpdateFailed(int code, String path);
        void onSendError(int code, String message);
        void onFileUploaded(FileIdBean data);
        void onFileIdFailed(int code, String message);
        /**
         * Takes no arguments, so delete failures reach the view without a code or message.
         */
        void onDeleteFailed();

        void showSelfUser(SelfUserBean user);
    }

    /**
     * Each method only builds the request; the presenter applies threading and subscription.
     */
    interface WriteModel extends BaseContract.BaseModel{
        Observable<BaseResponse> submitForm(String formType, Map<String, Object> form);
        Observable<BaseResponse> updateProfile(Map<String, String> params);
        Observable<BaseResponse<MusicList>> fetchMusicList(int pageNo, int pageSize);
        /**
         * Sends multipart parts. The reply is typed as raw BaseResponse, so callers read no
         * payload from it.
         */
        Observable<BaseResponse> uploadFiles(List<MultipartBody.Part> formFiles);
        Observable<BaseResponse> submitOrder(Map<String, Object> form);
        /**
         * Unlike uploadFiles, this is typed so the FileIdBean reply can reach the view.
         */
        Observable<BaseResponse<FileIdBean>> uploadFileId(Map<String, Object> form);
        Observable<BaseResponse> saveDraft(Map<String, String> params);
        Observable<BaseResponse> saveLetter(Map<String, String> params);
        Observable<BaseResponse<SelfUserBean>> fetchSelfUser(String userId);
        Observable<BaseResponse<List<OptionsBean>>> fetchOptions(String type);
        Observable<BaseResponse<LetterBean>> fetchLetter(Map<String, String> params);

        Observable<BaseResponse<BalanceBean>> fetchBalance();

        Observable<BaseResponse> deleteItem(String deleteId);
        Observable<BaseResponse<WEXModel>> fetchWexPay(Map<String, String> params);
    }

}
