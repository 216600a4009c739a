/*
 * Holds a letter id, a recipient mobile number and a planned send time for one send request, all
 * as strings behind plain accessors, with no checks on any of them.
 */
package com.dornelio.mimi.bean.buy;

public class SendNoticeBean {
    /**
     * letterId : 填写?补发信id必传
     * mobile : 收信人手机号
     * preSendTime : 预发送时间
     */

    private String letterId;
    private String mobile;
    /**
     * Stored as text, so no time format or zone is enforced here, and parsing is left to whoever
     * consumes it.
     */
    private String preSendTime;

    public String getLetterId() {
        return letterId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPreSendTime() {
        return preSendTime;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPreSendTime(String preSendTime) {
        this.preSendTime = preSendTime;
    }
}
