/*
 * Links each Presenter call to the matching Api call on mModel. The Observable goes through the
 * shared RxSchedulers transformer, is tied to the lifecycle with bindLifecycle(), and is
 * subscribed by an observer built around this presenter. Every method follows this same three-step
 * shape and returns at once, so callers learn the outcome only through the View2 callbacks.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class HenJCommitPresenter extends BasePresenter<HenJCommitContract.View2, HenJCommitContract.Api> implements HenJCommitContract.Presenter {
    public HenJCommitPresenter(HenJCommitContract.View2 view, HenJCommitContract.Api model) {
        super(view, model);
    }

    @Override
    public void getTagList() {
        mModel.getTagList()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new TagListObserver(this));
    }

    @Override
    public void uploadChunk(List<MultipartBody.Part> body) {

        // Each chunk is a separate request, sent with the parts exactly as the view built them.
        mModel.uploadChunk(body)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new ImageObserver(this));
    }

    @Override
    public void buyTags(Map<String, String> buyTagMap) {
        mModel.buyTags(buyTagMap)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new ResponseObserver(this));
    }

    @Override
    public void checkFile(Map<String, String> checkMap) {
        mModel.checkFile(checkMap)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new CommitObserver(this));
    }

    @Override
    public void checkChunk(Map<String, Object> chunkMap) {
        mModel.checkChunk(chunkMap)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SubmitObserver(this));
    }

    @Override
    public void mergeFile(Map<String, Object> fieldMap) {
       mModel.mergeFile(fieldMap)
               .compose(RxSchedulers.getSchedulersTransformer())
               .as(bindLifecycle())
               .subscribe(new FileIdObserver(this));
    }

    @Override
    public void commitLetter(Map<String, String> commitMap) {
        // The commit and the tag purchase are separate requests, each with its own observer type.
        mModel.commitLetter(commitMap)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new ImpressionInfoObserver(this));
    }
}
