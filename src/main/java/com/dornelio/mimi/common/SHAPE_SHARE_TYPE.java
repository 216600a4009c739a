/*
 * Holds a share type as an int that starts at WEB, with a getter and a setter.
 */
package com.dornelio.mimi.common;

/**
 * 分享内容的形式：WEB（3）分享链接，其他只分享图片
 */
public class SHAPE_SHARE_TYPE {
    public static final int WEB = 3;

    private int type = WEB;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
