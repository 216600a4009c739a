/*
 * Pairs a title with a checked flag; the only constructor takes both, so every instance starts
 * with values the caller chose.
 */
package com.dornelio.mimi.bean;

public class TipBean {

    private boolean isCheck;
    private String title;

    public TipBean(boolean isCheck, String title) {
        this.isCheck = isCheck;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
