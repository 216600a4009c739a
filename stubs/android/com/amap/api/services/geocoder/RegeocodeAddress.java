// Stand-in for the AMap search SDK (vendor server, not reached): RegeocodeAddress, the city of a reverse-geocoded point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String city;

    public RegeocodeAddress(String city) {
        this.city = city == null ? "" : city;
    }

    /** City name with its "市" suffix, or "" when no known city is near. */
    public String getCity() {
        return city;
    }
}
