/*
 * Holds a letter-set id as a String alongside a numeric user id, through plain getters and
 * setters.
 */
package com.dornelio.mimi.bean;

public class LetterSetIdBean {
    private String letterSetId;
    private int userId;

    public String getLetterSetId() {
        return letterSetId;
    }

    public int getUserId() {
        return userId;
    }

    public void setLetterSetId(String letterSetId) {
        this.letterSetId = letterSetId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
