/*
 * Abstract image view. onDraw opens an offscreen layer the size of the view and draws the drawable
 * into it. It then paints the mask with DST_IN, so only image pixels under opaque mask pixels
 * survive, and restores the layer. The mask is built lazily on the first draw and reused
 * afterwards. Subclasses supply its shape.
 */
package com.yx.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the image clipped to the shape of the mask returned by createMask().
 */
@SuppressLint("DrawAllocation")
public abstract class MaskedImageView extends ImageView {

	public MaskedImageView(Context context) {
		super(context);
	}

	public MaskedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private Bitmap maskBitmap;
	/**
	 * DST_IN keeps the already drawn image scaled by the mask's alpha. The mode is shared by every
	 * instance.
	 */
	private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	private Paint maskPaint;

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			int saveCount = canvas.getSaveCount();
			try{

				if (maskPaint == null){
					maskPaint = new Paint();
					maskPaint.setFilterBitmap(false);
					maskPaint.setXfermode(maskXfermode);
				}

				int layerSaveCount = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
				// Bounds cover the whole view, so the image is stretched to fit and the ImageView
				// scale type is not applied.
				drawable.setBounds(0, 0, getWidth(), getHeight());
				drawable.draw(canvas);
				// The mask is rebuilt only when it is missing or recycled, so the first mask's
				// size is kept afterwards.
				if ((maskBitmap == null) || maskBitmap.isRecycled()){
					maskBitmap = createMask();
				}
				// keep only the parts of the drawable covered by the mask
				canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);
				canvas.restoreToCount(layerSaveCount);
			}
			catch( Exception e){
				// On any failure, the canvas goes back to its state before the layer, so drawing
				// that follows is not affected.
				canvas.restoreToCount(saveCount);
				StringBuilder builder = new StringBuilder()
						.append("Attempting to draw with recycled bitmap. View ID = ");
				System.out.println( "localStringBuilder==" + builder);
			}
		}
	}

	public abstract Bitmap createMask();

}
