/*
 * Models one top-level comment as a group that can hold a list of child CommentBean objects, along
 * with display state: whether the group is expanded, whether the end has been reached, and a
 * footer text. The data fields and the display state are set independently of each other, so
 * nothing keeps commentCount equal to the size of the list.
 */
package com.dornelio.mimi.bean.comment;

import java.util.ArrayList;

public class ExpandableCommentGroupBean {
    private String comment;
    /**
     * The list is stored as the reference it is given, so adding to it elsewhere also changes this
     * group; it is null until set.
     */
    private ArrayList<CommentBean> commentBeans;
    private int commentCount;
    private String commentId;
    private long createTime;

    private boolean end;
    private boolean isExpand;
    private String footer;

    private String userId;

    public String getComment() {
        return comment;
    }

    public ArrayList<CommentBean> getCommentBeans() {
        return commentBeans;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommentId() {
        return commentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFooter() {
        return footer;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentBeans(ArrayList<CommentBean> commentBeans) {
        this.commentBeans = commentBeans;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    /**
     * Returns this so the expand flag can be set inline, for example while building a group in a
     * single expression; every other setter here returns void.
     */
    public ExpandableCommentGroupBean setExpand(boolean expand) {
        isExpand = expand;
        return this ;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
