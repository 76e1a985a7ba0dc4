// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): the map controller; it keeps camera,
// overlays, settings and listeners, and its my-location layer locates through the AMap location stand-in.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final TextureMapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable redraw;
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private boolean cameraEventPending, myLocationEnabled, trafficEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private volatile Location myLocation;
    private AMapLocationClient layerClient;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    AMap(TextureMapView view) {
        this.view = view;
        redraw = view::postInvalidate;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        int[] size = viewSize();
        return new Projection(camera, size[0], size[1], density());
    }

    /** Metres per view pixel at the camera target. */
    public float getScalePerPixel() {
        return (float) (40075016.686 * Math.cos(Math.toRadians(camera.target.latitude)) / Projection.worldSize(camera.zoom, density()));
    }

    public void moveCamera(CameraUpdate update) {
        int[] size = viewSize();
        CameraPosition c = update.change.apply(camera, size[0], size[1], density());
        float zoom = Float.isNaN(c.zoom) ? camera.zoom : Math.max(3f, Math.min(20f, c.zoom));
        camera = new CameraPosition(c.target, zoom, c.tilt, c.bearing);
        redraw.run();
        synchronized (this) {
            if (cameraEventPending) {
                return;
            }
            cameraEventPending = true;
        }
        // The SDK reports onCameraChange during the motion and onCameraChangeFinish at its end;
        // here both come once, together, after the move, and every move made before the posted
        // call runs shares that one event.
        main.post(() -> {
            synchronized (AMap.this) {
                cameraEventPending = false;
            }
            OnCameraChangeListener l = cameraChangeListener;
            if (l != null) {
                l.onCameraChange(camera);
                l.onCameraChangeFinish(camera);
            }
        });
    }

    /** Moves at once; listeners hear of it on the main looper as for moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, polylines, redraw);
        polylines.add(line);
        redraw.run();
        return line;
    }

    /** Stand-in accessor: the markers now on the map, in the order added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker and line; the my-location layer stays. */
    public void clear() {
        markers.clear();
        polylines.clear();
        redraw.run();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /** Stand-in trigger: the location layer got a fix (or, with a non-zero AMapLocation error code, a failure). */
    public void setMyLocation(Location location) {
        boolean fix = location != null && !(location instanceof AMapLocation && ((AMapLocation) location).getErrorCode() != 0);
        if (fix) {
            myLocation = location;
            int type = myLocationStyle.getMyLocationType();
            if (type >= 1 && type <= 4) {
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
            redraw.run();
        }
        OnMyLocationChangeListener l = myLocationChangeListener;
        if (l != null && location != null) {
            l.onMyLocationChange(location);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationLayer();
        redraw.run();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (layerClient != null) {
            layerClient.onDestroy();
            layerClient = null;
        }
        updateLocationLayer();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * No traffic is drawn here; the view only changes its background colour.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        redraw.run();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * This and setCustomMapStylePath do nothing here, whereas the SDK turns on and loads a custom
     * map style.
     */
    public void setMapCustomEnable(boolean enable) {
    }

    public void setCustomMapStylePath(String path) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** Stand-in trigger: a tap on the map away from markers (the view calls it for real taps too). */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** Stand-in trigger: a tap on a marker; returns what the listener returned. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** The layer locates while enabled and its view is attached, resumed and not destroyed. */
    void updateLocationLayer() {
        boolean on = myLocationEnabled && view.isActive();
        if (on && layerClient == null) {
            int type = myLocationStyle.getMyLocationType();
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(type == 0 || type == 1);
            option.setInterval(myLocationStyle.getInterval());
            layerClient = new AMapLocationClient(view.getContext());
            layerClient.setLocationOption(option);
            layerClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    setMyLocation(location);
                }
            });
            layerClient.startLocation();
        } else if (!on && layerClient != null) {
            layerClient.onDestroy();
            layerClient = null;
        }
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private int[] viewSize() {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return view.getWidth() > 0 && view.getHeight() > 0 ? new int[]{view.getWidth(), view.getHeight()}
                : new int[]{dm.widthPixels, dm.heightPixels};
    }
}
