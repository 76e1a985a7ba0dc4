// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): map helpers.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Great-circle distance in metres. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double la = Math.toRadians(a.latitude), lb = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((lb - la) / 2), 2)
                + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return (float) (2 * 6371009 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
