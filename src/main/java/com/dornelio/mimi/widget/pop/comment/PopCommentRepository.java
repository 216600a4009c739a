/*
 * Serves as the comment popup's model. Each method passes its arguments unchanged to the matching
 * call on the API service from RetrofitHelper's singleton and returns the resulting RxJava
 * Observable. Nothing here subscribes or sets schedulers, so the caller decides when and on which
 * thread the request runs. Letter comments and child comments are both paged by page number and
 * page size, and each posting call takes a map of form fields.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.comment.CommentBean;
import com.dornelio.mimi.bean.comment.CommentIdBean;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PopCommentRepository implements PopCommentConstract.PopCommentModel {

    @Override
    public Observable<BaseResponse<List<CommentBean>>> getCommentList(String letterId, int page, int pageSize) {
        return RetrofitHelper.getInstance().getApiService().getLetterComments(letterId, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<ArrayList<CommentBean>>> getChildComments(String commentId, int page, int pageSize) {
        return RetrofitHelper.getInstance().getApiService().getSubComments(commentId, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<SelfUserBean>> getUserInfo(String userId) {
        return RetrofitHelper.getInstance().getApiService().getUser(userId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkFreeBack() {
        return RetrofitHelper.getInstance().getApiService().hasMoreFreeBack();
    }

    @Override
    public Observable<BaseResponse<CommentIdBean>> addComment(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().addComment(params);
    }

    @Override
    public Observable<BaseResponse<CommentIdBean>> addReply(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().addCommentId(params);
    }
}
