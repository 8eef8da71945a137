/*
 * Image view clipped to an oval that fills its bounds. createMask draws an opaque black oval on a
 * transparent bitmap the size of the view. MaskedImageView keeps only the image pixels that lie
 * under it.
 */
package com.yx.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircleableImageView extends MaskedImageView{

	public CircleableImageView(Context context) {
		super(context);
	}

	public CircleableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleableImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Bitmap createMask() {
		// Bitmap.createBitmap throws for a zero width or height, so this works only once the view
		// has been laid out.
		Bitmap mask = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		canvas.drawOval(new RectF(0, 0, this.getWidth(), this.getHeight()), paint);
		return mask;
	}

}
