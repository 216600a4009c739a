/*
 * Describes one comment together with the user who wrote it. The outer class holds the comment's
 * own text, ids, counts and flags, and the nested CommentUserBean holds that user's profile. Both
 * classes have only plain getters and setters, so each value is whatever a caller or a
 * deserializer last stored in it. Unset numeric fields stay 0 and unset references stay null.
 * ExpandableCommentGroupBean keeps lists of these objects as the child entries of a group.
 */
package com.dornelio.mimi.bean.comment;

public class CommentBean {
    private String atUserId;
    private String commentContent;
    /**
     * An int that defaults to 0, so a count that was never set cannot be told apart from a count
     * that really is zero.
     */
    private int commentCount;
    private String commentId;
    /**
     * An int code with no constants defined in this class, so its meaning depends entirely on
     * whoever sets it.
     */
    private int commentType;
    private CommentUserBean commentUser;
    /**
     * A long whose unit is not fixed in this class; a value of 0 means it was never set.
     */
    private long createTime;
    /**
     * A flag stored as an int rather than a boolean, so values other than 0 and 1 are accepted
     * without any check.
     */
    private int isDelete;
    private String sourceId;
    private String userId;

    public String getAtUserId() {
        return atUserId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getCommentType() {
        return commentType;
    }

    public CommentUserBean getCommentUser() {
        return commentUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAtUserId(String atUserId) {
        this.atUserId = atUserId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCommentUser(CommentUserBean commentUser) {
        this.commentUser = commentUser;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared static so it can be created without an enclosing CommentBean instance, which lets
     * callers and deserializers build it on its own.
     */
    public static class CommentUserBean{
        private String address;
        private int age;
        private String headImg;
        /**
         * Unlike the string ids in the outer class, this id is an int, so callers that compare the
         * two must convert one of them.
         */
        private int id;
        /**
         * An int flag with no range check, the same as isDelete in the outer class.
         */
        private int isForbidden;
        private String mobile;
        private String region;
        /**
         * An int code with no constants defined here, so any value is accepted.
         */
        private int sex;

        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getId() {
            return id;
        }

        public int getIsForbidden() {
            return isForbidden;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRegion() {
            return region;
        }

        public int getSex() {
            return sex;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsForbidden(int isForbidden) {
            this.isForbidden = isForbidden;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
