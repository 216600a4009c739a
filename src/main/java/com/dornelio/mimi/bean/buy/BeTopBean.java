package com.dornelio.mimi.bean.buy;

/**
 * Pin-to-home-page part of an item order. Per BaseBean's note, type is text: "1" for 24 hours,
 * "2" for 48 hours, "3" for 72 hours. Callers set only letterId.
 */
public class BeTopBean {
    /**
     * letterId : 62342570934235092
     * type : 置顶类型（1置顶24小时，2置顶48小时，3置顶72小时）
     */

    private String letterId;
    private String type;

    public String getLetterId() {
        return letterId;
    }

    public String getType() {
        return type;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
