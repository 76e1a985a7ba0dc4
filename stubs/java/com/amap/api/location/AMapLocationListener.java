// Stand-in for the AMap location SDK (the served 4.7 library never calls back on this host and talks to its own server;
// this one reports the device position from Android's LocationManager): receives location results.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
