package com.teltalia.business.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Tells the handler that asked for a focus to ask again a moment later.
 */
final class FocusCallback implements Camera.AutoFocusCallback {
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;
    private Handler handler;
    private int what;

    void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTO_FOCUS_INTERVAL_MS);
            handler = null;
        }
    }
}
