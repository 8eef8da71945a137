/*
 * Banner widget that stacks a full-size ViewPager under a bottom-centred indicator row and can
 * page itself on a timer. Construction builds both children, wires a BannerPagerAdapter and
 * applies the default config; setBannerAdapter then supplies the pages and indicator views.
 * Auto-play is a single delayed message on AutoScrollHandler: startAutoPlay clears any pending
 * message and posts a new one, and the handler calls startAutoPlay and then autoScroll. Touches,
 * attaching and config changes restart the countdown, while detaching cancels it.
 */
package com.yx.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class BannerView extends FrameLayout {

	private BannerPagerAdapter pagerAdapter;

	private ViewPager viewPager;
	private ViewGroup indicatorContainer;
	private int indicatorMargin;// 指示器容器的bottomMargin

	private BannerViewConfig config;
	private long autoScrollInterval;// 自动播放的时间间隔
	private boolean autoPlay;// 是否自动播放
	private boolean loop;// 是否可以循环

	public BannerView(Context context) {
		super(context);
		init();
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressWarnings("deprecation")
	private void init() {
		initViewPager();
		initIndicator();
		pagerAdapter = new BannerPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager
				.setOnPageChangeListener(new BannerPageChangeListener(this));
		// The handler field initializer has already run when init executes, so the startAutoPlay
		// reached through the default config finds a non-null handler.
		initDefaultConfig();
	}

	private BannerAdapter adapter;

	public void setBannerAdapter(BannerAdapter adapter) {
		if (adapter == null) {
			throw new NullPointerException(BannerAdapter.class.getSimpleName()
					+ " cannot be null!!");
		}
		this.adapter = adapter;
		pagerAdapter.setBannerAdapter(adapter);
		// With one page or none, the indicator row is not rebuilt, and startAutoPlay would refuse
		// to post anyway.
		if (this.adapter.getCount() > 1) {// 多于1条时重置指示器并重新计时
			resetCarousel();
		}
	}

	public void setBannerViewConfig(BannerViewConfig config) {
		if (config == null) {
			throw new NullPointerException(BannerViewConfig.class.getName()
					+ "  config cannot be null!!");
		}
		this.autoScrollInterval = config.getAutoScrollInterval();
		this.autoPlay = config.isAutoPlay();
		this.loop = config.isLoop();
		this.indicatorMargin = config.getIndicatorMargin();

		if (autoPlay) {
			startAutoPlay();
		} else {
			stopAutoPlay();
		}

		// initIndicator added the indicator with FrameLayout params, so this cast holds. It ran
		// while the margin was still 0, and this is where the configured margin is applied in
		// pixels.
		FrameLayout.LayoutParams lp = (LayoutParams) indicatorContainer
				.getLayoutParams();
		lp.bottomMargin = indicatorMargin;
	}

	private void initViewPager() {
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		viewPager = new ViewPager(getContext());
		addView(viewPager, lp);
	}

	private void initIndicator() {
		indicatorContainer = new LinearLayout(getContext()); // 线性布局
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		lp.bottomMargin = indicatorMargin;
		addView(indicatorContainer, lp);
	}

	private void initDefaultConfig() {
		setBannerViewConfig(new BannerViewConfigBuilder().build());
	}

	/**
	 * Created without a Looper argument, so its messages run on the thread that constructs the
	 * view.
	 */
	private Handler autoScrollHandler = new AutoScrollHandler(this);

	final void startAutoPlay() {
		// Clearing first keeps at most one pending tick, so each call restarts the full interval.
		// For example, with 4000 ms a touch at time t delays the next page to t+4000.
		autoScrollHandler.removeMessages(0);
		if (autoPlay && autoScrollInterval > 0
				&& pagerAdapter.getCount() > 1) {
			autoScrollHandler.sendEmptyMessageDelayed(0, autoScrollInterval);
		}
	}

	private void stopAutoPlay() {
		autoScrollHandler.removeMessages(0);
	}

	final void autoScroll() {
		scrollToNext();
	}

	private void resetCarousel() {
		resetIndicator();
		startAutoPlay();
	}

	private void resetIndicator() {
		updateIndicator(0);
	}

	final void updateIndicator(int currentPosition) {
		if (indicatorContainer != null && pagerAdapter != null) {
			// The whole row is rebuilt on each call: for N pages, N fresh indicator views are
			// created, and only the one at currentPosition is flagged current.
			indicatorContainer.removeAllViews();
			for (int i = 0; i < pagerAdapter.getCount(); i++) {
				indicatorContainer.addView(adapter.createIndicatorView(i,
						(i == currentPosition), indicatorContainer));
			}
		}
	}

	/**
	 * Example with 3 pages on page 2: nextItem is 3. With loop it wraps to 0. Without loop it stays
	 * on the last page.
	 */
	private void scrollToNext() {
		int nextItem = viewPager.getCurrentItem() + 1;
		if (pagerAdapter.getCount() > 1 && (nextItem < pagerAdapter.getCount() || loop)) {
			nextItem = nextItem % pagerAdapter.getCount();
			viewPager.setCurrentItem(nextItem);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch restarts the countdown, including touches the pager consumes, so no
		// auto-advance fires while drag events keep arriving.
		startAutoPlay();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAutoPlay();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling the pending tick before detaching stops the handler from paging a view that
		// is off screen.
		stopAutoPlay();
		super.onDetachedFromWindow();
	}

}
