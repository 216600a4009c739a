// Stand-in for the AMap search SDK (vendor server, not reached): GeocodeResult, never produced (forward geocoding is not offered).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
