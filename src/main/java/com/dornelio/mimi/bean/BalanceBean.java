/*
 * Plain data holder pairing a numeric user id with a money amount, which is kept as a String
 * rather than a number.
 */
package com.dornelio.mimi.bean;

public class BalanceBean {
    private String money;
    private int userId;

    public String getMoney() {
        return money;
    }

    public int getUserId() {
        return userId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
