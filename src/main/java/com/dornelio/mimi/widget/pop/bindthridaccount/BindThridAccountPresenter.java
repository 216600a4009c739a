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
     * The upload chain under the contract's names: the file check (unbindAccount,
     * filesystem/register) reports through BindAccountObserver to onBindSuccess (split, check chunk
     * 0) or onBindFailure (20001: already stored, the message is the file id); each chunk check
     * (submitBind) through UnbindAccountObserver to onUnbindSuccess (upload it) or onUnbindFailure
     * (20001: skip it); each chunk upload (uploadFiles) through CheckAccountObserver to
     * onCheckSuccess (next chunk or merge); the merge (uploadFile) through UploadFileObserver to
     * onUploadSuccess; binding/add (bindAccount) through RefreshAccountObserver to onRefreshSuccess
     * (BindSuccessPop).
     */
    @Override
    public void uploadFiles(List<MultipartBody.Part> parts) {
        model.uploadFiles(parts)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new CheckAccountObserver(this));
    }

    @Override
    public void bindAccount(Map<String, String> params) {
        model.bindAccount(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new RefreshAccountObserver(this));
    }

    @Override
    public void submitBind(Map<String, Object> params) {
        model.submitBind(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new UnbindAccountObserver(this));
    }

    @Override
    public void uploadFile(Map<String, Object> params) {
        model.uploadFile(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new UploadFileObserver(this));
    }

    @Override
    public void unbindAccount(Map<String, String> params) {
        model.unbindAccount(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new BindAccountObserver(this));
    }

}
