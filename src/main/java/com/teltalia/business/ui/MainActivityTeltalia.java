/*
 * Hosts the app's four tab pages in a pager with swiping turned off, so pages change only through
 * the tab views or selectPage. onCreate restores the saved tab index, builds the pages and tabs,
 * registers for bus events, starts status polling, replays the stored login state, shows any
 * pending update dialog and registers push. A page change goes from selectPage through the pager
 * into onPageSelected, which stores currentPage, notifies the registered listeners and marks the
 * matching tab. Badge and login events arrive through the two onEventMainThread methods, and the
 * back key must be released twice within five seconds to finish.
 */
package com.teltalia.business.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.event.BadgeStatus;
import com.teltalia.business.event.EventBusHelper;
import com.teltalia.business.event.LabeledFlag;
import com.teltalia.business.bdpush.PushStatusStore;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.session.StatusChecker;
import com.teltalia.business.ui.jiezhang.FragmentJieZhang;
import com.teltalia.business.ui.main.FragmentMain;
import com.teltalia.business.ui.mine.FragmentMine;
import com.teltalia.business.ui.mine.FragmentMy;
import com.teltalia.business.ui.mycar.MyCarActivity;
import com.teltalia.business.ui.myorder.FragmentMyOrder;
import com.yx.ikantu.net.bean.base.Update;
import com.yx.ui.base.widgets.BaseActivity;
import com.yx.ui.base.widgets.ScrollControlledViewPager;
import com.yx.ui.tabs.TabInfo;
import com.yx.ui.tabs.TabPagerAdapter;
import com.yx.ui.widget.AlertDialogBuilder;
import com.yx.update.UpdateManager;
import com.yx.util.AvatarPicker;
import com.yx.util.LogUtil;
import com.yx.util.annotation.Cacheable;
import com.yx.util.annotation.EventSubscriber;

import java.util.HashSet;
import java.util.List;

/**
 * This is a main activity: <br>
 * 1. Provide bridge to access other activities. <br>
 * 
 */
public class MainActivityTeltalia extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	private static final String TAG = "MainActivityTeltalia";
	public static final String EXTRA_INDEX = "index";
	/**
	 * Milliseconds allowed between two back-key releases for the second one to close the screen: a
	 * second release 4 s after the first finishes, while one 6 s later only shows the toast again.
	 */
	private static final int DOUBLE_BACK_INTERVAL = 5000;
	private static final int DEFAULT_TAB_INDEX = 0;
	private ScrollControlledViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	/**
	 * Index of the shown tab. onPageSelected sets it, onSaveInstanceState saves it, onCreate reads
	 * it back before initViewPager selects it, and PageSelectedRunnable re-sends it.
	 */
	int currentPage = 0;
	Handler handler = new Handler();

	private View tabHome;
	private View tabCheckout;
	private View tabOrders;
	private View tabMy;

	private View badgeHome;
	private View badgeSearch;
	private View badgePromotion;
	private View badgeMy;

	private BaseActivity activity;

	/**
	 * Listeners told of each page selection. Because this is a HashSet, adding the same listener
	 * twice keeps one entry, and the order of the calls is not fixed.
	 */
	private HashSet<IPageSelectedListener> pageSelectedListeners = new HashSet<IPageSelectedListener>();
	/**
	 * Holds the TabInfo entries that addPages appends in tab order; both the adapter and the
	 * bounds check in selectPage read this list.
	 */
	private List<TabInfo> pages = new FragmentTabList(this);
	/** Show circular loading dialog */
	private ProgressDialog progressDialog;

	/**
	 * Callback for objects that need the index of the page just selected; it is also re-sent with
	 * the current index shortly after each resume.
	 */
	@Cacheable
	public interface IPageSelectedListener {
		public void onPageSelected(int index);
	}

	public static void start(Activity activity) {
		startAtIndex(activity, DEFAULT_TAB_INDEX);
	}

	/**
	 * The index is stored under EXTRA_INDEX; onNewIntent reads it back, defaulting to 0, and
	 * selects that page after a short delay.
	 */
	public static void startAtIndex(Activity activity, int index) {
		Intent intent = new Intent(activity, MainActivityTeltalia.class);
		intent.putExtra(EXTRA_INDEX, index);
		activity.startActivity(intent);
	}

	/**
	 * Time of the last back-key release in ms. It starts at 0, so the first release always falls
	 * far more than five seconds later and only shows the toast.
	 */
	long lastBackPressTime;

	/**
	 * Tolerates null so that calls made before initTabs, or with a missing view, do nothing.
	 * Hidden means INVISIBLE, so the badge keeps its layout space.
	 */
	private void setViewVisible(View view, boolean visible) {
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * 显示圈圈loading
	 */
	private void showLoadingDialog() {
		progressDialog = new ProgressDialog(getHostActivity());
		progressDialog.setMessage("玩命加载中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

	}

	// 注册推送服务
	private void registerPush() {
		// Starts the push service with the application context and the value that
		// PushStatusStore.getMetaValue returns for the key "api_key".
		PushManager.startWork(getApplicationContext(),
				PushManager.LOGIN_TYPE_API_KEY, PushStatusStore.getMetaValue(
						this, "api_key"));

	}

	/**
	 * Clears all four tabs first and then selects only the tab for index 0 to 3; any other index
	 * leaves every tab unselected.
	 */
	private void updateTabSelection(int index) {
		tabHome.setSelected(false);
		tabCheckout.setSelected(false);
		tabOrders.setSelected(false);
		tabMy.setSelected(false);

		switch (index) {
		case 0:
			tabHome.setSelected(true);
			break;
		case 1:
			tabCheckout.setSelected(true);
			break;
		case 2:
			tabOrders.setSelected(true);
			break;
		case 3:
			tabMy.setSelected(true);
			break;
		}

	}

	private void initData() {

	}

	/**
	 * Order matters here: the pages must exist before the adapter is built on them, and the tab
	 * views must be found before selectPage, because the onPageSelected it can trigger calls
	 * updateTabSelection on those views.
	 */
	private void initViewPager() {
		// create pages and adapter
		addPages();

		// create view pager and set adapter items
		viewPager = (ScrollControlledViewPager) findViewById(R.id.viewpager);

		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pages);
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to three pages on each side alive, so with four tabs every fragment stays
		// created while the user switches between them.
		viewPager.setOffscreenPageLimit(3);

		// pages are switched by the tabs only, not by swiping
		viewPager.setScrollable(false);
		// The activity itself receives page changes; its onPageSelected then updates currentPage,
		// the listeners and the tabs.
		viewPager.setOnPageChangeListener(this);

		initTabs();

		// Without saved state currentPage is 0; after a restore it is the tab index that was
		// saved.
		selectPage(currentPage);

	}

	/**
	 * The tab views come from the layout ids: tab_search is the checkout tab and tab_promotion is
	 * the orders tab. Home starts selected, and every badge starts hidden until a BadgeStatus
	 * event shows it.
	 */
	private void initTabs() {
		tabHome = this.findViewById(R.id.tab_home);
		tabCheckout = this.findViewById(R.id.tab_search);
		tabOrders = this.findViewById(R.id.tab_promotion);
		tabMy = this.findViewById(R.id.tab_my);

		tabHome.setOnClickListener(this);
		tabCheckout.setOnClickListener(this);
		tabOrders.setOnClickListener(this);
		tabMy.setOnClickListener(this);

		tabHome.setSelected(true);

		badgeHome = this.findViewById(R.id.badge_home);
		badgeSearch = this.findViewById(R.id.badge_search);
		badgePromotion = this.findViewById(R.id.badge_promotion);
		badgeMy = this.findViewById(R.id.badge_my);

		badgeHome.setVisibility(View.INVISIBLE);
		badgeSearch.setVisibility(View.INVISIBLE);
		badgePromotion.setVisibility(View.INVISIBLE);
		badgeMy.setVisibility(View.INVISIBLE);
	}

	/**
	 * The order of these calls sets each tab's index: 0 home, 1 checkout, 2 orders, 3 mine. These
	 * indexes match the cases in updateTabSelection and onClick, and all four pages use the same
	 * launcher icon.
	 */
	private void addPages() {
		pages.add(createPage(FragmentMain.class, "首页", R.drawable.ic_launcher));

		pages.add(createPage(FragmentJieZhang.class, "结账", R.drawable.ic_launcher));

		pages.add(createPage(FragmentMyOrder.class, "订单", R.drawable.ic_launcher));

		pages.add(createPage(FragmentMy.class, "我的", R.drawable.ic_launcher));

	}

	/**
	 * Does nothing when UpdateManager has no pending update. A forced update gets a non-cancelable
	 * dialog with only the update button; otherwise the dialog adds a second button whose handler
	 * does nothing.
	 */
	private void checkUpdate() {
		final Update update = UpdateManager.getInstance().getUpdate();
		if (null != update) {
			if (update.isForce()) {

				// 强制更新
				new AlertDialogBuilder(this)
						.build()
						.setTitle(update.getTitle())
						.setContent(update.getText())
						.setConfirmButton(
								this.getResources().getString(R.string.update),
								new ForcedUpdateClickListener(this))
						.setCancelable(false).show();
			} else {
				new AlertDialogBuilder(this)
						.build()
						.setTitle(update.getTitle())
						.setContent(update.getText())
						.setCancelButton(
								this.getResources().getString(
										R.string.no_update),
								new UpdateCancelClickListener(this))
						.setConfirmButton(
								this.getResources().getString(R.string.update),
								new OptionalUpdateClickListener(this))
						.setCancelable(false).show();
			}
		}
	}

	/**
	 * Wraps the fragment class, the title and the icon resource in a TabInfo for the pager
	 * adapter.
	 */
	public TabInfo createPage(Class<?> clazz, String title, int image) {
		return new TabInfo(clazz, title, image);
	}

	public void removeAllPageSelectedListeners() {
		pageSelectedListeners.clear();
	}

	/**
	 * Called with the new index from onPageSelected, and with currentPage from
	 * PageSelectedRunnable 300 ms after each resume.
	 */
	public void notifyPageSelected(int selectedPosition) {
		for (IPageSelectedListener listener : pageSelectedListeners) {
			listener.onPageSelected(selectedPosition);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same EXTRA_INDEX key that onCreate reads, so the shown tab survives when
		// the activity is recreated.
		outState.putInt(EXTRA_INDEX, currentPage);
	}

	public void addPageSelectedListener(IPageSelectedListener listener) {
		pageSelectedListeners.add(listener);
	}

	/**
	 * Only 0 to pages.size()-1 is accepted, so with four pages selectPage(4) throws. viewPager
	 * must already be set by initViewPager, and the switch is animated.
	 */
	public void selectPage(int position) {
		if (position < 0 || position >= pages.size()) {
			throw new IndexOutOfBoundsException();
		} else {
			viewPager.setCurrentItem(position, true);
		}
	}

	public void removePageSelectedListener(IPageSelectedListener listener) {
		pageSelectedListeners.remove(listener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled here, and only those are passed on to super.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case AvatarPicker.REQUEST_CAMERA:
				// The camera result carries no uri at this point, so null is passed, along with
				// the same 150 that the album case uses.
				AvatarPicker.cropToSquare(null, 150,
						activity);
				break;

			case AvatarPicker.REQUEST_ALBUM:
				// An album result that comes without an intent is ignored.
				if (data != null) {
					AvatarPicker.cropToSquare(data.getData(),
							150, activity);
				}

				break;

			case AvatarPicker.REQUEST_CROP:
				AvatarPicker.handlePickedImage(this, data);
				break;
			default:

				break;
			}

			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void onClick(View v) {
		// Each tab maps to the page index that addPages gave it. Home, orders and mine hide their
		// badge when clicked, while the checkout tab has no badge handling here.
		switch (v.getId()) {
		case R.id.tab_home:
			selectPage(0);
			com.g.a.g.b(getHostActivity(), "banner_btn_home");
			setViewVisible(badgeHome, false);
			break;
		case R.id.tab_search:
			selectPage(1);
			com.g.a.g.b(getHostActivity(), "banner_btn_search");
			break;
		case R.id.tab_promotion:
			setViewVisible(badgePromotion, false);
			com.g.a.g.b(getHostActivity(), "banner_btn_promotion");
			selectPage(2);
			break;
		case R.id.tab_my:
			com.g.a.g.b(getHostActivity(), "banner_btn_my");
			setViewVisible(badgeMy, false);
			selectPage(3);
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (null != savedInstanceState) {
			currentPage = savedInstanceState.getInt(EXTRA_INDEX, 0);
		}
		// Kept so that onActivityResult can pass this screen to cropToSquare.
		activity = this;
		setContentView(R.layout.activity_main);
		// 初始化data
		initData();
		// This must follow setContentView, because it looks up the pager and the tab views in that
		// layout.
		initViewPager();
		// 注冊EventBus
		EventBusHelper.getInstance().register(this);
		// Polled from here, so the first answer's BadgeStatus finds this screen registered.
		StatusChecker.getInstance().start();
		// The login's LabeledFlag is posted before any main screen exists, so it is handled here too.
		if (AppPreferences.getLoginStatus()) {
			// The stored login id becomes the label and true becomes the flag, so the logged-in
			// branch runs: the profile refreshes and the cars are loaded.
			onEventMainThread(new LabeledFlag(AppPreferences.getLoginId(), true));
		}
		// Runs on every creation, so a pending update shows its dialog each time this screen is
		// built.
		checkUpdate();

		this.registerPush();
	}

	@Override
	protected void onDestroy() {
		// The listeners and the bus registration are dropped before super.onDestroy, so neither
		// one outlives this screen.
		removeAllPageSelectedListeners();
		// 反注册EventBus
		EventBusHelper.getInstance().unregister(this);
		super.onDestroy();
	}

	@EventSubscriber
	public void onEventMainThread(BadgeStatus badgeStatus) {
		// A null event is ignored. Each flag drives one badge, and the search badge is not touched
		// here.
		if (badgeStatus != null) {
			setViewVisible(badgeHome, badgeStatus.isHome());
			setViewVisible(badgePromotion, badgeStatus.isPromotion());
			setViewVisible(badgeMy, badgeStatus.isAccount());
		}

	}

	@EventSubscriber
	public void onEventMainThread(LabeledFlag loginStatusEvent) {
		LogUtil.error("MainActivityTeltalia  cocole9999--- onEventMainThread(LoginStatusEvent) user= "
				+ loginStatusEvent.getLabel());
		// A true flag refreshes the profile and reloads the cars from the server; a false flag
		// clears the account data.
		if (loginStatusEvent.isFlag()) {
			FragmentMine.getInstance().refreshProfile();
			MyCarActivity.loadCarsFromServer();
		} else {
			FragmentMine.clearAccountData();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A long back press is consumed here and passed to no one, so only the releases handled in
		// onKeyUp can close the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isLongPress()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long now = System.currentTimeMillis();
			// Example: with releases at t and t+3000 ms, the second one gives 3000 <= 5000 and
			// finishes. The time is updated on every release, so presses 6 s apart each only show
			// the toast.
			boolean isDoubleClicked = (now - lastBackPressTime) <= DOUBLE_BACK_INTERVAL;
			lastBackPressTime = now;

			if (isDoubleClicked) {
				finish();
				return super.onKeyUp(keyCode, event);
			} else {
				Toast.makeText(this, getString(R.string.double_click_to_quit),
						Toast.LENGTH_SHORT).show();

				return true;
			}
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing extra selects tab 0. The page is set 100 ms later on the main handler, and an
		// out-of-range index throws when that task runs.
		int index = intent.getIntExtra(EXTRA_INDEX, 0);
		YxApplication.getMainHandler().postDelayed(new SetPageRunnable(this, index), 100);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		LogUtil.debug("MainActivityTeltalia onPageSelected" + position);
		// Stored before the listeners are notified, so a listener that reads currentPage sees the
		// new index.
		currentPage = position;
		this.notifyPageSelected(position);
		updateTabSelection(position);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 300 ms after each resume, the current page is re-sent to the listeners, including any
		// added since the last page change.
		YxApplication.getMainHandler().postDelayed(new PageSelectedRunnable(this),
				300);
	}
}
