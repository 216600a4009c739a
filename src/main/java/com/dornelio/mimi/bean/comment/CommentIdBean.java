/*
 * Wraps the id of a newly created comment as one read-only string.
 */
package com.dornelio.mimi.bean.comment;

/**
 * 新评论的编号
 */
public class CommentIdBean {
    private String commentId;

    public String getCommentId() {
        return commentId;
    }
}
