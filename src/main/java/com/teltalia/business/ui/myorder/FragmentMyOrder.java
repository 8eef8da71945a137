/*
 * Order screen with three tabs (today, by day, by month) that swaps child fragments inside
 * content_myorder. createContentView wires the tab listeners and the title, then initFragments
 * builds a new fragment for each period in fragmentMap and puts the today one on screen.
 * showToday, showByDay and showByMonth go through switchFragment. It checks the requested period
 * against currentType, then hides the old fragment while adding or showing the new one, so
 * fragments that were already added keep their views. fragmentMap and currentType are the shared
 * state and must agree, with currentType naming the period on screen.
 */
package com.teltalia.business.ui.myorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.BaseViewPagerFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.util.LogUtil;

import java.util.HashMap;

/**
 * @Description:订单管理界面（包含今日、按日、按月）
 *
 */
public class FragmentMyOrder extends BaseViewPagerFragment  {

	private static final String TAG = "FragmentMyOrder";

	
	private View rootView;
 
	private OrderListFragment_today todayFragment; // 今天的订单
	private OrderListFragment_byDay byDayFragment; // by年月日的订单
	private OrderListFragment_byMon byMonthFragment; // by月的订单

	/**
	 * Filled only by initFragments; switchFragment needs all three periods present, or newFragment
	 * is null.
	 */
	private HashMap<OrderPeriod, Fragment> fragmentMap = new HashMap<OrderPeriod, Fragment>();

	/**
	 * Starts as TODAY because initFragments puts the today fragment on screen first.
	 */
	OrderPeriod currentType = OrderPeriod.TODAY;
	TextView todayTab;
	TextView byDayTab;
	TextView byMonthTab;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	////////////////////////////////////////////////////////////
	
	// 切换到不同的Fragment
	private void switchFragment(OrderPeriod to, Bundle bundle) {

		LogUtil.debug(TAG, "switchToFramgement to = " + to);
		// Re-selecting the tab already shown does nothing, so it never re-adds or hides the
		// visible fragment.
		if (currentType == to)
			return;

		Fragment newFragment = fragmentMap.get(to);
		Fragment oldFragment = fragmentMap.get(currentType);

		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		// No fragment is recorded for the current period, so the new one is added without hiding
		// anything.
		if (oldFragment == null) {// 第一次加载
			ft.add(R.id.content_myorder, newFragment).addToBackStack(null)
					.commitAllowingStateLoss();
		} else if (!newFragment.isAdded() && !oldFragment.isAdded()) {
			ft.add(R.id.content_myorder, newFragment).addToBackStack(null)
					.commitAllowingStateLoss();
		} else if (!newFragment.isAdded() && oldFragment.isAdded()) {
			ft.hide(oldFragment).add(R.id.content_myorder, newFragment)
					.commit(); // 隐藏当前的fragment，add下一个到Activity中
		} else if (newFragment.isAdded() && oldFragment.isAdded()) {
			ft.hide(oldFragment).show(newFragment).commit(); // 隐藏当前的fragment，显示下一个
		} else if (newFragment.isAdded() && !oldFragment.isAdded()) {
			if (oldFragment.isHidden())
				ft.show(newFragment).commitAllowingStateLoss();
			else
				ft.commitAllowingStateLoss();
		}
		// Recorded after the commit so the next switch treats this fragment as the one to hide.
		currentType = to;

	}

	////////////////////////////////////////////////////////////

	private void initViews(View view) {
		// 初始化按钮
		todayTab = (TextView) view.findViewById(R.id.tab_today);
		// Each tab listener receives this fragment when it is built.
		todayTab.setOnClickListener(new TodayTabListener(this));
		byDayTab = (TextView) view.findViewById(R.id.tab_byday);
		byDayTab.setOnClickListener(new ByDayTabListener(this));
		byMonthTab = (TextView) view.findViewById(R.id.tab_bymonth);
		byMonthTab.setOnClickListener(new ByMonthTabListener(this));
		
		setupTitle();
		
		setTitleBarVisible(true);
	}
	
	final void showToday(){
		switchFragment(OrderPeriod.TODAY, null);
	}

	final  void showByDay(){
		switchFragment(OrderPeriod.BYDAY, null);
	}
	
	final  void showByMonth(){
		switchFragment(OrderPeriod.BYMONTH, null);
	}


	private void setupTitle() {
		TitleBarBuilder builder = new TitleBarBuilder();
		builder.setTitle("订单");
		setTitleOption(builder.build());
	}

	
	////////////////////////////////////////////////////////////////////////////////////
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_myorder, null);
		initViews(rootView);
		// Runs on every view creation, so each new view gets fresh child fragments and returns to
		// the today tab.
		initFragments();
		return rootView;
	}

	@Override
	public String getPageName() {
		return "FragmentMyOrder";
	}

	////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onPageSelected(int position) {
		LogUtil.debug(TAG,
				" onCurrPageSelected:"
						+ position);
	}

	/**
	 * Creates new fragments on every call, removing any earlier instances and resetting the
	 * current tab to TODAY.
	 */
	void initFragments() {
		
		LogUtil.debug(TAG,
				"initFragment");
		// Clearing first removes the previous child fragments, so they do not stay attached beside
		// the new ones.
		removeAllFragments();
		currentType = OrderPeriod.TODAY;
		// 创建三个Fragment
		todayFragment = new OrderListFragment_today();
		byDayFragment = new OrderListFragment_byDay();
		byMonthFragment = new OrderListFragment_byMon();

		fragmentMap.put(OrderPeriod.TODAY, todayFragment);
		fragmentMap.put(OrderPeriod.BYDAY, byDayFragment);
		fragmentMap.put(OrderPeriod.BYMONTH, byMonthFragment);

		// 默认显示今天的列表
		Fragment to = fragmentMap.get(OrderPeriod.TODAY);
		if (to != null) {
			FragmentTransaction ft = getChildFragmentManager()
					.beginTransaction();
			// The today fragment was created just above, so it is never added yet and the add
			// branch is the one taken.
			if (!to.isAdded()) {
				ft.add(R.id.content_myorder, to).addToBackStack(null)
						.commitAllowingStateLoss();
			} else
				ft.show(to).commit();
		}
		
	}

	/**
	 * Removes every added child fragment in one transaction, then empties the map. Only
	 * todayFragment is set to null, so byDayFragment and byMonthFragment keep pointing at the
	 * removed instances until initFragments replaces them.
	 */
	void removeAllFragments() {
		LogUtil.debug(TAG, "removeAllFragment");
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();

		for (OrderPeriod key : fragmentMap.keySet()) {
			// Fragments that were never added are skipped.
			if (fragmentMap.get(key).isAdded()) {
				ft.remove(fragmentMap.get(key));
			}
		}
		// commitAllowingStateLoss lets this commit go through even after the host's state has been
		// saved.
		ft.commitAllowingStateLoss();
		fragmentMap.clear();
		todayFragment = null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
 
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Hides only the fragments now visible and leaves them attached, so they can be shown again
	 * later; fragmentMap and currentType are not changed.
	 */
	void hideAllFragments() {
		// 当前对用户隐藏所有显示的Fragment
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		for (OrderPeriod key : fragmentMap.keySet()) {
			Fragment fragment = fragmentMap.get(key);
			if (fragment.isVisible())
				ft.hide(fragmentMap.get(key));
		}
		ft.commit();
	}

}
