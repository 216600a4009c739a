/*
 * Declares the three sides of the letter-publishing screen. View2 holds the callbacks the activity
 * implements, and Api holds the calls, each returning an RxJava Observable of BaseResponse.
 * Presenter has one void method per Api call, and its results reach the view through View2.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface HenJCommitContract {

    /**
     * Besides result callbacks, splitAndCheckChunks, uploadChunk and uploadNextChunk are
     * chunk-upload steps carried out by the view, which holds the file and the chunk index.
     */
    interface View2 extends BaseContract.BaseView {

        void showError(int errorCode, String errorInfo);

        void onNotice(int errorCode, String errorInfo);

        void onChunkMerged(FileIdBean fileIdBean);

        void onBuyTagsResult(HenJListBean.ImpressionInfoBean impressionInfoBean);

        void onCheckFileError(int errorCode, String errorInfo);

        void onUploadError(int errorCode, String errorInfo);

        void onChunkExists(int errorCode, String errorInfo);

        void onPublishSuccess(BaseResponse response);

        void showTags(List<HenJListBean.TagInfosBean> tagList);

        void onFileExists(int errorCode, String errorInfo);

        void uploadNextChunk();

        void onCommitError(int errorCode, String errorInfo);

        void splitAndCheckChunks();

        void uploadChunk();

    }


    interface Api extends BaseContract.BaseModel {
        /**
         * Takes ready multipart parts; the activity builds them with fileMd5, chunk and file
         * fields.
         */
        io.reactivex.Observable<BaseResponse> uploadChunk(List<MultipartBody.Part> body);

        io.reactivex.Observable<BaseResponse> buyTags(Map<String, String> buyTagMap);

        io.reactivex.Observable<BaseResponse> checkFile(Map<String, String> checkMap);

        io.reactivex.Observable<BaseResponse> checkChunk(Map<String, Object> chunkMap);

        /**
         * mergeFile yields the FileIdBean that onChunkMerged takes, and commitLetter yields the
         * ImpressionInfoBean type that onBuyTagsResult takes.
         */
        io.reactivex.Observable<BaseResponse<FileIdBean>> mergeFile(Map<String, Object> fieldMap);

        io.reactivex.Observable<BaseResponse<List<HenJListBean.TagInfosBean>>> getTagList();

        io.reactivex.Observable<BaseResponse<HenJListBean.ImpressionInfoBean>> commitLetter(Map<String, String> commitMap);

    }

    interface Presenter extends BaseContract.IPresenter<View2> {
        /**
         * 上传分片
         */
        void uploadChunk(List<MultipartBody.Part> body);

        void buyTags(Map<String, String> buyTagMap);

        /**
         * 检查整个文件
         */
        void checkFile(Map<String, String> checkMap);

        /**
         * 校验分片
         */
        void checkChunk(Map<String, Object> chunkMap);


        /**
         * 合并分片
         */
        void mergeFile(Map<String, Object> fieldMap);

        /**
         * 标签列表
         */
        void getTagList();


        /**
         * 提交信件
         */

        void commitLetter(Map<String, String> commitMap);

    }
}
