/*
 * Tests the checkout tab, with FragmentJieZhang hosted in FragmentContainerActivity for a
 * logged-in shop. The first test submits the form again and again as each required field is filled
 * in, checking that every missing field gives its tip and starts nothing. Once the form is full it
 * polls until the bill screen is started, then builds it and decodes its QR image with ZXing to
 * check the product URL. The second test makes every request fail and checks that the loading
 * dialog goes away and no bill opens. It starts the backend again afterwards.
 */
package com.teltalia.business.ui.jiezhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teltalia.business.R;
import com.yx.ikantu.net.ApiService;
import com.yx.ui.base.FragmentContainerActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.FreshShop;

/** Tab 1: the checkout form creates a product with myproduct/create and BillActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Returns and consumes the next recorded start request, or null when there is none.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity startForm() {
        Intent host = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("fragment", FragmentJieZhang.class.getName());
        // setup() takes the host through resume, so the hosted form's views exist when the test
        // looks them up.
        return Robolectric.buildActivity(FragmentContainerActivity.class, host).setup().get();
    }

    @Test
    public void emptyFieldsShowTheirTipsAndAFullFormOpensTheBillWithADecodableQrCode() throws Exception {
        FreshShop.login("13900000502");
        Activity form = startForm();
        assertEquals("结账", ((TextView) form.findViewById(R.id.title_text)).getText().toString());

        // Each row pairs the tip shown while that field is empty with the value typed in
        // afterwards.
        String[][] steps = { { "请输入名称", "精洗" }, { "请输入服务类别", "SUV 内外" }, { "请输入金额", "58" } };
        int[] fields = { R.id.goods_edittext, R.id.category_edittext, R.id.amount_edittext };
        // Round i submits with the first i fields filled. For example, round 0 has everything
        // empty and expects "请输入名称"; round 2 has name and category filled and expects "请输入金额". No
        // round may start an activity.
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.customized_submit).performClick();
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
            ((EditText) form.findViewById(fields[i])).setText(steps[i][1]);
        }

        form.findViewById(R.id.customized_submit).performClick();
        Intent bill = nextStarted();
        // The create request answers off the main thread, so the loop sleeps and drains the looper
        // for up to 200 rounds until the bill intent appears.
        for (int i = 0; i < 200 && bill == null; i++) {
            FreshShop.sleep();
            ShadowLooper.idleMainLooper();
            bill = nextStarted();
        }
        assertEquals(BillActivity.class.getName(), bill.getComponent().getClassName());
        // The bill gets the amount and category through the price and description extras.
        assertEquals("58", bill.getStringExtra("price"));
        assertEquals("SUV 内外", bill.getStringExtra("description"));

        Activity screen = Robolectric.buildActivity(BillActivity.class, bill).setup().get();
        assertEquals("精洗", ((TextView) screen.findViewById(R.id.name_textview)).getText().toString());
        assertEquals("SUV 内外", ((TextView) screen.findViewById(R.id.desc_textview)).getText().toString());
        assertEquals("58", ((TextView) screen.findViewById(R.id.price_textview)).getText().toString());
        // Reads the image's pixels as packed ARGB ints, which is the form RGBLuminanceSource
        // expects, with the row stride equal to the width.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qrimageview)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes the
        // text.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The encoded text is the scan URL ending in the product id that the bill received.
        assertEquals("http://app.carservice.example/v1.0/enduser/scan/product?productid="
                + bill.getStringExtra("id"), text);
        // A non-empty id keeps the URL check from passing on a bare productid= suffix.
        assertTrue(!bill.getStringExtra("id").isEmpty());

        // The back button closes the bill screen and then the form, each on its own.
        screen.findViewById(R.id.left_area).performClick();
        assertTrue(screen.isFinishing());
        form.findViewById(R.id.left_area).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aFailedCreateClosesTheLoadingDialogAndOpensNoBill() throws Exception {
        FreshShop.login("13900000502");
        int closed;
        // Binds port 0 on loopback to get a free port, then lets try-with-resources close the
        // socket, so nothing is listening on that port afterwards.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // All HTTP requests now go through a proxy port that refuses connections, so the create
        // request fails.
        System.setProperty("http.proxyPort", String.valueOf(closed));
        ApiService.getInstance().release();
        try {
            Activity form = startForm();
            ((EditText) form.findViewById(R.id.goods_edittext)).setText("精洗");
            ((EditText) form.findViewById(R.id.category_edittext)).setText("SUV");
            ((EditText) form.findViewById(R.id.amount_edittext)).setText("58");
            form.findViewById(R.id.customized_submit).performClick();
            // The latest dialog right after submitting is the loading dialog, and it must be
            // showing.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Polls up to 200 rounds until the failure has been handled and the dialog has been
            // hidden.
            for (int i = 0; i < 200 && loading.isShowing(); i++) {
                FreshShop.sleep();
                ShadowLooper.idleMainLooper();
            }
            assertFalse(loading.isShowing());
            assertNull(nextStarted());
        } finally {
            // Runs even when an assertion fails, so the backend is started again for whatever runs
            // next.
            Backend.start();
        }
    }
}
