// Stand-in for the AMap location SDK (the served 4.7 library never calls back on this host and talks to its own server;
// this one reports the device position from Android's LocationManager): a location result; a failure has a non-zero
// error code and no position.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;
    public static final int LOCATION_TYPE_LAST_LOCATION_CACHE = 9;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
        String p = location.getProvider();
        locationType = LocationManager.GPS_PROVIDER.equals(p) ? LOCATION_TYPE_GPS
                : LocationManager.NETWORK_PROVIDER.equals(p) ? LOCATION_TYPE_WIFI : LOCATION_TYPE_LAST_LOCATION_CACHE;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }
}
