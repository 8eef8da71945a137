/*
 * Runs on the decode thread's looper, so decoding stays off the thread that posts the frames. The
 * constructor fixes the reader's hints once: the formats, the character set and a callback for
 * candidate points. handleMessage decodes one frame per qrcode_decode message and stops its looper
 * on qrcode_quit, after which no further frame is handled.
 */
package com.teltalia.business.zxing.decoding;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.teltalia.business.R;
import com.teltalia.business.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Decodes preview frames (message {@code qrcode_decode}: obj YUV data, arg1 x arg2 pixels)
 * inside the framing rectangle, and answers {@code qrcode_decode_succeeded} with the
 * Result (and the cropped frame as a bitmap) or {@code qrcode_decode_failed}.
 */
final class DecodeHandler extends Handler {

    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final Handler resultHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(Looper looper, Handler resultHandler, Collection<BarcodeFormat> formats,
                  String characterSet, ResultPointCallback pointCallback) {
        super(looper);
        this.resultHandler = resultHandler;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty format collection falls back to QR_CODE alone.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats == null || formats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : formats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (pointCallback != null) {
            // CaptureActivityHandler passes the viewfinder here, so points the reader finds while
            // searching are drawn over the preview.
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, pointCallback);
        }
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.qrcode_decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.qrcode_quit) {
            getLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        // Before CameraManager has a preview size, the framing rectangle is null and the whole
        // frame is decoded.
        Rect frame = CameraManager.get() == null ? null
                : CameraManager.get().getFramingRectInPreview();
        Rect rect = new Rect(0, 0, width, height);
        // intersect clips rect to the framing rectangle. For example, a 640x480 frame and a
        // framing rectangle (100,50,400,600) give (100,50,400,480). When they do not overlap, the
        // whole frame is used.
        if (frame != null && !rect.intersect(frame)) {
            rect.set(0, 0, width, height);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                rect.left, rect.top, rect.width(), rect.height(), false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            // Resetting after every attempt, found or not, keeps one frame's state out of the next
            // decode.
            reader.reset();
        }
        if (result == null) {
            Message.obtain(resultHandler, R.id.qrcode_decode_failed).sendToTarget();
            return;
        }
        Message message = Message.obtain(resultHandler, R.id.qrcode_decode_succeeded, result);
        Bundle bundle = new Bundle();
        // The bitmap is a reduced greyscale copy of the cropped area that was decoded, not the
        // whole frame.
        bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
                source.getThumbnailWidth(), source.getThumbnailHeight(),
                Bitmap.Config.ARGB_8888));
        message.setData(bundle);
        message.sendToTarget();
    }
}
