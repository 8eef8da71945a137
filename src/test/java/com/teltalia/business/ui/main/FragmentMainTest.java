package com.teltalia.business.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.call;
import static testsupport.Backend.rowsOf;
import static testsupport.Backend.waitFor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.teltalia.business.R;
import com.teltalia.business.ui.MainActivityTeltalia;
import com.teltalia.business.ui.jiezhang.BillActivity;
import com.teltalia.business.ui.qrcode.QrcodeScanActivity;
import com.yx.h5.YxWebviewActivity;
import com.yx.ikantu.net.ApiService;
import com.yx.ui.base.FragmentContainerActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.FreshShop;

/** Tab 0: the shop's products from myproduct/list, cached in ProductData, paged by the list. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMainTest {

    /**
     * Only the database is reset here; each test that needs an account logs in through FreshShop,
     * and the offline test needs none.
     */
    @Before
    public void newDatabase() throws Exception {
        Backend.freshDatabase();
    }

    /**
     * Builds a new container activity hosting FragmentMain on each call, which the repeat-visit
     * check relies on, and returns its pull-to-refresh list.
     */
    private static PullToRefreshListView startList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("fragment", FragmentMain.class.getName());
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get()
                .findViewById(R.id.fragment_listview_main_listview);
    }

    private static View row(ListView list, int position) {
        // Asks the adapter for a new row at the position with no convertView, so the row is bound
        // afresh rather than recycled.
        return rowsOf(list).getView(position, null, list);
    }

    private static void createProduct(String title, String price) {
        // Blocks through Backend.call until the server answers; every product gets the same
        // description, which the bill intent later carries.
        call(cb -> ApiService.getInstance().createProduct(title, price, "普洗", cb));
    }

    @Test
    public void listShowsServerProductsLoadsTheNextPageAndOpensBillAndDetail() {
        String uid = FreshShop.login("13900000501");
        // Twelve products: the first page of ten starts with the newest, 洗车12 at ￥12.00, and the
        // second page adds the last two, ending with 洗车1 at position 11.
        for (int i = 1; i <= 12; i++) {
            createProduct("洗车" + i, i + ".00");
        }

        PullToRefreshListView ptr = startList();
        ListView list = ptr.getRefreshableView();
        waitFor(() -> rowsOf(list).getCount() == 10);
        assertEquals("洗车12", ((TextView) row(list, 0).findViewById(R.id.main_list_product_title)).getText().toString());
        assertEquals("￥12.00", ((TextView) row(list, 0).findViewById(R.id.main_list_product_price)).getText().toString());

        // Scrolling to the last item triggers the next-page request, so the count grows from 10 to
        // 12.
        assertTrue(ptr.scrollToLastItem());
        waitFor(() -> rowsOf(list).getCount() == 12);
        assertEquals("洗车1", ((TextView) row(list, 11).findViewById(R.id.main_list_product_title)).getText().toString());

        // Pull down: page 0 replaces the stored rows.
        assertTrue(ptr.pullDown());
        // Waiting for isRefreshing to drop as well makes sure the page-0 reload finished, not only
        // that the count happened to read 10.
        waitFor(() -> rowsOf(list).getCount() == 10 && !ptr.isRefreshing());
        // Another visit shows the stored rows at once, without asking the server.
        assertEquals(10, rowsOf(startList().getRefreshableView()).getCount());

        // After the reload, row 1 is 洗车11, so the bill intent carries title 洗车11, price 11.00 and
        // the shared description.
        row(list, 1).findViewById(R.id.main_list_product_button_bill).performClick();
        Intent bill = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("洗车11", bill.getStringExtra("title"));
        assertEquals("11.00", bill.getStringExtra("price"));
        assertEquals("普洗", bill.getStringExtra("description"));

        row(list, 1).findViewById(R.id.main_list_product_button_detail).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YxWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The detail URL is built from the login uid and the same product id the bill intent
        // carried, tying both buttons to one product.
        assertEquals("http://app.example/api1.0/companyuser/myproduct/get?uid=" + uid + "&productid="
                + bill.getStringExtra("id"), page.getStringExtra("url"));
    }

    @Test
    public void comingBackToTheTabLoadsTheListAgain() {
        FreshShop.login("13900000503");
        createProduct("打蜡", "80.00");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live NetworkInfo is kept so it can be restored after the main activity has opened
        // offline with an empty list.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivityTeltalia main = Robolectric.buildActivity(MainActivityTeltalia.class).setup().get();
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.fragment_listview_main_listview)).getRefreshableView();
        assertEquals(0, rowsOf(list).getCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Leaving the home tab and coming back shows it again, and now that the network is back
        // the list loads the one product.
        main.findViewById(R.id.tab_search).performClick();
        main.findViewById(R.id.tab_home).performClick();
        waitFor(() -> rowsOf(list).getCount() == 1);
    }

    @Test
    public void withoutNetworkATipShowsThePullClosesAndTheQrIconOpensTheScanner() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the fragment shows the offline toast and leaves its empty view
        // visible instead of requesting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PullToRefreshListView ptr = startList();
        assertEquals("当前没有网络，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertTrue(ptr.getRefreshableView().getEmptyView().isShown());

        assertTrue(ptr.pullDown());
        assertTrue(ptr.isRefreshing());
        // Offline, the pull sends no request; advancing the main looper by a second runs the
        // delayed step that closes the refresh.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(ptr.isRefreshing());

        ((View) ptr.getRootView().findViewById(R.id.right_area)).performClick();
        assertEquals(QrcodeScanActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
