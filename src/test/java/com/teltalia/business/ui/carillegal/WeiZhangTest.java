/*
 * Tests the violation query screen against the backend, with a freshly logged-in shop. setUp
 * resets the database, starts the server, logs in and builds WeiZhangActivity, then waits until
 * the screen has loaded its weizhangList. The pick helper drives the shared grid popup to choose a
 * province or city, and search taps the search button and returns the started intent, or null when
 * the screen refuses. One test follows a full query through to the result screen and then reopens
 * the form. The other checks the prompts for missing fields.
 */
package com.teltalia.business.ui.carillegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import testsupport.Backend;
import testsupport.FreshShop;

/** Violation query: WeiZhangActivity (city, plate, numbers, verify code) → WeiZhangSearchResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeiZhangTest {
    /**
     * Kept so tests can read the verify code the server issued for a uid.
     */
    private StubServer server;
    private WeiZhangActivity query;

    @Before
    public void setUp() throws Exception {
        Backend.freshDatabase();
        server = Backend.start();
        // The shop is logged in before the screen is built, so the screen starts with a uid.
        FreshShop.logInShop();
        query = Robolectric.buildActivity(WeiZhangActivity.class).setup().get();
        // pick needs the loaded list, so setUp does not return until weizhangList has at least one
        // entry.
        Backend.waitFor(100, () -> query.weizhangList.size() > 0);
    }

    /** Opens a picker (province or city) and taps the entry with this name. */
    private void pick(View picker, String name) {
        // Clicking the picker view fills gridPopupView, which serves both pickers, so each lookup
        // reads the grid the latest click opened.
        picker.performClick();
        GridView grid = query.gridPopupView.findViewById(R.id.tv_content);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(grid.getAdapter().getItem(i))) {
                // The item view comes from the adapter itself, and i is passed as both position
                // and id.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        // A name the grid does not offer fails the test here instead of leaving the previous
        // choice in place.
        throw new AssertionError(name + " not offered");
    }

    private Intent search() {
        query.findViewById(R.id.btnSearch).performClick();
        // Consumes the started intent; null means the screen refused to search.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void queryForACityShowsItsViolationsWithSummedFineAndPoints() {
        pick(query.provinceView, "广东");
        // Picking a second province replaces the first: choosing 北京 after 广东 leaves the city id as
        // BJ.
        pick(query.provinceView, "北京");
        assertEquals("BJ", query.cityIdView.getText().toString());
        String uid = AppPreferences.getUid();
        // The code is only readable from the server after the screen has asked for it, so the test
        // waits for it.
        Backend.waitFor(100, () -> server.verifyCode(uid) != null);
        query.plateEditText.setText("a12345");
        query.engineEditText.setText("654321");
        query.verifyCodeEditText.setText(server.verifyCode(uid));
        Intent opened = search();
        assertEquals(WeiZhangSearchResultActivity.class.getName(), opened.getComponent().getClassName());

        WeiZhangSearchResultActivity result = Robolectric.buildActivity(WeiZhangSearchResultActivity.class, opened)
                .setup().get();
        // The plate is typed as a12345 but shown uppercased, as A12345.
        assertEquals("A12345", ((TextView) result.findViewById(R.id.tv_weizhang_result_chepaihao)).getText().toString());
        assertEquals("京", ((TextView) result.findViewById(R.id.tv_weizhang_result_chepai)).getText().toString());
        Backend.waitFor(100, () -> result.totalMoneyLayout.getVisibility() == View.VISIBLE);
        // The totals are summed over the two listed violations: 350 in fines and 3 points.
        assertEquals("350", result.totalMoneyView.getText().toString());
        assertEquals("3", result.totalFenView.getText().toString());
        ListView list = result.findViewById(R.id.lvResult);
        assertEquals(2, list.getAdapter().getCount());

        // The inputs are kept for the next visit.
        WeiZhangActivity again = Robolectric.buildActivity(WeiZhangActivity.class).setup().get();
        assertEquals("a12345", again.plateEditText.getText().toString());
        assertEquals("BJ", again.cityIdView.getText().toString());
    }

    @Test
    public void missingPlateOrRequiredFrameNumberShowsItsPrompt() {
        query.plateEditText.setText("");
        // With an empty plate no activity starts, and a toast asks for the plate number.
        assertNull(search());
        assertEquals("请输入车牌号码", ShadowToast.getTextOfLatestToast());

        // Shenzhen asks for the frame number in digits (chejia 0); Guangzhou does not.
        pick(query.provinceView, "广东");
        pick(query.cityView, "深圳");
        // Picking 深圳 sets a digits-only hint on the frame-number field.
        assertEquals("请输入数字", query.chejiaEditText.getHint().toString());
        query.plateEditText.setText("B12345");
        query.engineEditText.setText("1234");
        // Plate and engine number are filled, but the empty frame number still blocks the search.
        assertNull(search());
        assertEquals("请输入车架号", ShadowToast.getTextOfLatestToast());

        pick(query.cityView, "广州");
        // Switching the city to 广州 changes the hint, and the search now goes through with that
        // city's id, 440100.
        assertEquals("请输入字母或数字", query.chejiaEditText.getHint().toString());
        assertEquals("440100", search().getStringExtra("city_id"));
    }
}
