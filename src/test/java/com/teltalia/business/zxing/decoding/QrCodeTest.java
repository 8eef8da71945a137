package com.teltalia.business.zxing.decoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teltalia.business.R;
import com.teltalia.business.ui.qrcode.QrcodeResultActivity;
import com.teltalia.business.ui.qrcode.QrcodeScanActivity;
import com.teltalia.business.zxing.camera.CameraManager;
import com.teltalia.business.zxing.encoding.QrCodeEncoder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The bill QR code and the scanner's decode path, on zxing core. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    private static final String TEXT = "http://app.carservice.example/v1.0/enduser/pay?productid=42&name=洗车";

    @Test
    public void encodedBitmapDecodesBackToTheText() throws Exception {
        Bitmap bitmap = QrCodeEncoder.encode(TEXT, 240, 320);
        assertEquals(240, bitmap.getWidth());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(TEXT, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void previewFrameInTheFramingRectOpensTheResultScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager.init(app);
        CameraManager.get().openDriver(new SurfaceView(app).getHolder());
        // The beep's media player is a device: Robolectric's shadow needs to know the sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        QrcodeScanActivity activity = Robolectric.buildActivity(QrcodeScanActivity.class).setup().get();
        CaptureActivityHandler capture = new CaptureActivityHandler(activity, null, null);

        // A frame that is white but for the code, drawn into the framing rectangle.
        Rect rect = CameraManager.get().getFramingRectInPreview();
        int width = rect.right + 16;
        int height = rect.bottom + 16;
        byte[] yuv = new byte[width * height * 3 / 2];
        Arrays.fill(yuv, (byte) 0xff);
        Bitmap qr = QrCodeEncoder.encode(TEXT, rect.width(), rect.height());
        for (int y = 0; y < Math.min(qr.getHeight(), rect.height()); y++) {
            for (int x = 0; x < Math.min(qr.getWidth(), rect.width()); x++) {
                if (qr.getPixel(x, y) == Color.BLACK) {
                    yuv[(rect.top + y) * width + rect.left + x] = 0;
                }
            }
        }
        DecodeHandler decoder = new DecodeHandler(Looper.getMainLooper(), capture, null, null, null);
        decoder.handleMessage(decoder.obtainMessage(R.id.qrcode_decode, width, height, yuv));
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(QrcodeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(TEXT, result.getStringExtra("result"));
        capture.quit();
        CameraManager.get().closeDriver();
    }
}
