/*
 * Holds a letter id and a replying user's id as plain strings; BaseBean keeps one of these as its
 * backLetter section.
 */
package com.dornelio.mimi.bean.buy;

public class BackLetterBean {
    /**
     * letterId : 信件id
     * reUserId : 回复用户id
     */

    private String letterId;
    private String reUserId;

    public String getLetterId() {
        return letterId;
    }

    public String getReUserId() {
        return reUserId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public void setReUserId(String reUserId) {
        this.reUserId = reUserId;
    }
}
