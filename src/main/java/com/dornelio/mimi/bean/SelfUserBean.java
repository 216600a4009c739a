/*
 * Mutable record of one user's profile values, built on BaseResponse and extended with plain
 * getters and setters that store and return each field unchanged. toString renders a readable
 * summary of most fields by string concatenation. Nothing here derives one field from another or
 * checks ranges, so values such as age or sex are kept exactly as set.
 */
package com.dornelio.mimi.bean;

import com.dornelio.mimi.bean.base.BaseResponse;

/**
 * Inherits whatever BaseResponse declares; only the profile fields below are added here.
 */
public class SelfUserBean extends BaseResponse {

    private String id;
    private String username;
    private String headImg;
    private int sex;
    private int age;
    private String region;
    private String autograph;
    /**
     * Longitude and latitude hold whole numbers only; a caller with fractional coordinates must
     * convert them before calling the setter.
     */
    private int longitude;
    private int latitude;
    private String address;
    private String mobile;
    /**
     * isEdit and isForbidden are ints, not booleans; the class attaches no meaning to particular
     * values.
     */
    private int isEdit;
    private long createTime;
    private int isForbidden;
    private int totalSend;
    private int totalReceive;
    /**
     * These two expiry times are kept as longs. They are not included in toString, and neither are
     * totalSend and totalReceive.
     */
    private long nobelExpireTime;
    private long vipExpireTime;

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getAutograph() {
        return autograph;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public int getIsForbidden() {
        return isForbidden;
    }

    public int getLatitude() {
        return latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public long getNobelExpireTime() {
        return nobelExpireTime;
    }

    public String getRegion() {
        return region;
    }

    public int getSex() {
        return sex;
    }

    public int getTotalReceive() {
        return totalReceive;
    }

    public int getTotalSend() {
        return totalSend;
    }

    public String getUsername() {
        return username;
    }

    public long getVipExpireTime() {
        return vipExpireTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNobelExpireTime(long nobelExpireTime) {
        this.nobelExpireTime = nobelExpireTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTotalReceive(int totalReceive) {
        this.totalReceive = totalReceive;
    }

    public void setTotalSend(int totalSend) {
        this.totalSend = totalSend;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipExpireTime(long vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    /**
     * Concatenation turns a null field into the text null, so a bean with id 7 and no username
     * starts SelfUserBean{id=7, username='null'. The id is printed without quotes, while the other
     * String fields are quoted.
     */
    @Override
    public String toString() {
        // Fields appear in declaration order from id through isForbidden; a field added to the
        // bean shows here only if a matching line is added.
        return "SelfUserBean{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", headImg='" + headImg + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", region='" + region + '\'' +
                ", autograph='" + autograph + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", address='" + address + '\'' +
                ", mobile='" + mobile + '\'' +
                ", isEdit=" + isEdit +
                ", createTime=" + createTime +
                ", isForbidden=" + isForbidden +
                '}';
    }
}
