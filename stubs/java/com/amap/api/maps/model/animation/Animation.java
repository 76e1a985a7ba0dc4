// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): a marker animation (the stand-in view draws
// markers at rest).
package com.amap.api.maps.model.animation;

public abstract class Animation {
    public void setDuration(long duration) {
    }
}
