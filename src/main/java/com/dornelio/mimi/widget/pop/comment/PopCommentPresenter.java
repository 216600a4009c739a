/*
 * Runs each comment request by taking the model's Observable, applying the shared RxSchedulers
 * transformer, binding it with bindLifecycle, and subscribing an observer built with this
 * presenter. Results reach the view only through those observers. Every method repeats these
 * steps; only the model call and the observer change.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class PopCommentPresenter extends BasePresenter<PopCommentConstract.PopCommentView, PopCommentConstract.PopCommentModel> implements PopCommentConstract.Presenter {
    /**
     * The view and model go to BasePresenter; CommentPop also calls setActivity and adds this
     * presenter to its activity's lifecycle right after construction.
     */
    public PopCommentPresenter(PopCommentConstract.PopCommentView view, PopCommentConstract.PopCommentModel model) {
        super(view, model);
    }

    @Override
    public void loadComments(String letterId, int page, int pageSize) {
        // page and pageSize are passed through unchanged; CommentPop calls this with its page
        // field and a size of 10.
        model.getCommentList(letterId, page, pageSize)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new CommentListObserver(this));
    }

    @Override
    public void loadChildComments(String commentId, int page, int pageSize) {
        model.getChildComments(commentId, page, pageSize)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new CommentArrayObserver(this));
    }

    @Override
    public void loadUserInfo(String userId) {
        model.getUserInfo(userId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SelfUserObserver(this));
    }

    @Override
    public void checkFreeBack() {
        model.checkFreeBack()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new FreeBackCountObserver(this));
    }

    @Override
    public void addComment(Map<String, String> body2) {
        // addComment subscribes ReplyObserver and addReply subscribes CommentSubmitObserver; which
        // view callback fires depends on those observers.
        model.addComment(body2)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new ReplyObserver(this));
    }

    @Override
    public void addReply(Map<String, String> body) {
        model.addReply(body)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new CommentSubmitObserver(this));
    }


}
