package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.yx.PullToRefreshSwipeMenuListview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull-to-refresh stand-in calls its listeners back as the gestures would, per Mode. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshStandInTest {

	private Activity activity;
	private final List<String> calls = new ArrayList<>();

	private final PullToRefreshBase.OnRefreshListener2<ListView> listener =
			new PullToRefreshBase.OnRefreshListener2<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					calls.add("down");
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					calls.add("up");
				}
			};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private PullToRefreshListView placedList(String... rows) {
		PullToRefreshListView ptr = new PullToRefreshListView(activity);
		activity.setContentView(ptr);
		ptr.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
				new ArrayList<>(Arrays.asList(rows))));
		ptr.setOnRefreshListener(listener);
		shadowOf(Looper.getMainLooper()).idle();
		return ptr;
	}

	@Test
	public void bothModeRefreshesEachWayOnceUntilComplete() {
		PullToRefreshListView ptr = placedList("a", "b");
		ptr.setMode(PullToRefreshBase.Mode.BOTH);
		assertTrue(ptr.pullDown());
		assertTrue(ptr.isRefreshing());
		assertEquals(View.VISIBLE, ptr.getHeaderLayout().getVisibility());
		assertFalse(ptr.pullUp());
		ptr.onRefreshComplete();
		assertFalse(ptr.isRefreshing());
		assertEquals(View.GONE, ptr.getHeaderLayout().getVisibility());
		assertTrue(ptr.pullUp());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, ptr.getCurrentMode());
		ptr.f();
		assertFalse(ptr.isRefreshing());
		assertEquals("[down, up]", calls.toString());
	}

	@Test
	public void pullFromStartNeverPullsUp() {
		PullToRefreshListView ptr = placedList("a");
		ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		assertFalse(ptr.pullUp());
		ptr.setRefreshing();
		assertEquals("[down]", calls.toString());
		assertTrue(ptr.isRefreshing());
	}

	@Test
	public void disabledModeIgnoresGestures() {
		PullToRefreshListView ptr = placedList("a");
		ptr.setMode(PullToRefreshBase.Mode.DISABLED);
		assertFalse(ptr.pullDown());
		assertFalse(ptr.pullUp());
		assertTrue(calls.isEmpty());
	}

	@Test
	public void dragDownAtTopRefreshes() {
		PullToRefreshListView ptr = placedList("a", "b");
		ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		float distance = ptr.getPullThreshold() + 20;
		long t = SystemClock.uptimeMillis();
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 40, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50,
				10 + distance, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50,
				10 + distance, 0));
		assertEquals("[down]", calls.toString());
		assertTrue(ptr.isRefreshing());
	}

	@Test
	public void shortDragDoesNotRefresh() {
		PullToRefreshListView ptr = placedList("a", "b");
		long t = SystemClock.uptimeMillis();
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 40, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 45, 0));
		assertTrue(calls.isEmpty());
		assertFalse(ptr.isRefreshing());
	}

	@Test
	public void lastItemVisibleFiresAtRestOnLastRow() {
		PullToRefreshListView ptr = placedList("a", "b", "c");
		ptr.setOnLastItemVisibleListener(() -> calls.add("last"));
		ListView list = ptr.getRefreshableView();
		ptr.onScroll(list, 0, 1, 3);
		ptr.onScrollStateChanged(list, 0);
		assertTrue(calls.isEmpty());
		ptr.onScroll(list, 1, 2, 3);
		ptr.onScrollStateChanged(list, 0);
		assertEquals("[last]", calls.toString());
		assertTrue(ptr.scrollToLastItem());
		assertEquals("[last, last]", calls.toString());
	}

	@Test
	public void emptyViewMovesIntoTheWrapperAndShowsWhenEmpty() {
		PullToRefreshListView ptr = placedList();
		TextView empty = new TextView(activity);
		ptr.setEmptyView(empty);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(ptr.getRefreshableViewWrapper(), empty.getParent());
		assertSame(empty, ptr.getRefreshableView().getEmptyView());
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, ptr.getRefreshableView().getVisibility());
	}

	@Test
	public void itemClickReachesListener() {
		PullToRefreshListView ptr = placedList("a", "b");
		List<Integer> clicked = new ArrayList<>();
		ptr.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));
		ListView list = ptr.getRefreshableView();
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals("[1]", clicked.toString());
	}

	@Test
	public void swipeMenuWrapperHoldsSwipeList() {
		PullToRefreshSwipeMenuListview ptr = new PullToRefreshSwipeMenuListview(activity);
		final List<String> seen = new ArrayList<>();
		ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<com.d.a.g>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<com.d.a.g> refreshView) {
				seen.add("down");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<com.d.a.g> refreshView) {
				seen.add("up");
			}
		});
		ptr.setMode(PullToRefreshBase.Mode.BOTH);
		assertTrue(ptr.getRefreshableView() instanceof com.d.a.g);
		assertTrue(ptr.pullUp());
		assertEquals("[up]", seen.toString());
	}
}
