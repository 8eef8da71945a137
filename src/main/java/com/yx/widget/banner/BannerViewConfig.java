/*
 * Immutable snapshot of banner settings copied from a builder. The no-arg constructor or a null
 * builder leaves auto-play and loop off and the interval and margin at zero, which BannerView
 * treats as no auto-play.
 */
package com.yx.widget.banner;

public class BannerViewConfig {

	private long autoScrollInterval;
	private boolean autoPlay;
	private boolean loop;
	private int indicatorMargin;

	public BannerViewConfig() {
	}

	public BannerViewConfig(BannerViewConfigBuilder b) {
		if (b != null) {
			autoPlay = b.autoPlay;
			loop = b.loop;
			autoScrollInterval = b.autoScrollInterval;
			indicatorMargin = b.indicatorMargin;
		}
	}

	public int getIndicatorMargin() {
		return indicatorMargin;
	}

	public long getAutoScrollInterval() {
		return autoScrollInterval;
	}

	public boolean isAutoPlay() {
		return autoPlay;
	}

	public boolean isLoop() {
		return loop;
	}

}
