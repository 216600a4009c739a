/*
 * Delivers a page of child comments to the presenter's view through onChildCommentsLoaded, casting
 * the presenter's view field to PopCommentView on each call. On a server error it reports the code
 * and message through onLikeFailure.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.comment.CommentBean;
import com.dornelio.mimi.net.VObserver;

import java.util.ArrayList;

class CommentArrayObserver extends VObserver<BaseResponse<ArrayList<CommentBean>>> {
    final PopCommentPresenter presenter;
    CommentArrayObserver(PopCommentPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(BaseResponse<ArrayList<CommentBean>> response) {

        ((PopCommentConstract.PopCommentView) this.presenter.view).onChildCommentsLoaded(response.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMessage) {
        // The parent class's error handling runs first, so the view callback comes after it.
        super.handleServerError(errorCode, errorMessage);
        ((PopCommentConstract.PopCommentView) this.presenter.view).onLikeFailure(errorCode, errorMessage);
    }
}
