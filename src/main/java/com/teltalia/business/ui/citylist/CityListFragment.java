/*
 * Screen for choosing the current city. createContentView first shows the cities cached in the
 * database, then fetches a fresh list when the network is up; CitiesCallback rewrites the cache
 * and calls showCities with it. Meanwhile LocationService reports the device's city through
 * onLocated or onLocateFailed. Picking a row, or tapping the located city via LocateClickListener,
 * stores the city code and name in AppPreferences and finishes the activity.
 */
package com.teltalia.business.ui.citylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.db.Citys;
import com.teltalia.business.session.AppPreferences;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.CityItem;
import com.yx.ikantu.net.bean.data.CitiesDataRsp;
import com.yx.ui.base.widgets.CustomTitleFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.NetworkUtils;
import com.yx.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends CustomTitleFragment implements OnItemClickListener,
        CityLocationListener {

    private static final String LOG_TAG = "CityListFragment";
    private TextView hintText;
    private ListView cityListView;
    /**
     * Package-visible so LocateClickListener can query it; null until showCities gets a non-null
     * list, and replaced on every later call.
     */
    CityListAdapter cityAdapter;
    private RelativeLayout locateLayout;
    private String selectedCity;
    private String selectedCode;
    /**
     * Read by LocateClickListener to tell whether any location has arrived yet.
     */
    LocationService locationService;
    private LoadingAnimDialog loadingDialog;
    /**
     * Holds the located city name, which LocateClickListener reads back as the name to match
     * against the adapter.
     */
    TextView cityText;

    /**
     * A null list leaves the current adapter in place; any other list, even an empty one, gets a
     * new adapter.
     */
    void showCities(List<Citys> cities) {
        if (cities != null) {
            cityAdapter = new CityListAdapter(getActivity(), cities);
            cityListView.setAdapter(cityAdapter);
        }
    }

    private void initViews(final View view) {
        cityText = (TextView) view.findViewById(R.id.city_text);
        hintText = (TextView) view.findViewById(R.id.hint_text);
        cityListView = (ListView) view.findViewById(R.id.city_listView);
        cityListView.setOnItemClickListener(this);
        locateLayout = (RelativeLayout) view.findViewById(R.id.locate_layout);
        locateLayout.setOnClickListener(new LocateClickListener(this));
    }

    /**
     * backListener is a field initializer, so it already exists when this runs from
     * createContentView.
     */
    private void initTitle() {
        setTitleOption(new TitleBarBuilder().setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setRightText("返回").setTitle("切换城市").setLeftClickListener(backListener).setSubTitle("")
                .setRightClickListener(null).build());
    }

    private OnClickListener backListener = new BackClickListener(this);

    private void loadCities() {
        ApiService.getInstance().fetchCities(
                new CitiesCallback(this, CitiesDataRsp.class));
    }

    

    /**
     * Builds ten CityItem objects with only their names set and no ids.
     */
    @SuppressWarnings("unused")
    private List<CityItem> defaultCities() {
        List<CityItem> cities = new ArrayList<CityItem>();
        for (int i = 0; i < 10; i++)
            cities.add(new CityItem());
        cities.get(0).setName("北京");
        cities.get(1).setName("上海");
        cities.get(2).setName("威海");
        cities.get(3).setName("大连");
        cities.get(4).setName("青岛");
        cities.get(5).setName("广州");
        cities.get(6).setName("杭州");
        cities.get(7).setName("南京");
        cities.get(8).setName("深圳");
        cities.get(9).setName("南昌");
        return cities;

    }

    
    @Override
    public String getPageName() {
        return LOG_TAG;
    }

    @Override
    public void onLocated(String city, String code) {
        selectedCity = city;
        selectedCode = code;
        cityText.setText(city);
        hintText.setVisibility(View.VISIBLE);
        if (cityAdapter != null && !cityAdapter.containsCity(city)) {
            locateLayout.setEnabled(false);
            hintText.setText("不支持的城市");
        }
    }

    @Override
    public void onLocateFailed() {
        cityText.setText(R.string.str_city_locate_failed);
    }

    @Override
    public void startLoading() {
        loadingDialog.show();
    }

    @Override
    public void stopLoading() {
        loadingDialog.dismiss();
    }

    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entity comes from the adapter set on the ListView, so the position refers to the
        // list last passed to showCities.
        Citys city = (Citys) cityListView.getAdapter().getItem(position);
        ToastUtil.showToast(getActivity(), city.getCity_name() + "已选择");
        AppPreferences.setSelectedCityId(city.getCity_code());
        AppPreferences.setSelectedCityName(city.getCity_name());
        getActivity().finish();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

   

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {

        final View view = inflater.inflate(R.layout.city_list_fragment, null);
        initTitle();
        setTitleBarVisible(true);
        // Views are bound before LocationService is created, because its callbacks write to
        // cityText, hintText and locateLayout.
        initViews(view);
        // Creating the service starts locating and its 12-second timeout straight away.
        locationService = new LocationService(getActivity(), this);
        loadingDialog = new LoadingAnimDialog(getActivity());
        // The cached list is shown at once, so the screen has rows even with no network or before
        // the fetch returns.
        List<Citys> citys = CityStore.loadAllCities();
        showCities(citys);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadCities();
        } else {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.network_error));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
