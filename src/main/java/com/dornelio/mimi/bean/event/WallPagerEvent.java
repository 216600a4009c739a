/*
 * Carries one selectable item as two int ids, an image URL, a price string and a VIP flag. The
 * single constructor supplies all five values, and the setters can replace any of them afterwards.
 */
package com.dornelio.mimi.bean.event;

public class WallPagerEvent {
    private int itemid ;

    private int wid ;

    private String imgUrl ;

    private boolean isVip ;

    /**
     * The price is stored as a string, so any formatting or currency comes from whoever builds the
     * event.
     */
    private String price;

    /**
     * The parameter order puts price before isVip, while the fields declare isVip first; callers
     * must follow the parameter order.
     */
    public WallPagerEvent(int itemid,int wid,String imgUrl,String price,boolean isVip){
        this.itemid = itemid ;
        this.wid = wid ;
        this.imgUrl = imgUrl ;
        this.price = price ;
        this.isVip = isVip ;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getItemid() {
        return itemid;
    }

    public String getPrice() {
        return price;
    }

    public int getWid() {
        return wid;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }
}
