package com.ixvaria.charging.weight.AmapElement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixvaria.charging.ui.home.bean.LocationBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Groups the station items into clusters and shows one marker per cluster, labelled with its
 * station count. Items closer than clusterSize screen pixels (at the current zoom) to a cluster's
 * first item join that cluster; the clusters are rebuilt when the zoom changes. A marker's object
 * is its cluster's item list, which a tap hands to the ClusterClickListener.
 * <p>
 * The overlay takes over the map's marker-click and camera listeners; camera events are passed on
 * to the click listener when it is an AMap.OnCameraChangeListener too. A new overlay on the same
 * map removes the markers of the one before. All map work runs on the main thread, so the overlay
 * may be created on a worker thread.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    /** Station type flags of setSelectStation. */
    public static final int TYPE_FAST = 16, TYPE_SLOW = 32, TYPE_THIRD = 48;
    private static final Map<AMap, WeakReference<ClusterOverlay>> sOverlays = new WeakHashMap<>();

    private final AMap mAMap;
    private final List<ClusterItem> mClusterItems;
    private final int mClusterSize;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Set<Integer> mHiddenTypes = new HashSet<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile ClusterClickListener mClusterClickListener;
    private float mZoom = -1;

    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        mClusterItems = clusterItems == null ? new ArrayList<ClusterItem>() : new ArrayList<>(clusterItems);
        mClusterSize = clusterSize;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                WeakReference<ClusterOverlay> previousRef;
                synchronized (sOverlays) {
                    previousRef = sOverlays.put(mAMap, new WeakReference<>(ClusterOverlay.this));
                }
                ClusterOverlay previous = previousRef == null ? null : previousRef.get();
                if (previous != null) {
                    previous.removeMarkers();
                }
                mAMap.setOnCameraChangeListener(ClusterOverlay.this);
                mAMap.setOnMarkerClickListener(ClusterOverlay.this);
                assignClusters();
            }
        });
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        mClusterClickListener = listener;
    }

    /**
     * Shows or hides the stations of one type (TYPE_FAST, TYPE_SLOW or TYPE_THIRD) and redraws.
     */
    public void setSelectStation(final int type, final boolean show) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    mHiddenTypes.remove(type);
                } else {
                    mHiddenTypes.add(type);
                }
                WeakReference<ClusterOverlay> current = sOverlays.get(mAMap);
                if (current != null && current.get() == ClusterOverlay.this) {
                    assignClusters();
                }
            }
        });
    }

    /**
     * Third-party stations count as TYPE_THIRD only; the others are fast for stationType "10" and
     * slow otherwise.
     */
    private static int typeOf(ClusterItem item) {
        LocationBean.ListBean bean = item.getListBean();
        if (bean == null) {
            return TYPE_SLOW;
        }
        if (bean.isThirdParty()) {
            return TYPE_THIRD;
        }
        return "10".equals(bean.getStationType()) ? TYPE_FAST : TYPE_SLOW;
    }

    private void assignClusters() {
        removeMarkers();
        mZoom = mAMap.getCameraPosition().zoom;
        double distance = mAMap.getScalePerPixel() * mClusterSize;
        List<LatLng> centers = new ArrayList<>();
        List<List<ClusterItem>> clusters = new ArrayList<>();
        for (ClusterItem item : mClusterItems) {
            if (mHiddenTypes.contains(typeOf(item))) {
                continue;
            }
            LatLng position = item.getPosition();
            List<ClusterItem> target = null;
            for (int i = 0; i < centers.size(); i++) {
                if (AMapUtils.calculateLineDistance(centers.get(i), position) < distance) {
                    target = clusters.get(i);
                    break;
                }
            }
            if (target == null) {
                target = new ArrayList<>();
                centers.add(position);
                clusters.add(target);
            }
            target.add(item);
        }
        for (int i = 0; i < clusters.size(); i++) {
            List<ClusterItem> items = clusters.get(i);
            MarkerOptions options = new MarkerOptions()
                    .position(centers.get(i))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(drawClusterIcon(items)));
            Marker marker = mAMap.addMarker(options);
            marker.setObject(items);
            mMarkers.add(marker);
        }
    }

    private Bitmap drawClusterIcon(List<ClusterItem> items) {
        int size = Math.max(mClusterSize, 2);
        int color;
        if (items.size() > 1) {
            color = Color.argb(220, 255, 140, 0);
        } else {
            int type = typeOf(items.get(0));
            color = type == TYPE_FAST ? Color.rgb(62, 193, 109) : type == TYPE_SLOW ? Color.rgb(64, 140, 255) : Color.rgb(150, 110, 220);
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(color);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - size / 12f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * 0.45f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(String.valueOf(items.size()), size / 2f, size / 2f - (fm.ascent + fm.descent) / 2, paint);
        return bitmap;
    }

    private void removeMarkers() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (mClusterClickListener instanceof AMap.OnCameraChangeListener) {
            ((AMap.OnCameraChangeListener) mClusterClickListener).onCameraChange(cameraPosition);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition.zoom != mZoom) {
            assignClusters();
        }
        if (mClusterClickListener instanceof AMap.OnCameraChangeListener) {
            ((AMap.OnCameraChangeListener) mClusterClickListener).onCameraChangeFinish(cameraPosition);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!mMarkers.contains(marker)) {
            return false;
        }
        if (mClusterClickListener != null) {
            mClusterClickListener.onClick(marker, (List<ClusterItem>) marker.getObject());
        }
        return true;
    }
}
