/*
 * Serializable holder for a circle's id, name and sort value. Implementing Serializable lets it be
 * passed through Java serialization, for example as an Intent extra.
 */
package com.dornelio.mimi.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {

    /**
     * circleId : 1
     * circleName : 1211
     * sort : 1231213
     */

    private int circleId;
    private String circleName;
    private int sort;

    public int getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getSort() {
        return sort;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
