/*
 * Exercises the orders tab and OrderListActivity against the test backend: today's list with its
 * count and amount summary, paging, the order detail link, the month-to-day-to-orders drill-down,
 * the empty view, and keeping the date across recreation. Tests reach the screens through small
 * static helpers. A shop is either registered fresh or logged in prepared, the activity is built,
 * and a wait lets a pull-to-refresh list fill to a known row count. Rows are then read by child
 * position, with child 0 being the list's header.
 */
package com.teltalia.business.ui.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.call;
import static testsupport.Backend.rowsOf;
import static testsupport.Backend.waitFor;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.MainActivityTeltalia;
import com.yx.ikantu.net.ApiService;
import com.yx.h5.YxWebviewActivity;
import com.yx.util.Md5Utils;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Backend;
import testsupport.FreshShop;

/** Tab 2 "订单": today's orders, statistics by day and by month, the order list of one date. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatisticsTest {
    @Before
    public void startBackend() {
        Backend.start();
    }

    /** Stores the login as BusinessLoginCallback does. */
    static void storeLogin(JSONObject answer) throws Exception {
        // Only the loginid field of the answer is used.
        FreshShop.storeLogin(answer.getString("loginid"));
    }

    public static void registerNewShop() throws Exception {
        // Appends the last eight decimal digits of nanoTime, zero-padded, to 137; for example
        // nanoTime 123456789012 gives 13756789012, so each run registers a new phone.
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        call(cb -> ApiService.getInstance().requestSmsCode(phone, null, cb));
        // The code is read back from the backend for the phone just sent a code request, and the
        // registration answer becomes the stored login.
        String code = Backend.start().smsCode(phone);
        storeLogin(call(cb -> ApiService.getInstance().registerAccount(phone, code, Md5Utils.md5("pw"), cb)));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static FragmentActivity start(Class<? extends FragmentActivity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list with this id once it shows {@code rows} rows (header and footer excluded). */
    static ListView listOf(FragmentActivity activity, int id, int rows) throws InterruptedException {
        // The view is searched from the decor view and must exist and be shown before it is cast
        // to PullToRefreshListView.
        View root = activity.getWindow().getDecorView();
        waitFor(() -> root.findViewById(id) != null && root.findViewById(id).isShown());
        ListView list = ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
        // Besides the adapter count, the header plus min(rows, 2) children must be laid out, so
        // callers can read getChildAt(1) and getChildAt(2); rows 10 needs three children, rows 1
        // needs two.
        waitFor(() -> rowsOf(list).getCount() == rows && list.getChildCount() >= Math.min(rows, 2) + 1);
        return list;
    }

    static Intent next() {
        // Returns and consumes the next recorded activity start, or null when none remains.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void todayListAndTotalsComeFromTheShopsOrders() throws Exception {
        registerNewShop();
        // Ten items at 40 plus one at 25.5 give the expected summary: 10 × 40 + 25.5 = 425.50 over
        // 11 orders.
        for (int i = 0; i < 10; i++) {
            call(cb -> ApiService.getInstance().createProduct("洗车", "40", "轿车", cb));
        }
        String id = call(cb -> ApiService.getInstance().createProduct("补胎", "25.5", "前轮", cb)).getString("id");
        FragmentActivity activity = start(MainActivityTeltalia.class, new Intent());
        activity.findViewById(R.id.tab_promotion).performClick();
        // Only the first 10 rows arrive at first; the last created item, 补胎, sits at child 1 after
        // the header, with its price shown as ￥ 25.5 while the summary uses two decimals.
        ListView list = listOf(activity, R.id.content_list_view, 10);
        assertEquals("补胎", text(list.getChildAt(1), R.id.list_order_title));
        assertEquals("￥ 25.5", text(list.getChildAt(1), R.id.list_order_price));
        View root = activity.getWindow().getDecorView();
        assertEquals("订单数：11", text(root, R.id.order_list_summary_total_count));
        assertEquals("金额：425.50", text(root, R.id.order_list_summary_total_amount));

        list.getChildAt(1).findViewById(R.id.list_order_detail).performClick();
        Intent page = next();
        assertEquals(YxWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The detail link combines the id returned by createProduct with the stored login id.
        assertEquals("http://app.service.example/v1.0/companyuser/order?id=" + id + "&uid=" + AppPreferences.getLoginId(),
                page.getStringExtra("url"));

        // The end of the list loads the second page, then nothing more.
        PullToRefreshListView ptr = (PullToRefreshListView) root.findViewById(R.id.content_list_view);
        // Reaching the end loads the second page, adding the eleventh row, a 洗车 item at position
        // 10. A second scroll, a 300 ms pause and an idle looper must then leave the count at 11.
        assertTrue(ptr.scrollToLastItem());
        waitFor(() -> rowsOf(list).getCount() == 11);
        assertEquals("洗车", text(rowsOf(list).getView(10, null, list), R.id.list_order_title));
        ptr.scrollToLastItem();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(11, rowsOf(list).getCount());
    }
    /** The row of this list whose header shows the date. */
    static View rowOf(ListView list, String date) {
        // Starts after the header views and checks only laid-out children, so a date not on screen
        // is reported with an AssertionError naming it.
        for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
            if (date.equals(text(list.getChildAt(i), R.id.list_time_header))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + date);
    }

    @Test
    public void monthRowOpensThatMonthsDaysAndADayRowItsOrders() throws Exception {
        FreshShop.logInShop();
        FragmentActivity main = start(MainActivityTeltalia.class, new Intent());
        main.findViewById(R.id.tab_promotion).performClick();
        // The month tab appears only once the orders tab has built its content, so the test waits
        // before clicking it.
        waitFor(() -> main.findViewById(R.id.tab_bymonth) != null);
        main.findViewById(R.id.tab_bymonth).performClick();
        View root = main.getWindow().getDecorView();
        // At least four laid-out children are awaited before rowOf searches them, because rowOf
        // reads only children that are laid out.
        waitFor(() -> root.findViewById(R.id.listview_order_byday) != null
                && ((PullToRefreshListView) root.findViewById(R.id.listview_order_byday)).getRefreshableView().getChildCount() >= 4);
        ListView months = ((PullToRefreshListView) root.findViewById(R.id.listview_order_byday)).getRefreshableView();
        View november = rowOf(months, "2026-11");
        assertEquals("订单数：2", text(november, R.id.list_order_count));
        assertEquals("金额：￥ 420.00", text(november, R.id.list_order_amount));
        // Tapping a month row's count starts OrderListActivity for that month's days, built below
        // from the recorded intent.
        november.findViewById(R.id.list_order_count).performClick();

        Intent byDay = next();
        assertEquals(OrderListActivity.class.getName(), byDay.getComponent().getClassName());
        // November shows two day rows, 2026-11-20 at child 1 and 2026-11-02 at child 2.
        ListView days = listOf(start(OrderListActivity.class, byDay), R.id.listview_order_byday, 2);
        assertEquals("2026-11-20", text(days.getChildAt(1), R.id.list_time_header));
        assertEquals("金额：￥ 380.00", text(days.getChildAt(1), R.id.list_order_amount));
        assertEquals("2026-11-02", text(days.getChildAt(2), R.id.list_time_header));
        days.getChildAt(2).findViewById(R.id.list_order_count).performClick();

        // The day row's intent opens the same activity, now listing that day's single order and a
        // count summary of 1.
        FragmentActivity day = start(OrderListActivity.class, next());
        ListView orders = listOf(day, R.id.content_list_view, 1);
        assertEquals("精致洗车", text(orders.getChildAt(1), R.id.list_order_title));
        assertEquals("订单数：1", text(day.getWindow().getDecorView(), R.id.order_list_summary_total_count));
    }

    @Test
    public void aDayWithoutOrdersShowsTheEmptyView() throws Exception {
        FreshShop.logInShop();
        // Group today with a date lists that date's orders; 2026-11-03 has none, so the summary
        // reaches 0 and the empty view shows its message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("group", "today").putExtra("date", "2026-11-03").putExtra("title", "2026-11-03");
        FragmentActivity day = start(OrderListActivity.class, intent);
        View root = day.getWindow().getDecorView();
        waitFor(() -> "订单数：0".equals(text(root, R.id.order_list_summary_total_count)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.order_list_empty_view).getVisibility());
        assertEquals("该时段暂无订单", text(root, R.id.empty_view_title_text));
    }

    @Test
    public void aRecreatedListKeepsItsDate() throws Exception {
        FreshShop.logInShop();
        Intent month = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("group", "day").putExtra("date", "2026-11");
        // The activity is rebuilt after setup, and its lists must still follow the group and date
        // extras: the month shows its days and the day shows its order.
        FragmentActivity days = Robolectric.buildActivity(OrderListActivity.class, month).setup().recreate().get();
        assertEquals("2026-11-20", text(listOf(days, R.id.listview_order_byday, 2).getChildAt(1), R.id.list_time_header));

        Intent day = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("group", "today").putExtra("date", "2026-11-02");
        FragmentActivity orders = Robolectric.buildActivity(OrderListActivity.class, day).setup().recreate().get();
        assertEquals("精致洗车", text(listOf(orders, R.id.content_list_view, 1).getChildAt(1), R.id.list_order_title));
    }
}
