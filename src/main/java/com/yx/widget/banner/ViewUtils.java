/*
 * Static helpers for density conversion, status-bar height, bitmap cropping and margin setting;
 * the banner adapters use dpToPxInt to size their indicator bars.
 */
package com.yx.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ViewUtils {
	/**
	 * dp转px，context为空时返回-1
	 */
	public static float dpToPx(Context context, float dp){
		// Multiplies by the display density; for example, 14 dp at density 2.0 gives 28.0.
		return context == null ? -1 : dp * context.getResources().getDisplayMetrics().density;
	}

	public static float pxToDp(Context context, float px){
		return context == null ? -1 : px / context.getResources().getDisplayMetrics().density;
	}
	public static int dpToPxInt(Context context, float dp){
		// Adding 0.5 before the int cast rounds positive values to nearest: 27 dp at density 1.5
		// is 40.5, plus 0.5 gives 41. A null context yields -1 + 0.5 = -0.5, which truncates to 0.
		return (int)(dpToPx(context, dp) + 0.5f);
	}

	public static int pxToDpInt(Context context, float px){
		return (int)(pxToDp(context, px) + 0.5f);
	}

	/**
	 * 获得状态栏高度
	 */
	public static int getStatusBarHeight(Activity activity){
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the window's visible display frame is taken as the status-bar height; a value
		// of 0 triggers the reflective fallback below.
		int statusBarHeight= frame.top;
		if(statusBarHeight==0) {
			try {
				// 反射得到状态栏高度
				Class<?> statusBarClass=Class.forName("com.android.internal.R$dimen");
				Object statusBarObject=statusBarClass.newInstance();
				// The field holds a resource id, which is read as a string, parsed back to int,
				// then resolved to a pixel size through the activity's resources. Any caught
				// failure leaves the height at 0.
				int status_bar_height=Integer.parseInt(statusBarClass.getField("status_bar_height").get(statusBarObject).toString());
				statusBarHeight=activity.getResources().getDimensionPixelSize(status_bar_height);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	/**
	 * 获得裁剪好的bitmap
	 */
	public static Bitmap cropBitmap(Bitmap b, int x, int y, int width, int height) {
		return cropBitmap(b, x, y, width, height, true);
	}

	public static Bitmap cropBitmap(Bitmap b, int x, int y, int width, int height, boolean recycle) {
		// The bitmap is cropped only when the requested region differs from the whole bitmap;
		// otherwise the same instance is returned and nothing is recycled.
		if( x != 0 || y != 0 || width != b.getWidth() || height != b.getHeight() ) {
			Bitmap croppedBitmap = Bitmap.createBitmap(b,
					x,
					y,
					width,
					height);
			// When recycling, the source bitmap is unusable afterwards, and the five-argument
			// overload always recycles, so its callers must not touch b again.
			if( recycle && croppedBitmap != b ) {
				b.recycle();
			}
			return croppedBitmap;
		}
		return  b;
	}

	/**
	 * 设置view的margin，必须在RelativeLayout中才可以使用
	 */
	public static void setMargins (View v, int l, int t) {
		ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
		// Right and bottom margins become the view's width or height plus the offset; for example,
		// width 100 and l 10 give a right margin of 110. The params are then rewrapped as
		// RelativeLayout params.
		mlp.setMargins(l, t, mlp.width + l, mlp.height+t);
		v.setLayoutParams(new  RelativeLayout.LayoutParams(mlp));
	}

	// 公共静态整数字段，本类中未使用
	public static int reservedFirst;
	public static int reservedSecond;
	public static int reservedThird;
}
