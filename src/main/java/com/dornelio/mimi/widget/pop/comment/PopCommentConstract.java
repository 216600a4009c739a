/*
 * Defines the comment popup's MVP contract. The view receives load, send, reply, write-check and
 * user-info callbacks. The model returns an Observable of BaseResponse for each request. The
 * presenter exposes matching void methods whose results reach the view only through those
 * callbacks. CommentPop implements the view and PopCommentPresenter the presenter.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.comment.CommentBean;
import com.dornelio.mimi.bean.comment.CommentIdBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface PopCommentConstract {
    interface PopCommentView extends BaseContract.BaseView {

        void onLoadFailure(int code, String message);

        /**
         * true lets CommentPop open the write route at once; false makes it load the user's own
         * profile and decide in onUserInfoLoaded.
         */
        void onWriteEntryChecked(boolean availableWrite);

        void onUserInfoLoaded(SelfUserBean selfUserBean);

        void onPresenterError(int code, String message);

        void onSendFailure(int code, String message);

        void onCommentSuccess(CommentIdBean commentIdList);

        void onReplySuccess(CommentIdBean commentIdList);

        void onLikeFailure(int code, String message);

        void onChildCommentsLoaded(ArrayList<CommentBean> commentBeans);

        void onCommentsLoaded(List<CommentBean> commentBeans);

        void getFreeBackCountFail();

    }

    interface PopCommentModel extends BaseContract.BaseModel {
        /**
         * Pages top-level comments by letter id; CommentPop asks for 10 per page and treats a
         * shorter page as the last.
         */
        Observable<BaseResponse<List<CommentBean>>> getCommentList(String letterId, int page, int pageSize);

        /**
         * The ArrayList type matches the group bean's child list, which CommentPop either appends
         * these to or replaces with this list.
         */
        Observable<BaseResponse<ArrayList<CommentBean>>> getChildComments(String commentId, int page, int pageSize);

        Observable<BaseResponse<SelfUserBean>> getUserInfo(String userId);

        /**
         * A Boolean result, which pairs with the view's onWriteEntryChecked(boolean).
         */
        Observable<BaseResponse<Boolean>> checkFreeBack();

        Observable<BaseResponse<CommentIdBean>> addComment(Map<String, String> body2);

        Observable<BaseResponse<CommentIdBean>> addReply(Map<String, String> body);

    }

    interface Presenter extends BaseContract.IPresenter<PopCommentView> {
        void loadComments(String letterId, int page, int pageSzie);

        void loadChildComments(String commentId, int page, int pageSzie);

        void loadUserInfo(String userId);

        void checkFreeBack();

        void addComment(Map<String, String> body2);

        void addReply(Map<String, String> body);
    }
}
