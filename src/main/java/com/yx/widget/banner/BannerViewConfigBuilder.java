/*
 * Fluent builder for BannerViewConfig whose setters each return the same builder for chaining. Its
 * defaults are auto-play and looping on, a 4000 ms interval and an indicator bottom margin of 15,
 * which BannerView applies as pixels.
 */
package com.yx.widget.banner;

public class BannerViewConfigBuilder {

	long autoScrollInterval=4000; // 默认4秒
	boolean autoPlay=true;
	boolean loop=true;
	int indicatorMargin=15;

	public BannerViewConfig build() {
		return new BannerViewConfig(this);
	}
	
	public BannerViewConfigBuilder setIndicatorMargin(int indicatorMargin) {
		this.indicatorMargin = indicatorMargin;
		return this;
	}
	
	public BannerViewConfigBuilder setAutoScrollInterval(long autoScrollInterval) {
		this.autoScrollInterval = autoScrollInterval;
		return this;
	}
	
	public BannerViewConfigBuilder setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
		return this;
	}
	
	public BannerViewConfigBuilder setLoop(boolean loop) {
		this.loop = loop;
		return this;
	}

}
