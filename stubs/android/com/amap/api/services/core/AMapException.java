// Stand-in for the AMap search SDK (vendor server, not reached): AMapException, the result codes that GeocodeSearch answers with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
