/*
 * Plain data holder for one user's profile, level and VIP values, location and token, with a
 * getter and setter for each field. UserRepository stores it as a single row and hands back a
 * blank User when none is stored. In that blank User the numbers are 0 and the strings and localId
 * are null.
 */
package com.dornelio.mimi.storage.entity;

public class User {
    /**
     * Boxed Long so it can be null, as in a User built with the no-argument constructor.
     */
    private Long  localId;
    private long   userId;
    private String nickname;
    private String avatar;
    private String phone;
    private String email;
    private int    level;
    private int    vipLevel;
    private int    gender;
    private String signature;
    private String address;
    /**
     * Both stay 0.0 in a blank User, which is also a valid coordinate, so 0.0 alone does not show
     * that no location was set.
     */
    private double latitude;
    private double longitude;
    /**
     * Null in a blank User, such as the one getUser returns from an empty table.
     */
    private String token;
    private int status;

    /**
     * Arguments follow this list, not the field order: address comes before signature, and token,
     * gender, localId and status come last. Swapping neighbours of the same type, such as level
     * and vipLevel or latitude and longitude, still compiles.
     */
    public User(long userId, String nickname, String avatar, String phone,
            String email, int level, int vipLevel, String address,
            String signature, double latitude, double longitude, String token,
            int gender, Long localId, int status) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.phone = phone;
        this.email = email;
        this.level = level;
        this.vipLevel = vipLevel;
        this.address = address;
        this.signature = signature;
        this.latitude = latitude;
        this.longitude = longitude;
        this.token = token;
        this.gender = gender;
        this.localId = localId;
        this.status = status;
    }

    public User() {
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return this.phone;
    }

    public long getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStatus() {
        return this.status;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return this.gender;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getLocalId() {
        return this.localId;
    }

    public String getToken() {
        return this.token;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }
}
