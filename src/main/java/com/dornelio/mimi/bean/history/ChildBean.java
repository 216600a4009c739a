/*
 * Holds one child string with a creation time and a checked flag, all changeable through setters;
 * toString prints the three fields.
 */
package com.dornelio.mimi.bean.history;

public class ChildBean {

    private String child;
    /**
     * Not set by the constructor, so it reads 0 until setCreateTime is called; checked likewise
     * starts as false.
     */
    private long createTime;
    private boolean checked;

    public ChildBean(String child) {
        this.child = child;
    }

    public String getChild() {
        return child;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "ChildBean{" +
                "child='" + child + '\'' +
                ", createTime=" + createTime +
                ", checked=" + checked +
                '}';
    }
}
