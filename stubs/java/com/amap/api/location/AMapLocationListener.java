// Stand-in for the AMap location SDK (not runnable on this host; it reports the device position from Android's LocationManager): receives location results.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
