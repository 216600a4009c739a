/*
 * Extends GroupBean with an expanded flag and keeps its own reference to the children list passed
 * to the parent constructor; toString reports only the flag and that list, not the parent's
 * fields.
 */
package com.dornelio.mimi.bean.history;

import java.util.ArrayList;

public class ExpandableGroupBean extends GroupBean {

    private boolean isExpand;
    private ArrayList<ChildBean> childBeans;

    public ExpandableGroupBean(String title, String sectionName, ArrayList<ChildBean> children, boolean isExpand) {
        super(title, sectionName, children);
        this.isExpand = isExpand;
        this.childBeans = children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Returns this so the flag can be set inline.
     */
    public ExpandableGroupBean setExpand(boolean expand) {
        isExpand = expand;
        return this;
    }

    @Override
    public String toString() {
        return "ExpandableGroupBean{" +
                "isExpand=" + isExpand +
                ", childBeans=" + childBeans +
                '}';
    }
}
