// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): a marker image, a drawable resource or a
// bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Stand-in accessor: the resource the image comes from, 0 for bitmaps; the map view decodes it. */
    public int getResId() {
        return resId;
    }
}
