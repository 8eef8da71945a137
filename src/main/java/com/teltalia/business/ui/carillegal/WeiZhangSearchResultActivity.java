/*
 * Shows the result of a violation search. onCreate builds the views and reads the form values that
 * SearchClickListener put into the Intent under keys such as pai, city_pai and city_id. It shows
 * the plate and the place and, when the network is up, sends the search with a
 * WeiZhangSearchResultCallback that is handed this activity. The result list shows an empty view
 * with today's date until showResults sets an adapter with items.
 */
package com.teltalia.business.ui.carillegal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.WeizhangItem;
import com.yx.ikantu.net.bean.data.WeizhangListRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.LogUtil;
import com.yx.util.NetworkUtils;
import com.yx.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 查询结果展示
 */
public class WeiZhangSearchResultActivity extends CustomTitleActivity implements
		View.OnClickListener {

	private static final String TAG = "WeiZhangSearchResultActivity";

	private TextView plateNumberView,provinceView,cityView,cityPlateView;
	
	/**
	 * Package-visible, unlike the other views, so other classes in the package can reach them.
	 */
	TextView totalMoneyView,totalFenView;
	
	RelativeLayout totalMoneyLayout,totalFenLayout;
	
	private ListView resultListView;

	private LoadingAnimDialog progressDialog;

	private ViewGroup emptyView;

	private TextView emptyTextView;
	
	private View contentView;

	private WeiZhangSearchListAdapter resultAdapter;

	// 本页输入
	private String plateNumber, engineNumber, chejiaNumber, city,province,cityPlate,cityId,verifyCode;

	private View.OnClickListener backClickListener = new WeiZhangSearchResultFinishClickListener(this);


	@Override
	public void onClick(View view) {
	
	}

	/**
	 * Binds a new adapter for the given items. null leaves the list unchanged, so the empty view
	 * stays visible when nothing was set.
	 */
	void showResults(List<WeizhangItem> results) {
	
		if (results!=null) {
			
			resultAdapter = new WeiZhangSearchListAdapter(this, results);
			
			resultListView.setAdapter(resultAdapter);
		}
	}

	private void setupTitleBar() {
		setTitleOption(new TitleBarBuilder()
				.setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
				.setRightText("返回")
				.setTitle("查询结果")
			    .setLeftClickListener(backClickListener).build());
	}

	private void searchViolations() {

		LogUtil.debug(TAG, "Search Starting city_id:" + cityId);
		LogUtil.debug(TAG, "Search Starting chepai:" + cityPlate + plateNumber);
		LogUtil.debug(TAG, "Search Starting fadongji:" + engineNumber);
		LogUtil.debug(TAG, "Search Starting chejia:" + chejiaNumber);
		
		// The dialog shown here is also dismissed by stopLoading in onDestroy.
		startLoading();
		
		// The plate is sent as prefix followed by number; for example, prefix A and number 12345
		// become A12345.
		ApiService.getInstance().searchViolations(cityId,
				cityPlate + plateNumber, engineNumber, chejiaNumber,
				"1", verifyCode,
				new WeiZhangSearchResultCallback(this, WeizhangListRsp.class));

	}
	
	/**
	 * Must run after resultListView is bound, since it registers the empty view on it.
	 */
	private void initEmptyView() {

		emptyView = (ViewGroup) contentView.findViewById(R.id.emptyview);

		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_shiyongdui);
		
		resultListView.setEmptyView(emptyView);

		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		java.util.Date d = new java.util.Date(System.currentTimeMillis());
		// The empty text is the daystatistics resource formatted with today's date in the pattern
		// above.
		String time = String.format(getResources().getString(R.string.daystatistics), format.format(d));
		emptyTextView.setText(time);

	}

	// sample records for trying out the result list
	List<WeizhangItem> buildTestData() {

		// The capacity of 2 matches the two items added below.
		List<WeizhangItem> items = new ArrayList<WeizhangItem>(2);

		WeizhangItem parking = new WeizhangItem();
		parking.setAct("违章停车");
		parking.setArea("威海市滨海大道11号");
		parking.setFen(2);
		parking.setHandled(0);
		parking.setMoney(200);
		parking.setCode("123456");
		parking.setDate("2015-2-18");
		items.add(parking);

		WeizhangItem drunkDriving = new WeizhangItem();
		drunkDriving.setAct("酒后驾车");
		drunkDriving.setArea("北京市朝阳区三里屯酒吧一条街路口");
		drunkDriving.setFen(2);
		drunkDriving.setHandled(0);
		drunkDriving.setMoney(5000);
		drunkDriving.setCode("987654");
		drunkDriving.setDate("2015-2-19");
		items.add(drunkDriving);

		return items;
	}
	
	@Override
	public void startLoading() {
	
		progressDialog.show();
	}

	@Override
	public void stopLoading() {
	
		progressDialog.dismiss();
	
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		contentView = inflateView(R.layout.activity_weizhang_layout);

		plateNumberView = (TextView) contentView
				.findViewById(R.id.tv_weizhang_result_chepaihao);

		provinceView = (TextView) contentView
				.findViewById(R.id.tv_weizhang_result_province);
		
		cityView = (TextView) contentView
				.findViewById(R.id.tv_weizhang_result_city);
		
		cityPlateView = (TextView) contentView.findViewById(R.id.tv_weizhang_result_chepai);
		
		totalMoneyLayout = (RelativeLayout) contentView.findViewById(R.id.rl_chejiahao);
		
		totalFenLayout = (RelativeLayout) contentView.findViewById(R.id.rl_wuyouxianqi);
		
		totalMoneyView = (TextView) contentView.findViewById(R.id.tv_name_weizhang_status);
		
		totalFenView = (TextView) contentView.findViewById(R.id.tv_value_weizhang_status);
		
		resultListView = (ListView) contentView.findViewById(R.id.lvResult);

		progressDialog = new LoadingAnimDialog(getHostActivity());

		initEmptyView();
		
		setupTitleBar();

		setContentView(contentView);

		Intent intent = getIntent();

		// Extras are copied into fields before searchViolations reads them. The pai extra must be
		// present, because plateNumber is upper-cased for display.
		if (intent != null) {

			plateNumber = intent.getStringExtra("pai");
			chejiaNumber = intent.getStringExtra("chejia");
			engineNumber = intent.getStringExtra("fadongji");
			city = intent.getStringExtra("city");
			province = intent.getStringExtra("province");
			cityPlate = intent.getStringExtra("city_pai");
			cityId = intent.getStringExtra("city_id");
			verifyCode = intent.getStringExtra("verifycode");
			cityPlateView.setText(cityPlate);
			
			LogUtil.debug(TAG, " getIntent city_chepai=" + cityPlate);
			
			// Only the displayed plate is upper-cased; the value sent in the search keeps the
			// user's casing.
			plateNumberView.setText(plateNumber.toUpperCase());
			
			LogUtil.debug(TAG, " getIntent tv_chepaihao=" + plateNumber.toUpperCase());
			
			provinceView.setText(province);
			
			cityView.setText(city);

		}
		
		
		
		// Offline, a toast is shown and no request is made, so the list keeps its empty view.
		if (NetworkUtils.isNetworkAvailable(getHostActivity())) {
		
			searchViolations();
		
		}else {
			
			ToastUtil.showToast(getHostActivity(), getResources().getString(R.string.prompt_no_network));
		}

	}
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Closes the loading dialog if the search is still pending when the screen goes away.
		stopLoading();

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
