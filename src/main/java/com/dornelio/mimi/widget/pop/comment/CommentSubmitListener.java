/*
 * Turns the text typed in the comment popup into a request when send is pressed. The text is kept
 * in CommentPop.commentContent, and empty text sends nothing. With no comment id the text goes to
 * the post named by letterId through addReply. Otherwise it goes to that comment through
 * addComment, with toUserId added when one is given.
 */
package com.dornelio.mimi.widget.pop.comment;

import android.text.TextUtils;

import com.dornelio.mimi.widget.pop.CustomEditTextBottomPopup;

import java.util.HashMap;
import java.util.Map;

class CommentSubmitListener implements CustomEditTextBottomPopup.SendMessageListener {

    final CommentPop pop;
    final CustomEditTextBottomPopup popup;
    final String commentId;
    final String toUserId;
    CommentSubmitListener(CommentPop pop,CustomEditTextBottomPopup popup,String commentId,String toUserId){
        this.pop = pop;
        this.popup = popup;
        this.commentId = commentId;
        this.toUserId = toUserId;
    }
    @Override
    public void onSend() {
        pop.commentContent = popup.getComment();
        // getComment's result is used directly, so it must not be null; whitespace-only text is
        // not empty and is still sent.
        if (!pop.commentContent.isEmpty()){
            Map<String, String> param = new HashMap<>();
            param.put("commentContent",pop.commentContent);
            // TextUtils.isEmpty treats null and "" the same, so either kind of missing comment id
            // takes the post branch.
            if (TextUtils.isEmpty(commentId)){
                //直接回复帖子
                param.put("sourceId",pop.letterId);
                pop.presenter.addReply(param);
            }else {
                //回复评论
                param.put("fCommentId",commentId);
                // atUserId is added only when toUserId is non-empty, so the key is left out rather
                // than sent blank.
                if (!TextUtils.isEmpty(toUserId)){
                    param.put("atUserId",toUserId);
                }
                pop.presenter.addComment(param);
            }
        }
    }
}
