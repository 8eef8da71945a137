package com.teltalia.business.zxing;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teltalia.business.zxing.encoding.QrCodeEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
