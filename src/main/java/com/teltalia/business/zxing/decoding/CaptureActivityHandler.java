/*
 * Handles messages on the thread that creates it. In PREVIEW it has asked the camera for a frame,
 * which goes to a DecodeHandler on the "qrcode-decode" thread. A failed decode requests the next
 * frame, and a success sets SUCCESS and hands the Result and bitmap to QrcodeScanActivity.
 * Auto-focus repeats only in PREVIEW, and quit moves to DONE and ends the decode thread.
 * CameraManager.init must have run first, since CameraManager.get() is used without a null check.
 */
package com.teltalia.business.zxing.decoding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.teltalia.business.R;
import com.teltalia.business.ui.qrcode.QrcodeScanActivity;
import com.teltalia.business.zxing.camera.CameraManager;
import com.teltalia.business.zxing.view.ViewfinderView;

import java.util.Vector;

/**
 * The scan screen's state machine: asks the camera for frames, has them decoded on a
 * thread of their own, and gives the first code found to the activity's
 * {@code handleDecode(Result, Bitmap)}.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int PREVIEW = 0;
    private static final int SUCCESS = 1;
    private static final int DONE = 2;

    private final Activity activity;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;
    private int state;

    public CaptureActivityHandler(Activity activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        this.activity = activity;
        decodeThread = new HandlerThread("qrcode-decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, decodeFormats,
                characterSet, viewfinderView());
        // Starting in SUCCESS is what lets restartPreviewAndDecode below go ahead, since it acts
        // only from that state.
        state = SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.qrcode_auto_focus) {
            if (state == PREVIEW) {
                // A focus result arriving after a success or after quit is dropped here, which
                // ends the focus loop.
                CameraManager.get().requestAutoFocus(this, R.id.qrcode_auto_focus);
            }
        } else if (message.what == R.id.qrcode_restart_preview) {
            // Takes effect only after a successful decode; in PREVIEW or DONE
            // restartPreviewAndDecode does nothing.
            restartPreviewAndDecode();
        } else if (message.what == R.id.qrcode_decode_succeeded) {
            state = SUCCESS;
            Bitmap barcode = message.getData().getParcelable(DecodeHandler.BARCODE_BITMAP);
            ((QrcodeScanActivity) activity).handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.qrcode_decode_failed) {
            // Nothing in that frame: try the next one.
            state = PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.qrcode_decode);
        }
    }

    /**
     * Stops the preview and the decode thread; nothing reaches the activity afterwards.
     */
    public void quit() {
        // Setting DONE first means a focus message still queued requests no further focus.
        state = DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeHandler, R.id.qrcode_quit).sendToTarget();
        try {
            // Waits up to half a second for the decode thread to stop; removing the result
            // messages afterwards discards any answer it posted meanwhile.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.qrcode_decode_succeeded);
        removeMessages(R.id.qrcode_decode_failed);
    }

    private void restartPreviewAndDecode() {
        // Restarting from PREVIEW would issue a second frame and focus request while one is
        // pending; from DONE it would restart a stopped scan.
        if (state == SUCCESS) {
            state = PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.qrcode_decode);
            CameraManager.get().requestAutoFocus(this, R.id.qrcode_auto_focus);
            ViewfinderView viewfinder = viewfinderView();
            if (viewfinder != null) {
                viewfinder.drawViewfinder();
            }
        }
    }

    private ViewfinderView viewfinderView() {
        return (ViewfinderView) activity.findViewById(R.id.viewfinder_view);
    }
}
