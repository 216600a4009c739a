/*
 * Holds a user's QQ and WeChat binding records, matching the shape shown in the field comment.
 * Each record is a nested object with a creation time, a state code and a user id. Both records
 * stay null until their setters are called.
 */
package com.dornelio.mimi.bean;

public class BindInfoBean {

    /**
     * QQBindInfo : {"createTime":0,"state":0,"userId":0}
     * WXBindInfo : {"createTime":0,"state":0,"userId":0}
     */

    private QQBindInfoBean QQBindInfo;
    private WXBindInfoBean WXBindInfo;

    public QQBindInfoBean getQQBindInfo() {
        return QQBindInfo;
    }

    public WXBindInfoBean getWXBindInfo() {
        return WXBindInfo;
    }

    public void setQQBindInfo(QQBindInfoBean QQBindInfo) {
        this.QQBindInfo = QQBindInfo;
    }

    public void setWXBindInfo(WXBindInfoBean WXBindInfo) {
        this.WXBindInfo = WXBindInfo;
    }

    /**
     * QQBindInfoBean and WXBindInfoBean have identical fields but are separate types, so one
     * cannot be passed where the other is expected. createTime is a long here, while HenJListBean
     * keeps its times as Strings.
     */
    public static class QQBindInfoBean {
        /**
         * createTime : 0
         * state : 0
         * userId : 0
         */

        private long createTime;
        /**
         * state is a raw int code; no values for it are defined here.
         */
        private int state;
        private int userId;

        public long getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    public static class WXBindInfoBean {
        /**
         * createTime : 0
         * state : 0
         * userId : 0
         */

        private long createTime;
        private int state;
        private int userId;

        public long getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
