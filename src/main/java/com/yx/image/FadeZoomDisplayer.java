/*
 * Universal Image Loader displayer that sets the bitmap and plays no animation whatever its three
 * source flags hold, since the matching branch in display is empty. Its static animateView offers
 * a separate fade-and-zoom that callers can run on any view.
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

public final class FadeZoomDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {

	private final boolean displayOnNetwork, displayOnDisc, displayOnMemory;
	private final int durationMs = 300;// 动画持续时间300毫秒

	public FadeZoomDisplayer() {
		this(true, true, true);
	}

	public FadeZoomDisplayer(boolean displayOnNetwork, boolean displayOnDisc, boolean displayOnMemory) {
		this.displayOnNetwork = displayOnNetwork;
		this.displayOnDisc = displayOnDisc;
		this.displayOnMemory = displayOnMemory;
	}

	public static void animateView(View iv, int durationMillis) {
		if (iv != null) {
			AnimationSet set = new AnimationSet(true);
			AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);

			// X shrinks from 1.1 and Y from 1.2 to 1.0 around the top-left corner: a 100x100 view
			// starts at 110x120, overhanging 10 pixels right and 20 below, and contracts into
			// place.
			ScaleAnimation scaleAnim = new ScaleAnimation(1.1f, 1.0f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			set.setDuration(durationMillis);
			set.setInterpolator(new DecelerateInterpolator());

			set.addAnimation(alphaAnim);
			set.addAnimation(scaleAnim);

			iv.startAnimation(set);
		}
	}

	@Override
	public void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware, LoadedFrom loadedFrom) {
		// The bitmap is set before the source check, so it shows even when every flag is false.
		imageAware.setImageBitmap(bitmap);

		if ((displayOnNetwork && loadedFrom == LoadedFrom.NETWORK)
				|| (displayOnDisc && loadedFrom == LoadedFrom.DISC_CACHE )
				|| (displayOnMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
			// 不播放动画
		}
	}

}
