// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): the map view; it draws a plain background,
// the lines, markers and my-location dot projected around the camera target, and turns taps into marker or map clicks.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class TextureMapView extends FrameLayout {
    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private boolean attached, paused, destroyed;
    private float downX, downY;

    public TextureMapView(Context context) {
        super(context);
        init();
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The options are ignored here; the SDK applies them to the new map.
     */
    public TextureMapView(Context context, AMapOptions options) {
        super(context);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom")));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDouble("amap_lat", c.target.latitude);
        outState.putDouble("amap_lng", c.target.longitude);
        outState.putFloat("amap_zoom", c.zoom);
    }

    public void onResume() {
        paused = false;
        map.updateLocationLayer();
    }

    public void onPause() {
        paused = true;
        map.updateLocationLayer();
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
        map.updateLocationLayer();
    }

    boolean isActive() {
        return attached && !paused && !destroyed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        map.updateLocationLayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        map.updateLocationLayer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.isTrafficEnabled() ? 0xffeef3e8 : 0xfff3f1ec);
        Projection p = map.getProjection();
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> pts = line.getPoints();
            for (int i = 1; i < pts.size(); i++) {
                Point a = p.toScreenLocation(pts.get(i - 1)), b = p.toScreenLocation(pts.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.markers) {
            if (m.isVisible() && m.getPosition() != null) {
                drawIcon(canvas, p.toScreenLocation(m.getPosition()), m.getIcon(), m.getAnchorU(), m.getAnchorV(), 0xffe54d42);
            }
        }
        Location me = map.getMyLocation();
        if (map.isMyLocationEnabled() && me != null) {
            drawIcon(canvas, p.toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude())),
                    map.getMyLocationStyle().getMyLocationIcon(), 0.5f, 0.5f, 0xff3d8ef0);
        }
    }

    private void drawIcon(Canvas canvas, Point at, BitmapDescriptor icon, float u, float v, int dotColor) {
        Bitmap b = bitmapOf(icon);
        if (b != null) {
            canvas.drawBitmap(b, at.x - u * b.getWidth(), at.y - v * b.getHeight(), paint);
        } else {
            paint.setColor(dotColor);
            canvas.drawCircle(at.x, at.y, 6 * getResources().getDisplayMetrics().density, paint);
        }
    }

    private Bitmap bitmapOf(BitmapDescriptor icon) {
        if (icon == null || icon.getBitmap() != null || icon.getResId() == 0) {
            return icon == null ? null : icon.getBitmap();
        }
        Bitmap b = icons.get(icon.getResId());
        if (b == null) {
            try {
                b = BitmapFactory.decodeResource(getResources(), icon.getResId());
            } catch (RuntimeException e) {
                b = null;
            }
            icons.put(icon.getResId(), b);
        }
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(e.getX() - downX, e.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            tap((int) e.getX(), (int) e.getY());
        }
        return true;
    }

    private void tap(int x, int y) {
        Projection p = map.getProjection();
        float slop = 24 * getResources().getDisplayMetrics().density;
        List<Marker> markers = map.getMapScreenMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (!m.isVisible() || m.getPosition() == null) {
                continue;
            }
            Point at = p.toScreenLocation(m.getPosition());
            Bitmap b = bitmapOf(m.getIcon());
            boolean hit = b != null
                    ? x >= at.x - m.getAnchorU() * b.getWidth() && x <= at.x + (1 - m.getAnchorU()) * b.getWidth()
                    && y >= at.y - m.getAnchorV() * b.getHeight() && y <= at.y + (1 - m.getAnchorV()) * b.getHeight()
                    : Math.hypot(x - at.x, y - at.y) <= slop;
            if (hit) {
                map.performMarkerClick(m);
                return;
            }
        }
        map.performMapClick(p.fromScreenLocation(new Point(x, y)));
    }
}
