/*
 * Checks QR encoding and the scan flow from end to end on zxing core. The first test encodes text
 * with QrCodeEncoder and reads it back with QRCodeReader. The second test sets up
 * QrcodeScanActivity and fires the preview surface callbacks so the camera opens. It then paints a
 * code into a white preview frame inside the framing rectangle, delivers that frame through the
 * shadow camera, and waits for QrcodeResultActivity to start, which opens the link through
 * UriManager with query parameters appended. The third test shows that a link on another host is
 * passed through unchanged.
 */
package com.teltalia.business.zxing.decoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.qrcode.QrcodeResultActivity;
import com.teltalia.business.ui.qrcode.QrcodeScanActivity;
import com.teltalia.business.zxing.camera.CameraManager;
import com.teltalia.business.zxing.encoding.QrCodeEncoder;

import com.yx.h5.YxWebviewActivity;
import com.yx.util.AppInfo;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The bill QR code and the scan screen's path from a camera frame to the scanned link, on zxing core. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    /**
     * The text already has a query, so appended parameters must begin with &; the non-ASCII name
     * checks that the text survives encoding and decoding.
     */
    private static final String TEXT = "http://app.carservice.example/v1.0/enduser/pay?productid=42&name=洗车";

    @Test
    public void encodedBitmapDecodesBackToTheText() throws Exception {
        // The arguments are text, width and height; the width assert checks that the requested 240
        // pixels is honoured.
        Bitmap bitmap = QrCodeEncoder.encode(TEXT, 240, 320);
        assertEquals(240, bitmap.getWidth());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource takes ARGB ints, which getPixels supplies row by row with the bitmap
        // width as the stride.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(TEXT, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void scannedFrameReachesTheResultScreenAndUriManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This login id is what the result screen later appends as uid=L42.
        AppPreferences.setLoginId("L42");
        // The beep's media player is a device: Robolectric's shadow needs to know the sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ActivityController<QrcodeScanActivity> scan = Robolectric.buildActivity(QrcodeScanActivity.class).setup();
        // The surface comes up: the screen opens the camera and asks it for a frame.
        SurfaceView preview = scan.get().findViewById(R.id.preview_view);
        // The shadow holder creates no surface on its own, so each registered callback is told the
        // surface exists; that is what starts the camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // CameraManager keeps its Camera in a private field named camera, and reflection reaches
        // it so the test can drive the shadow camera.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();

        // A frame that is white but for the code, drawn into the framing rectangle.
        Rect rect = CameraManager.get().getFramingRectInPreview();
        // A 4:2:0 preview frame holds width*height luminance bytes followed by half as many chroma
        // bytes; for example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] yuv = new byte[size.width * size.height * 3 / 2];
        // Only the luminance plane, the first width*height bytes, is drawn on below; filling
        // everything with 0xff makes its background white.
        Arrays.fill(yuv, (byte) 0xff);
        Bitmap qr = QrCodeEncoder.encode(TEXT, rect.width(), rect.height());
        // The bounds are clamped to the rectangle in case the encoder returns a bitmap larger than
        // requested.
        for (int y = 0; y < Math.min(qr.getHeight(), rect.height()); y++) {
            for (int x = 0; x < Math.min(qr.getWidth(), rect.width()); x++) {
                if (qr.getPixel(x, y) == Color.BLACK) {
                    // Row-major offset into the luminance plane, shifted to the rectangle's
                    // origin; each black module becomes a 0 byte.
                    yuv[(rect.top + y) * size.width + rect.left + x] = 0;
                }
            }
        }
        // The decode result reaches the main thread later, so the loop below sleeps 10 ms and
        // idles the main looper, for up to 200 rounds, until an activity is started.
        shadowOf(camera).invokePreviewCallback(yuv);
        Intent result = null;
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(QrcodeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(TEXT, result.getStringExtra("result"));
        // A successful scan runs the vibrator for 200 ms.
        assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(scan.get().isFinishing());
        // Pausing and destroying completes the scan screen's lifecycle before the next screen is
        // built.
        scan.pause().destroy();

        // The result screen adds who scanned and opens the link through UriManager: an in-app page.
        QrcodeResultActivity shown = Robolectric.buildActivity(QrcodeResultActivity.class, result).setup().get();
        // The result screen finishes itself once it has opened the link.
        assertTrue(shown.isFinishing());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(YxWebviewActivity.class.getName(), page.getComponent().getClassName());
        // Only the prefix is fixed: uid from the login id, from=scan, the version name, the
        // channel, then city= followed by any value.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith(
                TEXT + "&uid=L42&from=scan&ver=ad." + AppInfo.getVersionName() + "&chan=UN_DEFINE&city="));
    }

    @Test
    public void aScannedAddressOnAnotherHostIsOpenedWithoutWhoScanned() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.setLoginId("L42");
        // This host differs from the one in TEXT; the url extra must equal the scanned text
        // exactly, so nothing is appended.
        String other = "http://other.example/page?x=1";
        Robolectric.buildActivity(QrcodeResultActivity.class,
                new Intent(app, QrcodeResultActivity.class).putExtra("result", other)).setup();
        assertEquals(other, shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }
}
