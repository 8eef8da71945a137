/*
 * ImageView that draws its image clipped to a circle or a rounded rectangle, replacing the normal
 * ImageView drawing because onDraw never calls super. The shape, source and corner radius come
 * from styled attributes. The image is also captured as a Bitmap whenever setImageBitmap,
 * setImageDrawable or setImageResource runs. onMeasure sizes the view from padding plus bitmap
 * size unless the spec is exact, storing viewWidth and viewHeight. onDraw uses those to build a
 * new masked bitmap on every call.
 */
package com.yx.ui.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.teltalia.business.R;

public class CustomImageView extends ImageView {

	private Bitmap bitmap;
	private int cornerRadius;
	/**
	 * 0 draws a circle and 1 a rounded rectangle; any other value draws nothing. The field starts
	 * at 0, so without the attribute the view is circular.
	 */
	private int shape;
	private int viewWidth;
	private int viewHeight;
	private static final int SHAPE_CIRCLE = 0;
	private static final int SHAPE_ROUND_RECT = 1;
	
	public CustomImageView(Context context) {
		this(context, null);
	}
	
	public CustomImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Only attributes set in XML are returned by getIndex, so unset ones keep the field
		// defaults: shape 0, no bitmap and cornerRadius 0; the 10dp value is only a fallback for a
		// present cornerRadius attribute.
		TypedArray attrArray = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.CustomImageView, defStyle, 0);
		
		int n = attrArray.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = attrArray.getIndex(i);
			switch (attr) {
			case R.styleable.CustomImageView_shape:
				shape = attrArray.getInt(attr, 0);
				break;
			case R.styleable.CustomImageView_src:
				// The src attribute is decoded straight into the bitmap field, apart from
				// ImageView's own drawable.
				bitmap = BitmapFactory.decodeResource(getResources(),
						attrArray.getResourceId(attr, 0));
				break;
			case R.styleable.CustomImageView_cornerRadius:
				cornerRadius = attrArray.getDimensionPixelSize(attr,
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
								getResources().getDisplayMetrics()));
				break;
			}
		}
		attrArray.recycle();
	}
	
	/**
	 * 根据原图和圆角创建圆角Bitmap
	 */
	private Bitmap roundRectBitmap(Bitmap bitmap){
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap roundRectBitmap = Bitmap.createBitmap(viewWidth,viewHeight, Config.ARGB_8888);
		Canvas canvas = new Canvas(roundRectBitmap);
		
		// The mask is drawn first, and the image drawn with SRC_IN keeps only its pixels inside
		// the mask. The mask takes the bitmap's size, not the view's, and the image is not scaled,
		// so a 100x100 bitmap in a 200x100 view leaves the right half transparent.
		canvas.drawRoundRect(new RectF(0,0, bitmap.getWidth(), bitmap.getHeight()), cornerRadius, cornerRadius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return roundRectBitmap;
		
	}
	
	/**
	 * 将边长为min的原图裁剪为其内切圆形图
	 */
	private Bitmap circleBitmap(Bitmap bitmap, int min){
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap circleBitmap = Bitmap.createBitmap(min, min, Config.ARGB_8888);
		Canvas canvas = new Canvas(circleBitmap);
		// For min 120 the circle is centred at (60,60) with radius 60; integer division rounds odd
		// sizes down.
		canvas.drawCircle(min/2, min/2, min/2, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return circleBitmap;
		
	}
	
	
	private Bitmap drawableToBitmap(Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        System.out.println("Drawable转Bitmap");
        // Opaque drawables use RGB_565, 2 bytes per pixel instead of 4. A zero or negative
        // intrinsic size falls back to one pixel, which createBitmap accepts.
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? 
        		Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw paints into the drawable's bounds, so they are set to the full bitmap first.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }


	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until a bitmap has come from XML or a setter.
		if (bitmap == null) {
			return;
		}
		switch (shape) {
		case SHAPE_CIRCLE:
			// min is the smaller view side, for example 120 in a 120x200 view. The field is
			// overwritten with a min x min scaled copy, which stretches non-square images, so
			// later frames and onMeasure see the scaled image.
			int min = Math.min(viewWidth,viewHeight);
			bitmap = Bitmap.createScaledBitmap(bitmap, min, min,	false);
			canvas.drawBitmap(circleBitmap(bitmap, min), 0, 0, null);
			break;
		case SHAPE_ROUND_RECT:
			canvas.drawBitmap(roundRectBitmap(bitmap), 0, 0, null);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		// EXACTLY takes the spec size; AT_MOST caps padding plus bitmap width, so 10+10 padding
		// with a 300px bitmap under AT_MOST 200 gives 200; UNSPECIFIED gives 320.
		if (modeWidth == MeasureSpec.EXACTLY) {
			// 我们的出来的结果为确切的数值
			viewWidth = sizeWidth;
		} else {
			// 我们指定的大小只是一个参考值，结果应该为 我们提供的参数和图片大小中的较小的那个（如没有指定，则为图片大小）
			int desireByImg = getPaddingLeft() + getPaddingRight()
					+ (bitmap == null ? 0 : bitmap.getWidth());
			if (modeWidth == MeasureSpec.AT_MOST) {
				viewWidth = Math.min(desireByImg, sizeWidth);
			} else {
				viewWidth = desireByImg;
			}
		}

		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		if (modeHeight == MeasureSpec.EXACTLY) {
			// 我们的出来的结果为确切的数值
			viewHeight = sizeHeight;
		} else {
			// 我们指定的大小只是一个参考值，结果应该为 我们提供的参数和图片大小中的较小的那个（如没有指定，则为图片大小）
			int desireByImg = getPaddingTop() + getPaddingBottom()
					+ (bitmap == null ? 0 : bitmap.getHeight());
			if (modeHeight == MeasureSpec.AT_MOST) {
				viewHeight = Math.min(desireByImg, sizeHeight);
			} else {
				viewHeight = desireByImg;
			}
		}

		// viewWidth and viewHeight also feed onDraw, so the view must be measured before it can
		// draw its shape.
		setMeasuredDimension(viewWidth, viewHeight);
		
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Kept in step so the next onDraw uses the new image.
		this.bitmap = bm;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Drawables are rasterized at their intrinsic size; a null drawable clears the bitmap, so
		// onDraw stops drawing.
		this.bitmap = drawable == null ? null : drawableToBitmap(drawable);

	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		// The resource's drawable is rasterized through drawableToBitmap.
		this.bitmap = drawableToBitmap(getResources().getDrawable(resId));
	}

}
