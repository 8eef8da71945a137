package com.teltalia.business.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.login.CheLoginActivity;
import com.teltalia.business.uri.UriManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.FreshShop;

/** che://comment: one shop's comments against the stand-in; post, list and delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class ShopCommentTest {

	@Before
	public void setUp() throws Exception {
		Backend.freshDatabase();
		Backend.start();
	}

	/**
	 * A plain activity only supplies the context for openUri; the routed intent is read back and
	 * used to build the comment screen.
	 */
	private static ShopCommentActivity open(String link) {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		UriManager.getInstance().openUri(from, link);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(ShopCommentActivity.class, intent).setup().get();
	}

	private static ListAdapter comments(ShopCommentActivity activity) {
		return Backend.rowsOf(((PullToRefreshListView) activity.findViewById(R.id.shop_comment_list)).getRefreshableView());
	}

	private static int count(ShopCommentActivity activity) {
		return comments(activity).getCount();
	}

	@Test
	public void ownCommentIsPostedListedAndDeleted() throws Exception {
		FreshShop.logInShop();
		ShopCommentActivity activity = open("che://comment?companyid=1002");
		View empty = activity.findViewById(R.id.empty_view);
		// Company 1002 starts with no comments, so the empty view must show before anything is
		// posted.
		waitFor(() -> empty.getVisibility() == View.VISIBLE);

		((RatingBar) activity.findViewById(R.id.shop_details_score)).setRating(4f);
		((EditText) activity.findViewById(R.id.comment_edit)).setText("打蜡很仔细");
		activity.findViewById(R.id.comment_submit_btn).performClick();
		TextView status = (TextView) activity.findViewById(R.id.status_txt);
		// Posting reports through the status panel, so the test waits for that panel and its
		// success text before reloading.
		waitFor(() -> activity.findViewById(R.id.share_fail_panel).getVisibility() == View.VISIBLE);
		assertEquals("操作成功", status.getText().toString());

		activity.findViewById(R.id.right_area).performClick(); // 重试: reload page 0
		waitFor(() -> count(activity) == 1);
		// The row is inflated with no parent and must carry the posted text, the 4-star rating and
		// a visible delete action for the shop's own comment.
		View row = comments(activity).getView(0, null, null);
		assertEquals("打蜡很仔细", ((TextView) row.findViewById(R.id.shop_comment_content)).getText().toString());
		assertEquals(4f, ((RatingBar) row.findViewById(R.id.shop_comment_rating)).getRating(), 0.01f);
		View delete = row.findViewById(R.id.delete_text);
		assertEquals(View.VISIBLE, delete.getVisibility());

		// Cancel only closes the dialog
		delete.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancel).performClick();
		// Cancel must close the dialog without finishing the screen or removing the comment.
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(1, count(activity));

		delete.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		// Confirming deletes the comment, and the list must drop to zero rows.
		waitFor(() -> count(activity) == 0);

		// the server no longer has it either
		ShopCommentActivity again = open("che://comment?companyid=1002");
		waitFor(() -> again.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
		assertEquals(0, count(again));
	}

	@Test
	public void emptyTextIsRefusedAndALoggedOutUserIsSentToLogin() throws Exception {
		AppPreferences.setLoginStatus(false);
		ShopCommentActivity activity = open("che://comment?companyid=1001");
		activity.findViewById(R.id.comment_submit_btn).performClick();
		// The empty-text toast comes first for a logged-out user; only non-empty text leads on to
		// CheLoginActivity.
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.comment_edit)).setText("不错");
		activity.findViewById(R.id.comment_submit_btn).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CheLoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void shopDetailListsItsServicesAndOpensTheComments() {
		// Built without an intent, the detail screen still lists ten services, and its comment
		// button starts ShopCommentActivity.
		ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
		assertEquals(10, ((android.widget.ListView) detail.findViewById(R.id.shop_item_list)).getAdapter().getCount());
		detail.findViewById(R.id.open_comment_btn).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ShopCommentActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void shopDetailBannerShowsItsFourImages() {
		ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
		ViewGroup banner = (ViewGroup) detail.findViewById(R.id.shop_list_banner);
		// The banner's first child is a ViewPager whose adapter must hold four images.
		assertEquals(4, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
	}
}
