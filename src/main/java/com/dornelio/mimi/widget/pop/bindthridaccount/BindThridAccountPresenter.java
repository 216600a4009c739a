package com.dornelio.mimi.widget.pop.bindthridaccount;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Every request follows the same chain: scheduler transform, lifecycle binding, then its own
 * observer, which reports back to the view.
 */
public class BindThridAccountPresenter extends BasePresenter<BindThridAccountContract.View2, BindThridAccountContract.Model> implements BindThridAccountContract.Presenter {

    public BindThridAccountPresenter(BindThridAccountContract.View2 v, BindThridAccountContract.Model model) {
        super(v, model);
    }

    /**
     * Each call subscribes with a fresh observer, so overlapping calls each report separately.
     */
    @Override
    public void uploadFiles(List<MultipartBody.Part> parts) {
        model.uploadFiles(parts)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new UploadFilesObserver(this));
    }

    @Override
    public void bindAccount(Map<String, String> params) {
        model.bindAccount(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new BindAccountObserver(this));
    }

    @Override
    public void checkChunk(Map<String, Object> params) {
        model.checkChunk(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new CheckChunkObserver(this));
    }

    @Override
    public void mergeFile(Map<String, Object> params) {
        model.mergeFile(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new MergeFileObserver(this));
    }

    @Override
    public void checkFile(Map<String, String> params) {
        model.checkFile(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new CheckFileObserver(this));
    }

}
