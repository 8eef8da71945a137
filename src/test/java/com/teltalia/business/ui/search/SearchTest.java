package com.teltalia.business.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.teltalia.business.R;
import com.teltalia.business.db.SearchResult;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.teltalia.business.uri.UriManager;
import com.yx.ui.base.FragmentContainerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** The che://search result screen against the stand-in, its sorted store and the search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void newSession() throws Exception {
		// Only the database is reset here; tests that need network answers start the backend
		// themselves.
		Backend.freshDatabase();
	}

	private static List<String> titles(SearchResultActivity activity) {
		PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.lv_result);
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			// Any adapter items that are not results are skipped, so only result titles are
			// compared.
			if (item instanceof SearchResult) {
				titles.add(((SearchResult) item).getTitle());
			}
		}
		return titles;
	}

	private static List<String> awaitTitles(SearchResultActivity activity, List<String> expected)
			throws InterruptedException {
		// Polls up to 100 times at 50 ms, then returns the titles as they are, so a timeout shows
		// the actual list in the failing assertion.
		for (int i = 0; i < 100 && !titles(activity).equals(expected); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		return titles(activity);
	}

	@Test
	public void searchLinkListsTheShopsAndResortsThemByPrice() throws Exception {
		Backend.start();
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		UriManager.getInstance().openUri(from, "che://search?title=%E6%B4%97%E8%BD%A6&keywords=%E6%B4%97%E8%BD%A6&searchtype=1");
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
		SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();

		// both shops that wash cars, nearest first (1.2km ￥30, 2.0km ￥35)
		assertEquals(Arrays.asList("安途汽车服务中心", "珠江汽车美容"),
				awaitTitles(activity, Arrays.asList("安途汽车服务中心", "珠江汽车美容")));

		// ￥35 before ￥30 reverses the nearest-first list.
		activity.priceSortView.getChildAt(1).performClick(); // 价格由高到低
		assertEquals("价格由高到低", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("珠江汽车美容", "安途汽车服务中心"),
				awaitTitles(activity, Arrays.asList("珠江汽车美容", "安途汽车服务中心")));

		// Child 0 of the distance bar restores nearest first, 1.2km before 2.0km.
		activity.distanceSortView.getChildAt(0).performClick(); // 距离由近到远
		assertEquals(Arrays.asList("安途汽车服务中心", "珠江汽车美容"),
				awaitTitles(activity, Arrays.asList("安途汽车服务中心", "珠江汽车美容")));
	}

	private static SearchResult row(String title, String distance, String price) {
		SearchResult r = new SearchResult();
		// The title doubles as the id, so the three stored rows get distinct ids.
		r.setId(title);
		r.setTitle(title);
		r.setDistance(distance);
		r.setPrice(price);
		return r;
	}

	private static List<String> sorted(String distanceKey, String priceKey) {
		List<String> titles = new ArrayList<>();
		for (SearchResult r : SearchDbHelper.loadSortedSearchResults(distanceKey, priceKey)) {
			titles.add(r.getTitle());
		}
		return titles;
	}

	@Test
	public void storedResultsSortByTheNumberInTheirText() {
		YxDatabaseSession.getInstance(RuntimeEnvironment.getApplication()).getSearchResultDao()
				.insertInTx(Arrays.asList(row("a", "12.0km", "45"), row("b", "8.6km", "120"), row("c", "0.5km", "9")));

		// Sorting must be numeric: prices 9, 45 and 120 give c, a, b, while text order would give
		// b, a, c. The key is accepted in capitals.
		assertEquals(Arrays.asList("c", "a", "b"), sorted(null, "PRICE"));
		assertEquals(Arrays.asList("b", "a", "c"), sorted("", "price_desc"));
		// Distances 0.5, 8.6 and 12.0 give c, b, a, whereas text order would put 12.0 before 8.6.
		assertEquals(Arrays.asList("c", "b", "a"), sorted("distance", "score"));
		// The distance key ranks before the price key: 12.0, 8.6, 0.5 gives a, b, c, while price
		// ascending alone would give c, a, b.
		assertEquals(Arrays.asList("a", "b", "c"), sorted("distance_desc", "price"));
		// Without keys the insertion order a, b, c is kept.
		assertEquals(Arrays.asList("a", "b", "c"), sorted(null, null));
		// an unknown key adds no order
		assertEquals(Arrays.asList("a", "b", "c"), sorted("near", ""));
	}

	@Test
	public void aResultWithoutAScoreShowsNoStars() {
		SearchResult unrated = row("d", "1.0km", "20");
		// An empty score string must render as a rating of 0.
		unrated.setScore("");
		SearchResultAdapter adapter = new SearchResultAdapter(RuntimeEnvironment.getApplication());
		adapter.setSearchResults(Arrays.asList(unrated));
		View view = adapter.getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
		assertEquals(0f, ((RatingBar) view.findViewById(R.id.search_result_rating)).getRating(), 0f);
	}

	@Test
	public void emptyKeywordShowsItsTipAndAHotWordStartsItsSearch() throws Exception {
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
				.putExtra("fragment", FragmentSearch.class.getName());
		FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent)
				.setup().get();
		EditText input = (EditText) activity.findViewById(R.id.searchinput);
		input.setText("");
		// The search action on empty text must only toast, starting no activity.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		GridView grid = (GridView) activity.findViewById(R.id.hotword_grid);
		// Hot words arrive later, so the grid is polled for about five seconds.
		for (int i = 0; i < 100 && grid.getCount() == 0; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(6, grid.getCount());
		// Position 1 holds 保养, which becomes both the keywords and the title of the result screen.
		grid.performItemClick(null, 1, 1);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("保养", started.getStringExtra("keywords"));
		assertEquals("保养", started.getStringExtra("title"));
	}
}
