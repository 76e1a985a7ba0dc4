/*
 * Creates the home screen's native React views through their ViewManagers, adds them to the home
 * activity's content view and drives them the way the UI manager and JS would: props through
 * updateProp, commands through dispatchCommand, and input through AMap clicks and touch events.
 * Events sent to JS are read back from the React context's emitted list, filtered by name and
 * matched to the view's id as the view tag. setUp places the device and clears the application's
 * stored location before the home screen opens. mapWithStations waits for the map to have a
 * location before it sets stations.
 */
package com.ixvaria.charging;

import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.ixvaria.charging.ui.home.activity.RnMainActivity;
import com.ixvaria.charging.ui.location.rn.MyMapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The native views JS renders on the home screen, created and driven the way the UI manager would. */
@RunWith(RobolectricTestRunner.class)
public class ReactViewManagersTest {
    /**
     * Device position used by setUp; a station tap reports it back as "lng,lat".
     */
    private static final double ME_LAT = 22.5450, ME_LNG = 113.9400;
    private RnMainActivity home;
    private ReactContext react;

    @Before
    public void setUp() throws Exception {
        AppHost.placeDevice(ME_LAT, ME_LNG);
        // Resets the application-wide location before the home screen opens, so the map's location
        // comes from the placed device.
        MyApplication.setMyLocation(null);
        home = AppHost.home();
        react = AppHost.react(home);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V render(String managerName) {
        ViewManager<V, ?> manager = manager(managerName);
        // Gives the manager a ThemedReactContext over the bridge context and the home activity, as
        // the UI manager does when it creates a view.
        V view = manager.createView(new ThemedReactContext((ReactApplicationContext) react, home));
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(view, 600, 800);
        // The view was added at 600x800 so it has a size to lay out in. Idling the main looper
        // lets layout and any posted setup run before the caller inspects the view.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> ViewManager<V, ?> manager(String name) {
        // Takes the managers from the application's live React instance, the same registry JS
        // renders through.
        return ((ReactApplication) home.getApplication()).getReactNativeHost().getReactInstanceManager().getViewManager(name);
    }

    private static JavaOnlyMap station(String id, double lat, double lng, String type) {
        // A station as JS sends it: numeric latitude and longitude under latt and lgtt, a
        // stationType string, and the id reused as the name.
        return JavaOnlyMap.of("stationId", id, "stationName", id, "latt", lat, "lgtt", lng, "stationType", type);
    }

    /** A map with S1 and S2 (75 m apart, one cluster) and S3 far away, after the device fix. */
    private MyMapView mapWithStations() throws Exception {
        final MyMapView map = render("CDYRNMapViewMananger");
        // Stations are set only once the map has a location.
        AppHost.runUntil(() -> map.getLocation() != null, 5000);
        manager("CDYRNMapViewMananger").updateProp(map, "stations", JavaOnlyArray.of(
                station("S1", 22.5400, 113.9400, "10"), station("S2", 22.5405, 113.9405, "20"),
                station("S3", 22.7000, 114.1000, "10")));
        // S1 and S2 merge into one cluster marker and S3 stands alone, so two screen markers mean
        // all three stations are drawn.
        AppHost.runUntil(() -> map.getMap().getMapScreenMarkers().size() == 2, 5000);
        AppHost.runFor(100);
        return map;
    }

    private List<ReactContext.JSEvent> events(String name) {
        List<ReactContext.JSEvent> found = new ArrayList<>();
        // Iterates over a copy, so the context's own list is not walked directly while more events
        // may be emitted.
        for (ReactContext.JSEvent e : new ArrayList<>(react.getEmittedEvents())) {
            if (name.equals(e.name)) {
                found.add(e);
            }
        }
        return found;
    }

    private static Marker markerAt(AMap map, double lat) {
        for (Marker m : map.getMapScreenMarkers()) {
            // Markers are matched by latitude to within 1e-6 degrees. The S1 and S2 cluster is
            // found at 22.5400, S1's latitude.
            if (Math.abs(m.getPosition().latitude - lat) < 1e-6) {
                return m;
            }
        }
        throw new AssertionError("no marker at " + lat);
    }

    @Test
    public void mapShowsStationClustersAndReportsStationAndMapTapsToJs() throws Exception {
        MyMapView map = mapWithStations();
        AMap aMap = map.getMap();

        // Tapping the lone S3 marker is handled (performMarkerClick returns true) and sends one
        // onAnnotationClicked event.
        assertTrue(aMap.performMarkerClick(markerAt(aMap, 22.7000)));
        List<ReactContext.JSEvent> taps = events("onAnnotationClicked");
        assertEquals(1, taps.size());
        assertEquals(map.getId(), taps.get(0).viewTag);
        JavaOnlyMap data = (JavaOnlyMap) taps.get(0).data;
        assertEquals("S3", data.getString("stationId"));
        // The coordinate puts longitude first: 113.94 + "," + 22.545 gives "113.94,22.545".
        assertEquals(ME_LNG + "," + ME_LAT, data.getString("coordinate"));

        // a cluster of two zooms in onto its stations instead of reporting one
        float zoom = aMap.getCameraPosition().zoom;
        aMap.performMarkerClick(markerAt(aMap, 22.5400));
        // Still one event: the cluster tap sends nothing to JS.
        assertEquals(1, events("onAnnotationClicked").size());
        assertTrue(aMap.getCameraPosition().zoom > zoom);
        // The camera centres between the two stations: (22.5400 + 22.5405) / 2 = 22.54025.
        assertEquals(22.54025, aMap.getCameraPosition().target.latitude, 1e-4);

        aMap.performMapClick(new LatLng(22.6, 114.0));
        // A tap on empty map area reaches JS as onMapClicked, tagged with the view id.
        assertEquals(map.getId(), events("onMapClicked").get(0).viewTag);
    }

    @Test
    public void typeSwitchesHideAndShowTheirStations() throws Exception {
        MyMapView map = mapWithStations();
        ViewManager<MyMapView, ?> manager = manager("CDYRNMapViewMananger");
        // With showFast off only S2 (type "20") is left, so this switch covers the type "10"
        // stations S1 and S3.
        manager.updateProp(map, "showFast", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map.getMap().getMapScreenMarkers().size());
        assertEquals(22.5405, map.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        manager.updateProp(map, "showFast", true);
        // Turning showSlow off removes S2. Without S2, S1 is no longer clustered, so S1 and S3
        // show as separate markers.
        manager.updateProp(map, "showSlow", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, map.getMap().getMapScreenMarkers().size());
        markerAt(map.getMap(), 22.5400);
        markerAt(map.getMap(), 22.7000);
    }

    @Test
    public void annotationLocksTheMapAndSearchesAWalkingRouteNearbyAndADrivingRouteFarAway() throws Exception {
        MyMapView near = mapWithStations();
        ViewManager<MyMapView, ?> manager = manager("CDYRNMapViewMananger");
        ShadowLog.clear();
        // The annotation props arrive as strings. This target is S1, 0.005 degrees of latitude
        // (about 0.56 km) from the device, a distance for which the walk mode is expected.
        manager.updateProp(near, "annotation", JavaOnlyMap.of("latitude", "22.5400", "longitude", "113.9400", "type", "1"));
        // Setting an annotation turns off both scroll and zoom gestures.
        assertFalse(near.getMap().getUiSettings().isScrollGesturesEnabled());
        assertFalse(near.getMap().getUiSettings().isZoomGesturesEnabled());
        // the offline search answers through the view, which clears the map for the route
        AppHost.runUntil(() -> near.getMap().getMapScreenMarkers().isEmpty(), 45000);
        // The walk choice is checked through the messages logged under the MyMapView tag.
        assertTrue(logged("walk mode"));

        // A second station map handles the far case. Clearing the log means the walk check below
        // sees only this search.
        MyMapView far = mapWithStations();
        ShadowLog.clear();
        // About 17 km north and 16 km east of the device, and no walk mode is expected to be
        // logged.
        manager.updateProp(far, "annotation", JavaOnlyMap.of("latitude", "22.7000", "longitude", "114.1000", "type", "1"));
        AppHost.runUntil(() -> far.getMap().getMapScreenMarkers().isEmpty(), 45000);
        assertFalse(logged("walk mode"));
    }

    private static boolean logged(String text) {
        // Only messages under the MyMapView tag are searched.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyMapView")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void destoryCommandEndsTheMapView() throws Exception {
        MyMapView map = mapWithStations();
        // The command takes no arguments, so null is passed.
        manager("CDYRNMapViewMananger").dispatchCommand(map, "destory", null);
        // Ending the view leaves no markers on its map.
        assertTrue(map.getMap().getMapScreenMarkers().isEmpty());
        // the ended view has left the host's lifecycle: ending the host does not end it twice
        react.onHostDestroy();
    }

    @Test
    public void datePickerReportsThePickedDateToJs() throws Exception {
        ViewGroup picker = render("CDYRNAndroidDataPickerManager");
        View years = picker.getChildAt(0);
        // One wheel item is taken as twice an 18sp size in pixels, so a drag of that many pixels
        // moves the year wheel by one item.
        int item = 2 * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, home.getResources().getDisplayMetrics());
        // drag the year wheel down by one item: the year before this one
        long t = SystemClock.uptimeMillis();
        // Down, two moves 400 ms apart (half an item, then a whole one), and up at the same point
        // make a slow one-item drag.
        years.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 10, 100 + item / 2f, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, 10, 100 + item, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 10, 100 + item, 0));
        // The picker reports onDataSelected after the drag, so the test waits up to 5000 ms for
        // it.
        AppHost.runUntil(() -> !events("onDataSelected").isEmpty(), 5000);

        ReactContext.JSEvent picked = events("onDataSelected").get(0);
        assertEquals(picker.getId(), picked.viewTag);
        // Expected date: the same month one year earlier, with the day clamped to that month's
        // length. For example, 29 February would become 28 February of the previous year.
        Calendar c = Calendar.getInstance();
        Calendar expected = Calendar.getInstance();
        // clear() zeroes the time fields, so only the date decides the toString text compared
        // below.
        expected.clear();
        expected.set(c.get(Calendar.YEAR) - 1, c.get(Calendar.MONTH), 1);
        expected.set(Calendar.DAY_OF_MONTH, Math.min(c.get(Calendar.DAY_OF_MONTH), expected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The picked date reaches JS as Date.toString() text under the key data.
        assertEquals(expected.getTime().toString(), ((JavaOnlyMap) picked.data).getString("data"));
    }

    @Test
    public void testViewsShowTheirButtonTextAndABareMap() throws Exception {
        Button button = render("TestRnButton");
        // The text prop sets the button's label.
        manager("TestRnButton").updateProp(button, "text", "充电");
        assertEquals("充电", button.getText().toString());

        TextureMapView map = render("TestRnMapView");
        assertNotNull(map.getMap());
        // TestRnMapView yields a plain TextureMapView, not the station map.
        assertFalse(map instanceof MyMapView);
        // The view is dropped through its manager, as the UI manager does when JS removes it.
        manager("TestRnMapView").onDropViewInstance(map);
    }
}
