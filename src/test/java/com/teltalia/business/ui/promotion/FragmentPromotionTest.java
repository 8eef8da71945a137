/*
 * Checks that the promotion fragment, hosted by FragmentContainerActivity through its fragment
 * extra, loads promotions from the backend into its pull-to-refresh list, and that tapping one
 * starts YxWebviewActivity titled after that promotion.
 */
package com.teltalia.business.ui.promotion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.teltalia.business.R;
import com.yx.h5.YxWebviewActivity;
import com.yx.ui.base.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Backend;

/** The promotion list from promotion/list; a tapped row opens its link. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPromotionTest {

	@Test
	public void promotionsAreListedAndARowOpensItsLink() throws Exception {
		Backend.freshDatabase();
		Backend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
				.putExtra("fragment", FragmentPromotion.class.getName());
		FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent)
				.setup().get();
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.cateListView)).getRefreshableView();
		// Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time,
		// until the header and both promotions are counted.
		for (int i = 0; i < 100 && list.getCount() < 3; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		// the library's pull header is the list's position 0, the two promotions follow
		assertEquals(3, list.getCount());

		// Position 2 is the second promotion because position 0 is the header.
		list.performItemClick(null, 2, 2); // the second row, "保养八折"
		Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(YxWebviewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("保养八折", web.getStringExtra("title"));
	}
}
