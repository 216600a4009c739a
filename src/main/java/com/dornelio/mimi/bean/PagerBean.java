/*
 * Mutable holder that pairs a record's own fields with a nested ItemInfoBean carrying the linked
 * item's details. Each field is reached only through a getter and a setter that store and return
 * the value unchanged, with no validation or copying. The outer and nested objects share no state:
 * the outer itemId and itemInfo.itemId are separate fields, so callers that need them to match
 * must set both.
 */
package com.dornelio.mimi.bean;

public class PagerBean {

    private int wid;
    private String paperName;
    private String imageUrl;
    private long createTime;
    private long updateTime;
    private int paperType;
    private int orderLen;
    /**
     * Independent of itemInfo.itemId; updating one leaves the other as it was.
     */
    private int itemId;
    /**
     * Kept as an int rather than a boolean; the class attaches no meaning to its values.
     */
    private int isUse;
    /**
     * Null until setItemInfo is called; getItemInfo then returns the very instance passed in, so
     * changes made through that reference show here.
     */
    private ItemInfoBean itemInfo;
    /**
     * Starts false and changes only through setChecked; no other member here reads it.
     */
    private boolean checked;

    public long getCreateTime() {
        return createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsUse() {
        return isUse;
    }

    public int getItemId() {
        return itemId;
    }

    public ItemInfoBean getItemInfo() {
        return itemInfo;
    }

    public int getOrderLen() {
        return orderLen;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getPaperType() {
        return paperType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getWid() {
        return wid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemInfo(ItemInfoBean itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setOrderLen(int orderLen) {
        this.orderLen = orderLen;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    /**
     * Static nested class, so an instance holds no link to any PagerBean and can be built on its
     * own, then attached with setItemInfo.
     */
    public static class ItemInfoBean {

        private int itemId;
        private String itemType;
        private String itemDesc;
        private String itemClassPath;
        private String itemBody;
        /**
         * createTime and updateTime are longs that stay 0 until set; nothing here compares or
         * orders them.
         */
        private long createTime;
        private long updateTime;
        /**
         * Stored as an int here, unlike the String sellPrice used by OptionsBean.
         */
        private int price;
        private String updateUserid;

        public long getCreateTime() {
            return createTime;
        }

        public String getItemBody() {
            return itemBody;
        }

        public String getItemClassPath() {
            return itemClassPath;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemType() {
            return itemType;
        }

        public int getPrice() {
            return price;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUserid() {
            return updateUserid;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setItemBody(String itemBody) {
            this.itemBody = itemBody;
        }

        public void setItemClassPath(String itemClassPath) {
            this.itemClassPath = itemClassPath;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserid(String updateUserid) {
            this.updateUserid = updateUserid;
        }
    }
}
