/*
 * Passes a page of top-level comments from the response to the view's onCommentsLoaded. On a
 * server error the parent handling runs first, then the view's onSendFailure receives the code and
 * message.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.comment.CommentBean;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class CommentListObserver extends VObserver<BaseResponse<List<CommentBean>>> {
    final PopCommentPresenter presenter;
    CommentListObserver(PopCommentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<CommentBean>> response) {

        ((PopCommentConstract.PopCommentView) this.presenter.view).onCommentsLoaded(response.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMessage) {
        super.handleServerError(errorCode, errorMessage);
        ((PopCommentConstract.PopCommentView) this.presenter.view).onSendFailure(errorCode, errorMessage);
    }
}
