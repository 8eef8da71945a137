package com.teltalia.business.ui.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.f;
import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.SearchResult;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.teltalia.business.uri.UriManager;
import com.yx.ikantu.net.ApiService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import testsupport.Backend;

/** che://map shows the given place; che://rescue sends the located position and offers a call. */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    private StubServer server;
    /**
     * Plain activity that serves as the context for opening links and building intents; a fresh
     * one is set up before each test.
     */
    private Activity caller;

    @Before
    public void setUp() {
        server = Backend.start();
        // setup() drives the activity through create, start and resume, so it can start other
        // activities the way a live screen would.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the link as the app does and starts the screen it asks for. */
    private <T extends Activity> T open(String uri, Class<T> type) {
        // UriManager only records a start request here; Robolectric does not launch the target, so
        // the next two steps fetch that request and build the screen from it.
        UriManager.getInstance().openUri(caller, uri);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the link resolves to a different screen than the test expects, instead
        // of failing later on a missing view.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The screen is built from the very intent the link produced, so its extras come from the
        // link's query and not from the test.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Builds one network-provider position stamped with the current time and delivers it through
     * the shadow LocationManager. Call it only after the screen is set up, so that the screen is
     * already listening.
     */
    private static void locate(double lat, double lon) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
    }

    /**
     * Sends a down and an up event at one point, 50 ms apart, straight to the view, so the map's
     * own touch handling decides what was hit. Both events share the down time t, which is how
     * MotionEvent ties them into one gesture.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void mapLinkWithLocationShowsThatMarker() {
        // The location is given as "lat,lon" and the text is URL-encoded, so %20 must arrive as
        // the space in "Open now".
        AmapMapViewActivity map = open("che://map?title=Shop&location=31.2,121.5&text=Open%20now",
                AmapMapViewActivity.class);
        // Exactly one entry is expected, and it sits at the coordinates taken from the link.
        List<f> markers = map.aMap.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(31.2, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(121.5, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals("Shop", markers.get(0).g());
        // The camera is expected to open centred on the linked place.
        LatLng centre = map.aMap.getCameraPosition().target;
        assertEquals(31.2, centre.latitude, 1e-6);
        View info = map.findViewById(R.id.info_layout);
        // The panel stays hidden until something on the map is tapped.
        assertEquals(View.GONE, info.getVisibility());
        // A tap on the marker (drawn at the centre) opens the panel with its text.
        MapView mapView = (MapView) map.findViewById(R.id.map);
        // Half the view's width and height is the centre point, where the marker lies because the
        // camera is centred on it.
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        assertEquals(View.VISIBLE, info.getVisibility());
        // The name view holds the link's text and the description view holds its title.
        assertEquals("Open now", ((TextView) map.findViewById(R.id.name)).getText().toString());
        assertEquals("Shop", ((TextView) map.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void tapOnAnEarlierLocationMarkerKeepsThePanelShut() {
        Intent intent = new Intent(caller, AmapMapViewActivity.class).putExtra("title", "Shop")
                .putExtra("location", "31.2,121.5").putExtra("text", "Open now");
        ActivityController<AmapMapViewActivity> controller = Robolectric.buildActivity(AmapMapViewActivity.class, intent).setup();
        // Each resume takes one fix: the first one's marker covers the shop's at the centre, the
        // newest lies elsewhere.
        locate(31.2, 121.5);
        // Draining the looper lets the screen handle the first position before it is paused.
        ShadowLooper.idleMainLooper();
        controller.pause();
        // This position is sent while the screen is paused, so it only reaches the map through the
        // resume below.
        locate(39.9, 116.4);
        controller.resume();
        ShadowLooper.idleMainLooper();
        AmapMapViewActivity map = controller.get();
        // Three entries: the shop plus one for each position that a resume took in.
        assertEquals(3, map.aMap.getMapScreenMarkers().size());
        View mapView = map.findViewById(R.id.map);
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        // The entry of the first position lies on top at the centre, so the tap hits it and not
        // the shop, and the panel stays shut.
        assertEquals(View.GONE, map.findViewById(R.id.info_layout).getVisibility());
    }

    /** Taps an item of the navigation sheet the panel's button opens. */
    private static void navigate(AmapMapViewActivity map, int item) {
        // The panel's navigation button opens a dialog whose container lists the choices as
        // children, in order.
        map.findViewById(R.id.navigation).performClick();
        LinearLayout items = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_container);
        items.getChildAt(item).performClick();
        // Runs whatever the chosen item posted to the main thread, so the caller can check the
        // result right away.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void navigationHandsTheMarkerToAmapAndDrawsARoute() throws Exception {
        final AmapMapViewActivity map = open("che://map?title=Shop&location=31.2,121.5&text=t",
                AmapMapViewActivity.class);
        locate(31.0, 121.0);
        // waitFor polls until the screen has stored the position. Until then the locate button has
        // nothing to centre on.
        waitFor(() -> map.currentLocation != null);
        map.findViewById(R.id.locate).performClick();
        assertEquals(31.0, map.aMap.getCameraPosition().target.latitude, 1e-6);
        // The first choice is tried while no matching app is installed: nothing is started and a
        // toast explains why.
        navigate(map, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(map.getString(R.string.install_amap_tips), ShadowToast.getTextOfLatestToast());

        // Registers a package under the name the navigation choice checks for, so the second try
        // starts an activity.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        navigate(map, 0);
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The navigation URI carries the marker's coordinates, 31.2 and 121.5, and not the device
        // position of 31.0, 121.0.
        assertEquals("androidamap://navi?sourceApplication=appname&lat=31.2&lon=121.5&dev=1&style=2",
                navi.getDataString());

        // The third choice draws the route on the map itself: one polyline that runs from the
        // device position (latitude 31.0) to the marker (longitude 121.5).
        navigate(map, 2);
        List<Polyline> lines = map.aMap.getPolylines();
        assertEquals(1, lines.size());
        List<LatLng> points = lines.get(0).getPoints();
        assertEquals(31.0, points.get(0).latitude, 1e-9);
        assertEquals(121.5, points.get(points.size() - 1).longitude, 1e-9);
    }

    @Test
    public void searchResultsMapShowsOnlyThisSearchsShops() throws Exception {
        // An earlier visit shows a different place and is finished. The next screen must not show
        // that place or centre on it.
        open("che://map?title=Old&location=23.1,113.2&text=t", AmapMapViewActivity.class).finish();
        Backend.freshDatabase();
        // Two stored search results, at "39.0,116.0" and "40.0,117.0", are the shops this search
        // should show.
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getSearchResultDao().insertInTx(
                new SearchResult("1", "A", "39.0,116.0", "5", "0", "", "a", "1", false, "1", "", "", ""),
                new SearchResult("2", "B", "40.0,117.0", "5", "0", "", "b", "2", false, "2", "", "", ""));
        // This intent has a name extra and no location extra, so the screen takes its places from
        // the stored search results.
        Intent fromSearch = new Intent(caller, AmapMapViewActivity.class).putExtra("title", "Shops")
                .putExtra("name", "guagua");
        AmapMapViewActivity map = Robolectric.buildActivity(AmapMapViewActivity.class, fromSearch).setup().get();
        assertEquals(2, map.aMap.getMapScreenMarkers().size());
        // The camera fits this search's two shops, not the place shown on the earlier visit.
        LatLng centre = map.aMap.getCameraPosition().target;
        // The camera's longitude is the midpoint of 116.0 and 117.0. Latitude is only bounded
        // between the two shops, because the map's projection does not put the centre at exactly
        // 39.5.
        assertEquals(116.5, centre.longitude, 1e-6);
        assertTrue(centre.latitude > 39.0 && centre.latitude < 40.0);
    }

    @Test
    public void rescueSendsTheLocatedPositionAndOffersTheCall() throws Exception {
        // The phone number in the link is the one the call dialog must offer later.
        final RescueActivity rescue = open("che://rescue?phone=111233221", RescueActivity.class);
        locate(39.9, 116.4);
        final TextView order = (TextView) rescue.findViewById(R.id.rescue_name);
        // Polls until the order text contains the service-number label followed by "R", which
        // shows that the server answered the sent position.
        waitFor(() -> order.getText().toString()
                .contains(rescue.getString(R.string.service_number) + "R"));
        // The stand-in names the shop nearest to the sent position as the rescuer.
        assertTrue(order.getText().toString().startsWith(
                rescue.getString(R.string.request_data_success) + "安途汽车服务中心\n"));
        // One entry is expected on the map, for the located position.
        assertEquals(1, rescue.aMap.getMapScreenMarkers().size());
        assertEquals(39.9, rescue.aMap.j().getLatitude(), 1e-9);

        // Tapping the layout opens a confirmation dialog that names the number before anything is
        // dialled.
        rescue.findViewById(R.id.layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否呼叫111233221",
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI of the same number; the test checks only the intent that was
        // started.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:111233221", call.getDataString());
    }

    @Test
    public void rescueShowsFailureWhenTheServerIsUnreachable() throws Exception {
        // Points the HTTP proxy port at 9. The property is set before release(), so whatever
        // ApiService sets up next sees it, and the request sent after locating fails.
        System.setProperty("http.proxyPort", "9");
        ApiService.getInstance().release();
        final RescueActivity rescue = open("che://rescue?phone=1", RescueActivity.class);
        locate(39.9, 116.4);
        final TextView order = (TextView) rescue.findViewById(R.id.rescue_name);
        // Passes only once the order view shows exactly the request-failed text.
        waitFor(() -> rescue.getString(R.string.request_failed).equals(order.getText().toString()));
    }
}
