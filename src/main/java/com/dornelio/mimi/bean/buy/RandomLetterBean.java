package com.dornelio.mimi.bean.buy;

/**
 * Random-letter part of an item order. Per BaseBean's note, sex is "0" female or "1" male and type
 * picks the tier. Callers set only letterId.
 */
public class RandomLetterBean {
    /**
     * letterId : 信件id
     * sex : 性别（0女,1男）
     * type : 类型（ 1：50 2：500 3：500）
     */

    private String letterId;
    private String sex;
    private String type;

    public String getLetterId() {
        return letterId;
    }

    public String getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }
}
