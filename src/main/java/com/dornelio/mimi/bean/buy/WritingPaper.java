/*
 * Pairs a letter id with a paper id, both as strings; BaseBean keeps one of these as its
 * writingPaper section.
 */
package com.dornelio.mimi.bean.buy;

public class WritingPaper {
    /**
     * letterId : 信件id
     * wid : 信纸id
     */

    private String letterId;
    private String wid;

    public String getLetterId() {
        return letterId;
    }

    public String getWid() {
        return wid;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
