package com.d.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The swipe-menu list keeps a menu per row and reports taps on its items. */
@RunWith(RobolectricTestRunner.class)
public class SwipeMenuStandInTest {

	private Activity activity;
	private g list;
	private ArrayAdapter<String> adapter;
	private final List<String> calls = new ArrayList<>();
	private final List<a_2> clickedMenus = new ArrayList<>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new g(activity);
		activity.setContentView(list);
		adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
				new ArrayList<>(Arrays.asList("a", "b", "c")));
		list.setAdapter(adapter);
		list.setMenuCreator(menu -> {
			d_2 delete = new d_2(activity);
			delete.b(new ColorDrawable(0xffff6633));
			delete.g(200);
			delete.d(android.R.string.cancel);
			delete.c(0xffffffff);
			delete.b(18);
			menu.a(delete);
		});
		list.setOnMenuItemClickListener((position, menu, index) -> {
			calls.add("click " + position + "/" + index);
			clickedMenus.add(menu);
			return false;
		});
		list.setOnSwipeListener(new j() {
			@Override
			public void a(int position) {
				calls.add("start " + position);
			}

			@Override
			public void b(int position) {
				calls.add("end " + position);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menusAreKeptPerRow() {
		a_2 first = list.getMenu(1);
		assertSame(first, list.getMenu(1));
		assertNotSame(first, list.getMenu(2));
		assertEquals(1, first.getMenuItems().size());
		d_2 item = first.getMenuItem(0);
		assertEquals(activity.getString(android.R.string.cancel), item.getTitle());
		assertEquals(200, item.getWidth());
		assertEquals(18, item.getTitleSize());
	}

	@Test
	public void clickMenuItemSwipesThenTaps() {
		assertEquals(false, list.clickMenuItem(1, 0));
		assertEquals("[start 1, end 1, click 1/0]", calls.toString());
		assertSame(list.getMenu(1), clickedMenus.get(0));
		assertEquals(g.INVALID_POSITION, list.getOpenedPosition());
	}

	@Test
	public void leftSwipeOpensTheRowMenuAndItsViewTaps() {
		View row = list.getChildAt(1);
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y, 0));
		assertEquals(1, list.getOpenedPosition());
		View item = list.getMenuItemView(1, 0);
		assertEquals(View.VISIBLE, ((View) item.getParent()).getVisibility());
		assertEquals(activity.getString(android.R.string.cancel), ((TextView) item).getText());
		item.performClick();
		assertEquals("[start 1, end 1, click 1/0]", calls.toString());
		assertEquals(g.INVALID_POSITION, list.getOpenedPosition());
	}

	@Test
	public void dataChangeDropsMenus() {
		a_2 before = list.getMenu(0);
		list.smoothOpenMenu(0);
		adapter.remove("a");
		assertEquals(g.INVALID_POSITION, list.getOpenedPosition());
		assertNotSame(before, list.getMenu(0));
		assertTrue(list.getAdapter() instanceof android.widget.WrapperListAdapter);
	}
}
