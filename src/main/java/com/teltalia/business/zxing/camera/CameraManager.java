package com.teltalia.business.zxing.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.teltalia.business.R;

import java.io.IOException;
import java.util.List;

/**
 * The back camera for the scan screen: opens it on the preview surface, hands single
 * preview frames and auto-focus results to a handler, and knows the framing rectangle
 * (on the screen and in the preview frame) where the code is looked for.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private final Point screenResolution;
    private final FramePreviewCallback previewCallback = new FramePreviewCallback();
    private final FocusCallback focusCallback = new FocusCallback();
    private Camera camera;
    private Point previewResolution;
    private boolean turned;
    private boolean previewing;
    private Rect framingRect;
    private Rect framingRectInPreview;

    private CameraManager(Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera on the surface and picks the preview size nearest the screen's.
     *
     * @throws IOException when there is no camera or the surface cannot take its preview
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("No back camera");
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        int screenArea = screenResolution.x * screenResolution.y;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width * size.height - screenArea)
                        < Math.abs(best.width * best.height - screenArea)) {
                    best = size;
                }
            }
        }
        if (best == null) {
            throw new IOException("No preview size");
        }
        parameters.setPreviewSize(best.width, best.height);
        camera.setParameters(parameters);
        previewResolution = new Point(best.width, best.height);
        // The sensor sees the world in landscape: a portrait screen shows it turned 90 degrees.
        turned = (screenResolution.x < screenResolution.y) != (best.width < best.height);
        if (turned) {
            camera.setDisplayOrientation(90);
        }
        framingRectInPreview = null;
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.cancelAutoFocus();
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            focusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * Sends the next preview frame to the handler as message {@code what}: obj is the
     * YUV data, arg1 and arg2 its width and height.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            previewCallback.setResolution(previewResolution);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Focuses once, then sends message {@code what} to the handler a little later.
     */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            focusCallback.setHandler(handler, what);
            try {
                camera.autoFocus(focusCallback);
            } catch (RuntimeException e) {
                // A fixed-focus camera: nothing to do.
            }
        }
    }

    /**
     * @return the rectangle of the screen the user aims the code into, centred across
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            Resources res = context.getResources();
            int width = Math.min(res.getDimensionPixelSize(R.dimen.qrcode_frame_width),
                    screenResolution.x);
            int height = Math.min(res.getDimensionPixelSize(R.dimen.qrcode_frame_height),
                    screenResolution.y);
            int left = (screenResolution.x - width) / 2;
            int top = Math.min(res.getDimensionPixelSize(R.dimen.qrcode_frame_margin_top),
                    screenResolution.y - height);
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /**
     * @return the framing rectangle in preview frame pixels, null before the camera opens
     */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null && previewResolution != null) {
            Rect frame = getFramingRect();
            Rect rect;
            int screenWidth = screenResolution.x;
            int screenHeight = screenResolution.y;
            if (turned) {
                // Turned 90 degrees clockwise: the frame's x is the screen's y.
                rect = new Rect(frame.top, screenWidth - frame.right, frame.bottom,
                        screenWidth - frame.left);
                screenWidth = screenResolution.y;
                screenHeight = screenResolution.x;
            } else {
                rect = new Rect(frame);
            }
            rect.left = rect.left * previewResolution.x / screenWidth;
            rect.right = rect.right * previewResolution.x / screenWidth;
            rect.top = rect.top * previewResolution.y / screenHeight;
            rect.bottom = rect.bottom * previewResolution.y / screenHeight;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * @return whether preview frames are turned 90 degrees against the screen
     */
    public boolean isPreviewTurned() {
        return turned;
    }
}
