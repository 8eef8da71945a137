/*
 * Tests the city picker as the app reaches it: the home page is hosted in
 * FragmentContainerActivity, its city button is tapped, and the activity it started is built as
 * the picker. Most tests wait until the list shows the 4 rows the server returns. They then pick a
 * row, or deliver a position whose city comes from a location extra, and check what AppPreferences
 * stores and whether the picker finishes. Two tests cover the cases with no position at all and
 * with an unreachable server, where stored cities must still show.
 */
package com.teltalia.business.ui.citylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.waitFor;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.main.FragmentHome;
import com.yx.ui.base.FragmentContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Backend;

/** The city picker, opened from the home page's city button, stores the picked or located city. */
@RunWith(RobolectricTestRunner.class)
public class CityListFragmentTest {

    /**
     * The picker built by the most recent openCityList call; tests use it for isFinishing and
     * string lookups.
     */
    private FragmentContainerActivity screen;

    @Before
    public void newSession() throws Exception {
        // The database is reset before the backend starts, so no cities stored by an earlier test
        // are shown.
        Backend.freshDatabase();
        Backend.start();
    }

    /** Hosts the home page and taps its city button, as the app does; returns the city list. */
    private View openCityList() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("fragment", FragmentHome.class.getName());
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, home)
                .setup().get();
        // left_area is the home page's city button. The click only records a start request, which
        // is read back on the next line.
        host.findViewById(R.id.left_area).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(FragmentContainerActivity.class, next).setup().get();
        // Returns the root of the picker's window, so lookups reach every view on the screen, not
        // only the locate row.
        return screen.findViewById(R.id.locate_layout).getRootView();
    }

    /**
     * A network-provider position at the given coordinates, stamped with the current time.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * A network fix at the position. Robolectric's geocoder knows no places, so the fix carries
     * its city in the extra the location stand-in reads.
     */
    private static void locateAt(double lat, double lon, String city) {
        Location fix = fix(lat, lon);
        Bundle extras = new Bundle();
        extras.putString("city", city);
        fix.setExtras(extras);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
    }

    private static int rows(View root) {
        return ((ListView) root.findViewById(R.id.city_listView)).getAdapter().getCount();
    }

    @Test
    public void pickingACityStoresIt() throws Exception {
        final View root = openCityList();
        waitFor(() -> rows(root) == 4);
        ListView list = (ListView) root.findViewById(R.id.city_listView);
        // Clicks list position 1 with a null view; the expected result is 上海 with id 310100, and
        // the picker closes.
        list.performItemClick(null, 1, 1);
        assertEquals("上海", AppPreferences.getSelectedCityName());
        assertEquals("310100", AppPreferences.getSelectedCityId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void locatedPositionSelectsItsCity() throws Exception {
        final View root = openCityList();
        waitFor(() -> rows(root) == 4);
        locateAt(22.54, 114.06, "深圳市");
        final TextView city = (TextView) root.findViewById(R.id.city_text);
        // The extra says 深圳市, but the label shows 深圳, the name as the city list has it.
        waitFor(() -> "深圳".equals(city.getText().toString()));
        // The stored GPS string puts longitude first: "114.06,22.54".
        assertEquals("114.06,22.54", AppPreferences.getGpsLocation());
        // Tapping the locate row selects the located city, stores its id 440300 and finishes the
        // picker.
        root.findViewById(R.id.locate_layout).performClick();
        assertEquals("深圳", AppPreferences.getSelectedCityName());
        assertEquals("440300", AppPreferences.getSelectedCityId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unsupportedLocatedCityIsNotSelected() throws Exception {
        // A city is stored beforehand, so the test can show that an unsupported located city does
        // not replace it.
        AppPreferences.setSelectedCityName("北京");
        final View root = openCityList();
        waitFor(() -> rows(root) == 4);
        locateAt(30.27, 120.15, "杭州市");
        final TextView hint = (TextView) root.findViewById(R.id.hint_text);
        waitFor(() -> "不支持的城市".equals(hint.getText().toString()));
        // Besides the hint, the locate row is disabled, so it cannot be tapped to select 杭州.
        assertFalse(root.findViewById(R.id.locate_layout).isEnabled());
        assertEquals("北京", AppPreferences.getSelectedCityName());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void noFixWithinTwelveSecondsShowsLocateFailed() throws Exception {
        View root = openCityList();
        // Advances the main looper's clock by 12 seconds with no position delivered, long enough
        // for the screen to give up.
        ShadowLooper.idleMainLooper(12, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(screen.getString(R.string.str_city_locate_failed),
                ((TextView) root.findViewById(R.id.city_text)).getText().toString());
        // A tap without a fix selects nothing.
        root.findViewById(R.id.locate_layout).performClick();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void storedCitiesShowWhenTheServerFails() throws Exception {
        final View root = openCityList();
        waitFor(() -> rows(root) == 4);
        // The server list was stored: a second visit shows it from the table before any answer.
        System.setProperty("http.proxyPort", "9");
        com.yx.ikantu.net.ApiService.getInstance().release();
        View again = openCityList();
        // No waitFor here: the 4 rows must be there as soon as the screen is built, read from the
        // stored table.
        assertEquals(4, rows(again));
        assertEquals(4, CityStore.loadAllCities().size());
    }
}
