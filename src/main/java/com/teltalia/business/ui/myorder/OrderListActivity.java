/*
 * Order list screen whose intent extras pick its content. A "group" of "day" shows
 * OrderListFragment_byDay, and any other value, including a missing one, shows
 * OrderListFragment_today; both get the "date" extra. On first creation the fragment is added to
 * content_orderlist. After re-creation the fragment manager has already restored the earlier
 * fragment, so that one is looked up instead. The "title" extra labels the title bar, whose back
 * icon uses BackClickListener.
 */
package com.teltalia.business.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.util.LogUtil;

/**
 * 展示订单列表的页面
 */
public class OrderListActivity extends CustomTitleActivity {

	private static final String TAG = "OrderListActivity";
	private View contentView;
	private Fragment fragment;

	/**
	 * Built once per activity and attached to the title bar's left icon.
	 */
	private View.OnClickListener titleClickListener = new BackClickListener(
			this);

	private void initTitleBar(String title) {
		// A missing title extra falls back to the default order list title.
		if (title == null) {
			title = "订单列表";
		}
		TitleBarBuilder builder = new TitleBarBuilder()
				.setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
				.setTitle(title).setLeftClickListener(titleClickListener);
		setTitleOption(builder.build());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		LogUtil.debug(TAG, "onCreate");

		contentView = inflateView(R.layout.activity_order_list);

		//// step - 1 得到intent内容
		Intent intent = getIntent();
		String orderPeriodStr = intent.getStringExtra("group");
		String date = intent.getStringExtra("date");
		String title = intent.getStringExtra("title");
		LogUtil.debug(TAG, "Intent group=" + orderPeriodStr);
		LogUtil.debug(TAG, "Intent date=" + date);
		LogUtil.debug(TAG, "Intent title=" + title);

		//// step - 2 根据group的不同，选择加载不同的fragment
		if ("day".equals(orderPeriodStr)) {
			 fragment = new OrderListFragment_byDay(date);
		} else {
			 fragment = new OrderListFragment_today(date);
		}

		// With saved state the fragment manager restores the earlier fragment by itself. The
		// instance built above is therefore dropped and replaced by the restored one, so the
		// container never holds two.
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			ft.add(R.id.content_orderlist, fragment).commitAllowingStateLoss();
		} else {
			fragment = getSupportFragmentManager().findFragmentById(
					R.id.content_orderlist);
		}

		//// step - 3 初始化titlebar
		initTitleBar(title);
		setTitleBarVisible(true);
		setContentView(contentView);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
