package com.dornelio.mimi.bean.buy;

/**
 * Holds a letter id, a source number and a type code, all as strings behind plain accessors. It
 * has the same shape as QQNoticeBean and VoiceNoticeBean. Because the type code is text, nothing
 * here checks that it is one of the listed values.
 */
public class WxNoticeBean {
    /**
     * letterId :
     * sourceNum : 来源微信
     * type : 类型（0回信，1每天）
     */

    private String letterId;
    private String sourceNum;
    private String type;

    public String getLetterId() {
        return letterId;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public String getType() {
        return type;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
