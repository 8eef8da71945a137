/*
 * Delivers BannerView's delayed auto-scroll message; each message re-arms the next delay, then
 * advances one page.
 */
package com.yx.widget.banner;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler{
	
	final BannerView banner;
	
	AutoScrollHandler(BannerView banner){
		this.banner=banner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		//自动轮播需要执行的操作在这里
		banner.startAutoPlay();
		banner.autoScroll();
	}
}
