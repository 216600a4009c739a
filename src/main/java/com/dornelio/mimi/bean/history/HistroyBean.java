/*
 * Holds a letter set id with its creation time as a long, exposed through read-only getters.
 */
package com.dornelio.mimi.bean.history;

/**
 * 个人编码及其创建时间
 */
public class HistroyBean {
    private String letterSetId;
    private long createTime;

    public String getLetterSetId() {
        return letterSetId;
    }

    public long getCreateTime() {
        return createTime;
    }
}
