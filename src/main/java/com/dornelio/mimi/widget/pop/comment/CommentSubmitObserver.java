/*
 * Passes the id bean returned after a comment is posted to the view's onCommentSuccess. On a
 * server error the parent handling runs first, then onPresenterError receives the code and
 * message.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.comment.CommentIdBean;
import com.dornelio.mimi.net.VObserver;

class CommentSubmitObserver extends VObserver<BaseResponse<CommentIdBean>> {
    final PopCommentPresenter presenter;
    CommentSubmitObserver(PopCommentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<CommentIdBean> response) {

        ((PopCommentConstract.PopCommentView) this.presenter.view).onCommentSuccess(response.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMessage) {
        super.handleServerError(errorCode, errorMessage);
        ((PopCommentConstract.PopCommentView) this.presenter.view).onPresenterError(errorCode, errorMessage);
    }
}
