/*
 * Draws a mask outside CameraManager's framing rectangle, corner marks, a scan line that moves
 * down by speed pixels per draw, and the candidate points the decoder reports. Points arrive on
 * the decode thread through foundPossibleResultPoint and are swapped out under this object's lock
 * by onDraw, so each point is drawn at most once. Each onDraw schedules a redraw of the frame area
 * 20 ms later, which keeps the line moving.
 */
package com.teltalia.business.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.teltalia.business.R;
import com.teltalia.business.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Laid over the camera preview: darkens all but the framing rectangle, marks its corners,
 * sweeps a line down it and shows the points the decoder has found.
 */
public final class ViewfinderView extends View implements ResultPointCallback {

    private static final long ANIMATION_DELAY_MS = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor;
    private final int pointColor;
    private final int cornerWidth;
    private final int lineWidth;
    private final int linePadding;
    private final int speed;
    private List<ResultPoint> possibleResultPoints = new ArrayList<>();
    /**
     * -1 lies above any framing rectangle's top, so the first draw puts the line at frame.top.
     */
    private int lineTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        maskColor = res.getColor(R.color.qrcode_viewfinder_mask);
        pointColor = res.getColor(R.color.qrcode_possible_result_points);
        cornerWidth = res.getDimensionPixelSize(R.dimen.qrcode_frame_corner_line_width);
        lineWidth = res.getDimensionPixelSize(R.dimen.qrcode_frame_middle_line_width);
        linePadding = res.getDimensionPixelSize(R.dimen.qrcode_frame_middle_line_padding);
        speed = res.getDimensionPixelSize(R.dimen.qrcode_frame_speed_distance);
    }

    /**
     * Starts drawing afresh: forgets the points of the frames before.
     */
    public void drawViewfinder() {
        synchronized (this) {
            // A new list is assigned rather than clearing the old one, so a list onDraw has
            // already taken is left intact.
            possibleResultPoints = new ArrayList<>();
        }
        invalidate();
    }

    /**
     * Called from the decode thread with a point in framing-rectangle preview pixels.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            possibleResultPoints.add(point);
        }
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        addPossibleResultPoint(point);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager manager = CameraManager.get();
        // Before CameraManager.init there is no framing rectangle, so nothing is drawn and no
        // redraw is scheduled.
        if (manager == null) {
            return;
        }
        Rect frame = manager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setColor(maskColor);
        // These four rectangles cover the areas above, left of, right of and below the frame,
        // leaving the frame itself clear.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(pointColor);
        // Each corner is an L of two bars, corner long and cornerWidth thick; a 480-pixel-wide
        // frame gives 60-pixel arms.
        int corner = frame.width() / 8;
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - corner, frame.right, frame.bottom, paint);

        // With frame.top 100, frame.bottom 580 and speed 5 the line runs 100, 105, and so on up to
        // 575, then wraps back to 100 because 575 + 5 reaches the bottom.
        lineTop = lineTop < frame.top || lineTop + speed >= frame.bottom ? frame.top : lineTop + speed;
        canvas.drawRect(frame.left + linePadding, lineTop, frame.right - linePadding,
                lineTop + lineWidth, paint);

        Rect preview = manager.getFramingRectInPreview();
        List<ResultPoint> points;
        // Swapping the list under the lock lets the decode thread keep adding to a fresh list
        // while this draw uses the old one.
        synchronized (this) {
            points = possibleResultPoints;
            possibleResultPoints = new ArrayList<>();
        }
        if (preview != null && preview.width() > 0 && preview.height() > 0) {
            boolean turned = manager.isPreviewTurned();
            // When turned, preview x runs along screen y, so frame width is scaled against the
            // preview rectangle's height. A 480-pixel frame and a 240-row rectangle give scaleX 2.
            float scaleX = frame.width() / (float) (turned ? preview.height() : preview.width());
            float scaleY = frame.height() / (float) (turned ? preview.width() : preview.height());
            for (ResultPoint point : points) {
                // When turned, preview y is measured leftwards from frame.right: a point with y 10
                // and scaleX 2 lands 20 pixels left of the right edge.
                float x = turned ? frame.right - point.getY() * scaleX
                        : frame.left + point.getX() * scaleX;
                float y = frame.top + (turned ? point.getX() : point.getY()) * scaleY;
                canvas.drawCircle(x, y, lineWidth * 2f, paint);
            }
        }
        // Only the frame area is invalidated, so the mask outside it is not redrawn every 20 ms.
        postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
