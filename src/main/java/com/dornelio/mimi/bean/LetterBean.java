/*
 * Wraps the id returned when a letter is saved, read-only.
 */
package com.dornelio.mimi.bean;

/**
 * 保存信件的结果：信件编号
 */
public class LetterBean {
    private String letterId;

    public String getLetterId() {
        return letterId;
    }
}
