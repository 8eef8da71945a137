/*
 * Universal Image Loader displayer that always sets the bitmap, then plays a fade-in combined with
 * a shrink from 120% to full size when the bitmap's source is enabled.
 */
package com.yx.image;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 
 * 实现了一种兼容缩放和淡入效果的图片显示算法 在内存缓存还是磁盘缓存的图片显示的时候，都使用这种效果来显示
 * 
 */
public final class FadeScaleDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {
	/**
	 * One flag per LoadedFrom source; a source whose flag is false shows the bitmap without
	 * animation.
	 */
	private final boolean displayOnNetwork, displayOnDisc, displayOnMemory;
	private final int durationMs = 300;// 动画持续时间300毫秒

	public FadeScaleDisplayer() {
		this(true, true, true);
	}

	public FadeScaleDisplayer(boolean zoomNetWorkImage, boolean zoomNCacheImage, boolean zoomMCacheImage) {
		this.displayOnNetwork = zoomNetWorkImage;
		this.displayOnDisc = zoomNCacheImage;
		this.displayOnMemory = zoomMCacheImage;
	}

	/** 可以对{@link View view}添加动画效果 */
	public static void animateView(View iv, int durationMillis) {
		if (iv != null) {
			AnimationSet set = new AnimationSet(true);
			AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);

			// Both axes shrink from 1.2 to 1.0 around a pivot at the view's horizontal center and
			// top edge: a 100x100 view starts at 120x120, overhanging 10 pixels left and right and
			// 20 below, then settles in place.
			ScaleAnimation scaleAnim = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.0f);

			set.setDuration(durationMillis);
			// Decelerating, so the fade and shrink move fastest at the start.
			set.setInterpolator(new DecelerateInterpolator());

			set.addAnimation(alphaAnim);
			set.addAnimation(scaleAnim);
			iv.startAnimation(set);
		}
	}

	@Override
	public void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);

		if ((displayOnNetwork && loadedFrom == LoadedFrom.NETWORK)
				|| (displayOnDisc && loadedFrom == LoadedFrom.DISC_CACHE)
				|| (displayOnMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
			animateView(imageAware.getWrappedView(), durationMs);
		}
	}
}
