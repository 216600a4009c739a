/*
 * Plain holder that carries a coordinate pair and a token together; all three fields stay mutable
 * through setters.
 */
package com.dornelio.mimi.net;

/**
 * Description:定位设备和用户的经纬度
 */
public class Header {
    private float longitude;
    private float latitude;
    private String token;

    /**
     * Arguments come latitude first, then longitude, the reverse of the field declaration order,
     * so callers must follow this signature and not the field layout.
     */
    public Header(float latitude, float longitude, String token) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.token = token;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Header{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", token='" + token + '\'' +
                '}';
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
