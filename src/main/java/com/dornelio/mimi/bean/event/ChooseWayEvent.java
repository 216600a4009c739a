/*
 * An event that carries a selected way code together with contact details and send options, on top
 * of the int fields it inherits from BaseEvent. It has only the default constructor, so every
 * field is filled through the setters, and any field left unset stays null or 0. Which fields
 * matter for a given way is decided by the sender and the receiver, not by this class.
 */
package com.dornelio.mimi.bean.event;

public class ChooseWayEvent extends BaseEvent {

    /**
     * An int code with no constants defined here, so the valid values are fixed only by the code
     * that sends and reads this event.
     */
    private int way;

    private int nottigyItem;

    private String name;

    private String mobile;

    private String wx;

    private String qq;

    private String receivePhone;

    private String adress;


    private String letterSetId;

    /**
     * The amount is kept as a string, so no rounding or numeric parsing happens here, and the
     * receiver must convert it before doing any arithmetic.
     */
    private String notifyMoney;

    /**
     * An int flag that nothing limits to 0 or 1; it is 0 until set.
     */
    private int isSend ;

    /**
     * Stored as text with no enforced format, so the sender and the receiver must agree on how it
     * is written.
     */
    private String preSendTime ;

    public String getAdress() {
        return adress;
    }

    public int getIsSend() {
        return isSend;
    }

    public String getLetterSetId() {
        return letterSetId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNotifyMoney() {
        return notifyMoney;
    }

    public int getNottigyItem() {
        return nottigyItem;
    }

    public String getPreSendTime() {
        return preSendTime;
    }

    public String getQq() {
        return qq;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public int getWay() {
        return way;
    }

    public String getWx() {
        return wx;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public void setLetterSetId(String letterSetId) {
        this.letterSetId = letterSetId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyMoney(String notifyMoney) {
        this.notifyMoney = notifyMoney;
    }

    public void setNottigyItem(int nottigyItem) {
        this.nottigyItem = nottigyItem;
    }

    public void setPreSendTime(String preSendTime) {
        this.preSendTime = preSendTime;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
