/*
 * Passes the id bean from a reply request's response to the view's onReplySuccess. On a server
 * error the parent handling runs first, then the view's onLoadFailure receives the code and
 * message.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.comment.CommentIdBean;
import com.dornelio.mimi.net.VObserver;

class ReplyObserver extends VObserver<BaseResponse<CommentIdBean>> {
    final PopCommentPresenter presenter;
    ReplyObserver(PopCommentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<CommentIdBean> response) {

        ((PopCommentConstract.PopCommentView) this.presenter.view).onReplySuccess(response.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMessage) {
        super.handleServerError(errorCode, errorMessage);
        ((PopCommentConstract.PopCommentView) this.presenter.view).onLoadFailure(errorCode, errorMessage);
    }
}
