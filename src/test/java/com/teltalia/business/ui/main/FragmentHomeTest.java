/*
 * Checks that fetching user-active data through HomePageManager fills HomePageStore, and that
 * FragmentHome, hosted in FragmentContainerActivity, builds its grid and bottom item from those
 * pages. Tapping the grid or the bottom item starts YxWebviewActivity with the page's link and
 * title. Each test starts from a fresh database and a started Backend. It polls the store with
 * waitFor because the fetch finishes asynchronously, and only then opens the fragment so it reads
 * the filled store. With localOnly left true the first test sees six grid entries; set to false,
 * the second sees four stored pages and a two-item grid.
 */
package com.teltalia.business.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.waitFor;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.db.HomePage;
import com.teltalia.business.session.AppPreferences;
import com.yx.h5.YxWebviewActivity;
import com.yx.ui.base.FragmentContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/** useractive + home from the stand-in fill the home store; FragmentHome's grid and bottom item open their links. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {

	@Before
	public void setUp() throws Exception {
		// The database is wiped before the backend starts, so no page from an earlier test can
		// satisfy stored() early.
		Backend.freshDatabase();
		Backend.start();
	}

	@After
	public void localAgain() {
		// HomePageManager is a singleton shared by every test in the JVM, so the false set by the
		// server test would otherwise leak into later tests.
		HomePageManager.getInstance().localOnly = true;
	}

	/**
	 * Linear scan over every stored page; an empty store gives false, which keeps waitFor polling.
	 */
	private static boolean stored(String title) {
		for (HomePage page : HomePageStore.loadAllHomePages()) {
			if (title.equals(page.getTitle())) {
				return true;
			}
		}
		return false;
	}

	private static FragmentContainerActivity openHome() {
		// FragmentHome is chosen by class name in the container's "fragment" extra; setup() drives
		// the activity to resumed, so the view tree exists on return.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
				.putExtra("fragment", FragmentHome.class.getName());
		return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
	}

	private static Intent nextStarted() {
		// Pops the next start intent Robolectric recorded for the application, so each call
		// consumes one started activity.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void homeGridOpensTheLinkOfTheTappedFunction() throws Exception {
		HomePageManager.getInstance().fetchUserActiveData();
		// The fetch is asynchronous: the first grid title shows up in the store only after it
		// completes, and the city name is checked after that point.
		waitFor(() -> stored("洗车美容"));
		assertEquals("北京", AppPreferences.getSelectedCityName());

		FragmentContainerActivity activity = openHome();
		GridView grid = (GridView) activity.findViewById(R.id.fragment_home_center_grid);
		assertEquals(6, grid.getCount());
		TextView first = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.home_grid_item_title);
		assertEquals("洗车美容", first.getText().toString());

		// Clicking position 0 with no view must start the web page for the first function, with
		// its link and title as extras.
		grid.performItemClick(null, 0, 0);
		Intent web = nextStarted();
		assertEquals(YxWebviewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.baidu.com/", web.getStringExtra("url"));
		assertEquals("洗车美容", web.getStringExtra("title"));
	}

	@Test
	public void serverHomeReplacesTheDefaultsAndItsBottomItemOpens() throws Exception {
		// Turning local-only mode off makes the fetch take the server's home data, after which the
		// store holds four pages and the grid shows two.
		HomePageManager.getInstance().localOnly = false;
		HomePageManager.getInstance().fetchUserActiveData();
		waitFor(() -> stored("服务详情"));
		assertEquals(4, HomePageStore.loadAllHomePages().size());

		FragmentContainerActivity activity = openHome();
		assertEquals(2, ((GridView) activity.findViewById(R.id.fragment_home_center_grid)).getCount());
		assertEquals("服务详情",
				((TextView) activity.findViewById(R.id.fragment_home_bottom_item_info)).getText().toString());
		activity.findViewById(R.id.fragment_home_bottom_item).performClick();
		Intent web = nextStarted();
		assertEquals(YxWebviewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("服务详情", web.getStringExtra("title"));
	}
}
