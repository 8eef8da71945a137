/*
 * Posts one preview frame to the handler set by CameraManager.requestPreviewFrame, with width and
 * height in arg1 and arg2. The handler is then dropped, so every further frame needs a new
 * request.
 */
package com.teltalia.business.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Hands one preview frame to the handler that asked for it.
 */
final class FramePreviewCallback implements Camera.PreviewCallback {
    private Handler handler;
    private int what;
    private Point resolution;

    void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    void setResolution(Point resolution) {
        this.resolution = resolution;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (handler != null && data != null) {
            handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
            handler = null;
        }
    }
}
