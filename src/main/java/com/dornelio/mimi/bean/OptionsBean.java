/*
 * Mutable holder for one option's values: an int id, a description, type text, a price kept as a
 * String, an int type code and two boolean flags. Each is read and written only through plain
 * getters and setters, with no checks or derived values.
 */
package com.dornelio.mimi.bean;

public class OptionsBean {

    private int itemId;
    private String itemDesc;
    private String itemType;
    private String sellPrice;
    private int type;
    private boolean recommended;
    /**
     * Starts false, like recommended, and changes only through setCheck.
     */
    private boolean check;

    public String getItemDesc() {
        return itemDesc;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * Returned as stored text; no number parsing happens here.
     */
    public String getSellPrice() {
        return sellPrice;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setCheck(boolean check) {
        this.check = check;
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

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setType(int type) {
        this.type = type;
    }
}
