/*
 * Tests MyOrderActivity's order list. Orders fetched from the server are saved as OrdersItem rows
 * through YxDatabaseSession and shown with status, price, note and a QR image, and the stored rows
 * still show after the session ends. Paging follows the pull-to-refresh modes: pull up appends the
 * next page and switches to PULL_FROM_START once no more remain, while pull down reloads from the
 * start and trims the store back to ten. Helpers registerNewShop and text come from
 * OrderStatisticsTest, and each test starts the backend and a fresh database.
 */
package com.teltalia.business.ui.mine;

import static com.teltalia.business.ui.myorder.OrderStatisticsTest.registerNewShop;
import static com.teltalia.business.ui.myorder.OrderStatisticsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.call;
import static testsupport.Backend.rowsOf;
import static testsupport.Backend.waitFor;
import static testsupport.FreshShop.logInShop;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.OrdersItem;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.teltalia.business.session.AppPreferences;
import com.yx.ikantu.net.ApiService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/** The consumer order list: account/myorder/list, stored as OrdersItem rows, one QR per order. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Before
    public void newSession() throws Exception {
        Backend.start();
        Backend.freshDatabase();
    }

    private static List<OrdersItem> stored() {
        // Reads every stored order straight from the DAO, independent of what the adapter shows.
        return YxDatabaseSession.getInstance(YxApplication.getInstance()).getOrdersItemDao().loadAll();
    }

    private static PullToRefreshListView listOf(MyOrderActivity activity) {
        return (PullToRefreshListView) activity.findViewById(R.id.ptr_order_listview);
    }

    /** The row the app's adapter makes for the order with this title. */
    private static View row(ListView list, String title) {
        // Walks all adapter positions, building each row anew; when no row has the title it
        // throws, so a missing order fails with its name instead of a null.
        for (int i = 0; i < rowsOf(list).getCount(); i++) {
            View row = rowsOf(list).getView(i, null, list);
            if (title.equals(text(row, R.id.order_title))) {
                return row;
            }
        }
        throw new AssertionError("no order " + title);
    }

    @Test
    public void ordersShowStatusAndQrAndStayStoredWhenTheSessionEnds() throws Exception {
        // logInShop gives an account with at least four orders; the wait also requires the list to
        // match the store exactly.
        logInShop();
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView list = listOf(activity).getRefreshableView();
        waitFor(() -> stored().size() >= 4 && rowsOf(list).getCount() == stored().size());

        assertEquals("等待验券", text(row(list, "打蜡"), R.id.order_status));
        assertEquals("等待验券", text(row(list, "小保养"), R.id.order_status));
        View done = row(list, "补漆");
        assertEquals("已验券", text(done, R.id.order_status));
        assertEquals("600", text(done, R.id.order_price));
        assertEquals("左前门", text(done, R.id.order_note));
        // The QR bitmap's width must equal the dimension resource, so the code is drawn at that
        // size.
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) done.findViewById(R.id.qr_image)).getDrawable();
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.teltalia_qr_code_width),
                qr.getBitmap().getWidth());

        // Takes the last stored order titled 补漆; state 10 with a coupon is what its row shows as
        // 已验券.
        OrdersItem paint = null;
        for (OrdersItem o : stored()) {
            paint = "补漆".equals(o.getTitle()) ? o : paint;
        }
        assertEquals(10, paint.getState());
        assertTrue(paint.getHasQuan());
        // Opening the detail starts a page whose URL carries the order id and the stored uid.
        done.findViewById(R.id.order_item_detail_container).performClick();
        assertEquals("http://app.carservice.example/v1.0/companyuser/order?id=" + paint.getId() + "&uid="
                + AppPreferences.getUid(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("url"));

        // Logged out, the server answers 601: the stored orders still show.
        int count = stored().size();
        // Clearing the login id makes the server answer 601; the new page must end logged out with
        // its refresh stopped, yet still list the stored orders and keep the empty view hidden.
        AppPreferences.setLoginId(null);
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitFor(() -> !AppPreferences.getLoginStatus() && !listOf(again).isRefreshing());
        assertEquals(count, rowsOf(listOf(again).getRefreshableView()).getCount());
        assertEquals(View.GONE, again.findViewById(R.id.order_empty_container).getVisibility());
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownStartsOver() throws Exception {
        registerNewShop();
        // Eleven items are created for the new shop, and the list first reports ten orders, then
        // eleven once a second page arrives.
        for (int i = 1; i <= 11; i++) {
            String title = "服务" + i;
            call(cb -> ApiService.getInstance().createProduct(title, "10", "", cb));
        }
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        PullToRefreshListView ptr = listOf(activity);
        waitFor(() -> rowsOf(ptr.getRefreshableView()).getCount() == 10);
        // BOTH while more pages may exist; after the eleventh order the mode drops to
        // PULL_FROM_START, so a further pullUp returns false.
        assertEquals(PullToRefreshBase.Mode.BOTH, ptr.getMode());
        assertEquals("服务11", text(row(ptr.getRefreshableView(), "服务11"), R.id.order_title));

        assertTrue(ptr.pullUp());
        waitFor(() -> stored().size() == 11 && rowsOf(ptr.getRefreshableView()).getCount() == 11);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, ptr.getMode());
        assertFalse(ptr.pullUp());

        // Pulling down reloads page 0, which replaces the store and brings it from 11 rows back to
        // 10.
        assertTrue(ptr.pullDown());
        waitFor(() -> stored().size() == 10 && rowsOf(ptr.getRefreshableView()).getCount() == 10);
    }

    @Test
    public void aRowReusedForAnOrderInAnotherStateDropsTheOldStatus() throws Exception {
        // Two orders are inserted directly: a used one in state 10 and one in state 2 whose status
        // text must be empty.
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getOrdersItemDao().insertInTx(
                new OrdersItem("1", "2026-10-15 14:20", "600", 10, "左前门", "补漆", true),
                new OrdersItem("2", "2026-10-16 09:00", "80", 2, "", "退款", false));
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView list = listOf(activity).getRefreshableView();
        waitFor(() -> !listOf(activity).isRefreshing() && rowsOf(list).getCount() == 2);
        // Position of the refund order, since the test does not fix the order the rows come back
        // in.
        int refund = "退款".equals(((OrdersItem) rowsOf(list).getItem(0)).getTitle()) ? 0 : 1;
        // Passing the 补漆 row as convertView makes the adapter reuse it, so the status it set for
        // state 10 must be cleared for the refund.
        View reused = rowsOf(list).getView(refund, row(list, "补漆"), list);
        assertEquals("退款", text(reused, R.id.order_title));
        assertEquals("", text(reused, R.id.order_status));
    }
}
