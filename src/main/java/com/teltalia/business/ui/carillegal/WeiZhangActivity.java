/*
 * Drives the traffic violation query form. onCreate opens the saved-input preferences, loads the
 * user's cars, inflates the form and two popup layouts, and wires the listeners. It then loads the
 * stored province and city metadata and, when online, fetches it again through MetaDataCallback.
 * Package-visible fields are the shared state that the separate listener classes read and write:
 * form views, popup views, the popup dialog and the metadata list. The first onStart fills the
 * form from saved preferences. A search validates the form, saves it again and opens the result
 * screen with the inputs as Intent extras.
 */
package com.teltalia.business.ui.carillegal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.db.MyCar;
import com.teltalia.business.db.Weizhang;
import com.teltalia.business.session.AppPreferences;
import com.teltalia.business.ui.mycar.MyCarRepository;
import com.yx.image.ImageLoader;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.VerfyCodeDataRsp;
import com.yx.ikantu.net.bean.data.WeizhangMetaDataRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.PopupDialog;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.LogUtil;
import com.yx.util.NetworkUtils;
import com.yx.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 违章查询
 */
public class WeiZhangActivity extends CustomTitleActivity{

	private static final String TAG = "WeiZhangActivity";

	EditText engineEditText;

	EditText chejiaEditText;
	
	EditText plateEditText;
	
	EditText verifyCodeEditText;

	private Button searchButton;

	/**
	 * contentView is the form. gridPopupView holds the grid used for both province and city picks,
	 * and listPopupView holds the car list.
	 */
	View contentView, gridPopupView, listPopupView;

	/**
	 * One dialog instance serves every popup; each listener passes it the layout to show.
	 */
	PopupDialog popupWindow = new PopupDialog();

	/**
	 * The unseeded generator gives each new instance its own sequence of random values for the
	 * verify-code URL.
	 */
	Random random = new Random();

	/**
	 * This flag guards restoreLastInput. It is never reset, so it stays true for the life of this
	 * instance.
	 */
	private boolean inputRestored = false;
	
	private Button refreshButton;

	private TextView engineTitleView, chejiaTitleView;
	
	/**
	 * cityIdView holds the chosen city's id; it is saved, restored and sent as city_id with the
	 * search.
	 */
	TextView provinceView, cityView, cityIdView,carPickerView, platePrefixView;
	
	private TextView carLabelView;
	
	private ImageView verifyCodeImage;
	
	private RelativeLayout carLayout;
	
	/**
	 * Metadata from the local database. MetaDataCallback replaces it with new data, and the
	 * province and city pickers read it.
	 */
	List<Weizhang> weizhangList;
	
	private GridView gridView;
	
	private ListView carListView;
	
	WeiZhangCityAdapter gridAdapter;
	
	private LoadingAnimDialog progressDialog;
	
	/**
	 * When this list is empty or the user is logged out, initViews disables the car row.
	 */
	List<MyCar> carList;
	
	SharedPreferences preferences;

	/**
	 * One editor is kept for the activity's life and committed at the end of each saveLastInput.
	 */
	SharedPreferences.Editor preferencesEditor;
	
	private WeiZhangMyCarPickerAdapter listAdapter;
	
	/**
	 * These listeners are built in field initializers before onCreate. They only store this
	 * activity and touch views when an event arrives.
	 */
	private View.OnFocusChangeListener focusListener = new EditorFocusListener(this);

	private View.OnClickListener plateClickListener = new PlatePrefixClickListener(this);

	private View.OnClickListener cityClickListener = new CityClickListener(this);
	
	private View.OnClickListener carClickListener = new CarClickListener(this);

	private View.OnClickListener provinceClickListener = new ProvinceClickListener(this);

	private View.OnClickListener backClickListener = new WeiZhangFinishClickListener(this);

	AdapterView.OnItemClickListener provinceItemClickListener = new WeiZhangProvinceItemClickListener(this);

	AdapterView.OnItemClickListener cityItemClickListener = new WeiZhangCityItemClickListener(this);

	AdapterView.OnItemClickListener carItemClickListener = new WeiZhangMyCarItemClickListener(this);
	
	
	/**
	 * Picks each field's hint from the city's rule: 0 selects the digit-input prompt, and any
	 * other value selects the letter-input prompt. validateInput compares the hint with the digit
	 * prompt to decide whether an empty field is an error, so the hint also acts as the required
	 * flag. For example, city_chejia 0 plus an empty frame field makes a search show the frame
	 * toast.
	 */
	void setCityHints(Weizhang weizhang) {

		String chejiaHint = null;

		if (weizhang.getCity_chejia() == 0) {
			
			chejiaHint = getResources().getString(R.string.prompt_weizhang_digitInput);

		} else {
			
			chejiaHint = getResources().getString(R.string.prompt_weizhang_letterInput);
		
		}
		
		chejiaEditText.setHint(chejiaHint);

		String engineHint = null;

		if (weizhang.getCity_fadongji() == 0) {
		
			engineHint = getResources().getString(R.string.prompt_weizhang_digitInput);
			
		} else {
			
			engineHint = getResources().getString(R.string.prompt_weizhang_letterInput);
			
		}

		engineEditText.setHint(engineHint);
	
	}

	/**
	 * Scans the list in order and returns the first entry whose province name equals the argument.
	 * It returns null when the list is null or nothing matches. When a province has several
	 * cities, the first one listed is returned.
	 */
	public static Weizhang findByProvince(List<Weizhang> weizhangList, String city) {
		if (weizhangList != null) {
			for (int i = 0; i < weizhangList.size(); i++) {
				if (weizhangList.get(i).getProvince_name().equals(city)) {
					return weizhangList.get(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Same scan, matched on city name; it returns the first match or null.
	 */
	public static Weizhang findByCity(List<Weizhang> weizhangList, String city) {
		if (weizhangList != null) {
			for (int i = 0; i < weizhangList.size(); i++) {
				if (weizhangList.get(i).getCity_name().equals(city)) {
					return weizhangList.get(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the city id of the first entry whose city name matches, or null when the list is
	 * null or nothing matches.
	 */
	public static String findCityId(List<Weizhang> weizhangList, String cityName) {
		if (weizhangList != null) {
			for (int i = 0; i < weizhangList.size(); i++) {
				if (weizhangList.get(i).getCity_name().equals(cityName)) {
					return weizhangList.get(i).getCity_id();
				}
			}
		}
		return null;
	}

	/**
	 * Binds the form views from contentView and attaches their listeners. carList must already be
	 * loaded, because its size is checked here.
	 */
	private void initViews() {

		searchButton = (Button) contentView.findViewById(R.id.btnSearch);

		provinceView = (TextView) contentView.findViewById(R.id.tvProvincePrefix);
		
		platePrefixView = (TextView) contentView.findViewById(R.id.tvCarNumPrefix);
		
		cityView = (TextView) contentView.findViewById(R.id.tvCityPrefix);
		
		carLabelView = (TextView) contentView.findViewById(R.id.tvCarNameLabel);
		
		engineTitleView = (TextView) contentView.findViewById(R.id.tv_engine_digit_title);
		
		chejiaTitleView = (TextView) contentView.findViewById(R.id.tv_chejia_digit_title);
		
		cityIdView = (TextView) contentView.findViewById(R.id.tv_cityid);
		
		engineEditText = (EditText) contentView.findViewById(R.id.et_engine_num);
		
		chejiaEditText = (EditText) contentView.findViewById(R.id.et_chejia_num);
		
		plateEditText = (EditText) contentView.findViewById(R.id.tvCarNumBack);
		
		verifyCodeEditText = (EditText) contentView.findViewById(R.id.et_verify_code);

		engineEditText.setOnFocusChangeListener(focusListener);

		chejiaEditText.setOnFocusChangeListener(focusListener);
		
		plateEditText.setOnFocusChangeListener(focusListener);
		
		verifyCodeEditText.setOnFocusChangeListener(focusListener);
		
		verifyCodeImage = (ImageView) contentView.findViewById(R.id.iv_code);

		refreshButton = (Button) contentView.findViewById(R.id.btn_refresh);
		
		carLayout = (RelativeLayout) contentView.findViewById(R.id.layout_car);
		
		carPickerView = (TextView) contentView.findViewById(R.id.tvCarName);

		carLayout.setOnClickListener(carClickListener);
		
		// Loads the verify-code image as soon as its ImageView is bound.
		refreshVerifyCode();
		// The car row works only with at least one saved car and a logged-in user. Otherwise its
		// label takes the title color and the row stops taking clicks.
		if (carList.size()==0 || !AppPreferences.getLoginStatus()) {
			carLabelView.setTextColor(getResources().getColor(R.color.color_main_title));
			carLayout.setEnabled(false);
		}
		
		refreshButton.setOnClickListener(new RefreshCodeClickListener(this));
		
		platePrefixView.setOnClickListener(plateClickListener);
		
		provinceView.setOnClickListener(provinceClickListener);
		
		cityView.setOnClickListener(cityClickListener);
		
		searchButton.setOnClickListener(new SearchClickListener(this));
		
	}

	/**
	 * Builds the verify-code image URL for the logged-in user with a fresh random query value, and
	 * returns null when nobody is logged in.
	 */
	private String buildVerifyCodeUrl() {
		String imgLink = null;
		if (AppPreferences.isLoggedIn()) {

			String partLink = "http://app.service.example/v1.0/companyuser/verifycode?";
			imgLink = partLink + "uid=" + AppPreferences.getUid()
					+ "&service=weizhang" + "&random="+ random.nextInt();
		}

		return imgLink;
	}
	
	/**
	 * Called during setup and by RefreshCodeClickListener. With a null URL only the log line runs,
	 * so the current image stays.
	 */
	final void refreshVerifyCode() {
		String imgLink = buildVerifyCodeUrl();
		if (imgLink != null) {
			ImageLoader.getInstance().displayHeaderImage(imgLink,verifyCodeImage);
		}
		LogUtil.debug(TAG, " setVeifyCodeImg imgLink=" + imgLink);

	}

	/**
	 * Builds the car popup labels as car name, two spaces, then plate. Each label's index matches
	 * the car's index in carList.
	 */
	final List<String> getCarNames() {
		List<String> nameList = new ArrayList<String>();
		for (int i = 0; i < carList.size(); i++) {
			MyCar car = carList.get(i);
			nameList.add(car.getCarname()+"  "+car.getPai());
		}
		return nameList;
	}
	

	
	/**
	 * Checks the fields in order and toasts only the first problem. The plate is always required;
	 * the frame and engine numbers are required only when their hint is the digit-input prompt set
	 * by setCityHints. For example, a filled plate with an empty frame field under the digit hint
	 * shows the frame toast and returns false.
	 */
	final boolean validateInput() {
		
		boolean isPass = false;
		
		if (plateEditText.length() == 0) {

			ToastUtil.showToast(getHostActivity(), R.string.prompt_input_weizhang_plate); 
		
		}else if (chejiaEditText.length() == 0 && getResources().getString(R.string.prompt_weizhang_digitInput).equals(chejiaEditText.getHint())) {

			ToastUtil.showToast(getHostActivity(), R.string.prompt_input_weizhang_frame_digit);

		}else if (engineEditText.length() == 0 && getResources().getString(R.string.prompt_weizhang_digitInput).equals(engineEditText.getHint())) {

			ToastUtil.showToast(getHostActivity(), R.string.prompt_input_weizhang_engine_digit);

		} else {

			isPass = true;

		}

		return isPass;
	}

	private void setupTitleBar() {

		setTitleOption(new TitleBarBuilder()
				.setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
				.setRightText("返回")
				.setTitle("违章查询")
				.setLeftClickListener(backClickListener).build());
	}

	/**
	 * Shows the loading dialog only when no metadata is stored yet, so a refresh over stored data
	 * runs without it. MetaDataCallback dismisses the dialog on every outcome. weizhangList must
	 * be non-null before this is called.
	 */
	private void loadMetaData() {
		
		if (weizhangList.size() <= 0) {
			startLoading();
		}
		
		ApiService.getInstance().fetchWeizhangCities(new MetaDataCallback(this, WeizhangMetaDataRsp.class));
	
	}

	private void loadVerifyCode() {

		ApiService.getInstance().fetchVerifyCode("weizhang",new VerifyCodeCallback(this, VerfyCodeDataRsp.class));

	}

	/**
	 * Collects province names in list order and removes repeats, keeping the first occurrence of
	 * each. The inner loop walks backward from the end, so a removal never shifts an index it has
	 * yet to visit. For example, [A, B, A, C, B] loses index 2 while i is 0, then the last B while
	 * i is 1, giving [A, B, C].
	 */
	public List<String> getProvinceList(List<Weizhang> weizhangList) {
		List<String> provinceList = new ArrayList<String>();

		for (int i = 0; i < weizhangList.size(); i++) {
			provinceList.add(weizhangList.get(i).getProvince_name());
		}

		int k = 0;

		// drop duplicate province names
		for (int i = 0; i < provinceList.size() - 1; i++) {
			// k is recomputed on each pass because removals in earlier passes shrank the list.
			k = provinceList.size() - 1;

			for (int j = k; j > i; j--) {
				if ((provinceList.get(j)).equals(provinceList.get(i))) {
					provinceList.remove(j);
				}
			}
		}

		LogUtil.debug(TAG, " getProvinceList list=" + provinceList);

		return provinceList;

	}

	/**
	 * Returns the city names of every entry in the given province, in list order with duplicates
	 * kept. An empty result makes CityClickListener show nothing.
	 */
	public List<String> getCityList(List<Weizhang> weizhangList, String province) {
		List<String> cityList = new ArrayList<String>();

		for (int i = 0; i < weizhangList.size(); i++) { 
			if (weizhangList.get(i).getProvince_name().equals(province)) {
				cityList.add(weizhangList.get(i).getCity_name());
			}
		}

		LogUtil.debug(TAG, " getCityList list=" + cityList);

		return cityList;
	}
	
	/**
	 * Writes the form's current values, including both title labels, under the keys that
	 * restoreLastInput reads. The verify code is not saved.
	 */
	public void saveLastInput() {
		
		LogUtil.debug(TAG, "saveLastPreference");
		
		preferencesEditor.putString("city", cityView.getText().toString());
		
		preferencesEditor.putString("province", provinceView.getText().toString());
		
		preferencesEditor.putString("engine", engineEditText.getText().toString());
		
		preferencesEditor.putString("chejia", chejiaEditText.getText().toString());
		
		preferencesEditor.putString("chepai",plateEditText.getText().toString());
		
		preferencesEditor.putString("cityid", cityIdView.getText().toString());
		
		preferencesEditor.putString("engine_title", engineTitleView.getText().toString());

		preferencesEditor.putString("chejia_title", chejiaTitleView.getText().toString());
		
		preferencesEditor.putString("city_chepai",platePrefixView.getText().toString());

		// commit writes synchronously on the calling thread.
		preferencesEditor.commit();

	}
	
	/**
	 * Replaces the adapter and item listener on each call, because one grid serves both province
	 * and city picks. A null list leaves the previous content in place.
	 */
	public void showGridList(List<String> list, AdapterView.OnItemClickListener listener) {

		if (list != null) {
			gridAdapter = new WeiZhangCityAdapter(this, list);
			gridView.setAdapter(gridAdapter);
			gridView.setOnItemClickListener(listener);
		}
	
	}
	
	/**
	 * Fills the form from the saved keys. On first use, the defaults give a preset prefix,
	 * province, city and city id, with empty number fields.
	 */
	public void restoreLastInput() {
		
		platePrefixView.setText(preferences.getString("city_chepai", "京"));
		
		cityView.setText(preferences.getString("city", "北京"));
		
		provinceView.setText(preferences.getString("province", "北京"));

		chejiaEditText.setText(preferences.getString("chejia", null));
		
		engineEditText.setText(preferences.getString("engine", null));
	
		cityIdView.setText(preferences.getString("cityid", "BJ"));
		
		engineTitleView.setText(preferences.getString("engine_title",getResources().getString(R.string.prompt_weizhang_engine_last_four_digit)));

		chejiaTitleView.setText(preferences.getString("chejia_title",getResources().getString(R.string.prompt_weizhang_cheijia_last_six_digit)));

		plateEditText.setText(preferences.getString("chepai", null));
	}
	
	/**
	 * Same pattern as showGridList, for the car list popup.
	 */
	public void showListPopup(List<String> list, AdapterView.OnItemClickListener listener) {

		if (list!=null) {
			listAdapter = new WeiZhangMyCarPickerAdapter(this,list);
			
			carListView.setAdapter(listAdapter);
			
			carListView.setOnItemClickListener(listener);
		}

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

		preferences = getSharedPreferences("weizhang_lastinput", Context.MODE_PRIVATE);
		
		preferencesEditor = preferences.edit();
		
		// Cars are loaded before initViews, which checks how many there are.
		carList = MyCarRepository.getAllCars();

		
		contentView = inflateView(R.layout.view_activity_weizhang);
		
		gridPopupView = inflateView(R.layout.view_weizhang_lstcontent);
		
		listPopupView = inflateView(R.layout.view_enginetype);
		
		// The grid and the list are looked up inside their popup layouts, not in contentView.
		gridView = (GridView) gridPopupView.findViewById(R.id.tv_content);
		
		carListView = (ListView) listPopupView.findViewById(R.id.tv_content_engine_type);
		
		// The dialog is created before any loadMetaData call that may show it.
		progressDialog = new LoadingAnimDialog(getHostActivity());
		
		initViews();
		
		setupTitleBar();
		
		setContentView(contentView);
		
		// loadMetaData reads this list's size, so it must be loaded before that call.
		weizhangList = WeiZhangDbUtil.loadAllWeizhang();
		
		// Offline, the screen works only from metadata that was stored earlier.
		if (NetworkUtils.isNetworkAvailable(getHostActivity())) {
			
			loadMetaData();
		
		}
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog in case a request is still pending when the screen closes.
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
    
    @Override
    public void onStart() {
    	
    	super.onStart();
    	// Runs the first time the screen becomes visible. Later starts keep the current inputs,
    	// so returning from the result page or another app shows the same values.
    	if (!inputRestored) {
    		restoreLastInput();
    		inputRestored = true;
    	}
    }

}
