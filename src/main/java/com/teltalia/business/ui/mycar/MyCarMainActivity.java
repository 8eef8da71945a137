/*
 * Entry screen for the car list. onCreate first checks through MyCarActivity.getFirstPai whether a
 * car is known, and if none is, it opens MyCarActivity and closes itself. Otherwise loadCars shows
 * the locally stored cars in a ListView, or asks the server through MyCarDataCallback when the
 * store is empty. saveCarsToDb, used by the load callbacks, is the shared write path that replaces
 * the whole local car table with a server reply. Tapping a row passes that car's fields as extras
 * to MyCarDetailActivity and finishes this screen.
 */
package com.teltalia.business.ui.mycar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.MyCar;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.base.CarItem;
import com.yx.ikantu.net.bean.data.MyCarDataRsp;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list of the user's cars.
 */
public class MyCarMainActivity extends CustomTitleActivity implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreate. getInstance returns it, and it stays null until the first onCreate.
     */
    private static MyCarMainActivity instance;

    /**
     * Set to this in onCreate; used as the Context for intents and the adapter, and as the
     * activity that openAddCarPage and onItemClick finish.
     */
    Activity context;

    /**
     * Id passed to fetchMyCars when the local store is empty.
     */
    private String defaultId = "0";

    private MyCarListAdapter carAdapter;

    private ListView carListView;

    /**
     * loadCars makes it visible only when local cars are shown.
     */
    Button addButton;

    public static MyCarMainActivity getInstance() {
        return instance;
    }

    int carCount = 0;

    /**
     * Deletes every stored car, then inserts one MyCar per CarItem, copying id, pai, carname,
     * chejia and fadongji. Because the delete runs before the null check, a reply with a null car
     * list leaves the table empty, and the list passed to insertInTx is then empty as well. For
     * example, a reply with 2 items leaves exactly those 2 rows.
     */
    public static void saveCarsToDb(MyCarDataRsp carDataRsp) {
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getMyCarDao().deleteAll();
        List<CarItem> items = carDataRsp.getCars();
        List<MyCar> cars = new ArrayList<MyCar>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                MyCar newCar = new MyCar();
                newCar.setId(items.get(i).getId());
                newCar.setPai(items.get(i).getPai());
                newCar.setCarname(items.get(i).getCarname());
                newCar.setChejia(items.get(i).getChejia());
                newCar.setFadongji(items.get(i).getFadongji());
                cars.add(newCar);
            }
        }
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getMyCarDao().insertInTx(cars);
    }

    /**
     * Sets a new MyCarListAdapter over carItems on the list; a null list leaves the current
     * adapter in place.
     */
    void showCars(List<CarItem> carItems) {
        if (carItems != null) {
            carAdapter = new MyCarListAdapter(context, carItems);
            carListView.setAdapter(carAdapter);
        }
    }

    /**
     * Copies each MyCar's five fields into a new CarItem in the same order, so list position i
     * matches stored car i.
     */
    private List<CarItem> convertToItems(List<MyCar> cars) {
        List<CarItem> rst = new ArrayList<CarItem>();//返回结果
        for (int i = 0; i < cars.size(); i++) {
            CarItem carItem = new CarItem();
            carItem.setCarname(cars.get(i).getCarname());
            carItem.setChejia(cars.get(i).getChejia());
            carItem.setFadongji(cars.get(i).getFadongji());
            carItem.setPai(cars.get(i).getPai());
            carItem.setId(cars.get(i).getId());
            rst.add(carItem);
        }
        return rst;
    }

    /**
     * True when getFirstPai returns a non-null pai, either from the store or after its server
     * fallback; a first car whose pai is null counts as no car.
     */
    private boolean hasCachedCars() {

        String pai = MyCarActivity.getFirstPai();
        if (pai != null) {
            return true;
        }
        return false;
    }

    /**
     * Starts MyCarActivity, then finishes the activity held in context.
     */
    private void openAddCarPage() {
        Intent intent = new Intent(context, MyCarActivity.class);
        startActivity(intent);
        context.finish();
    }

    public void clearSelection() {

    }

    private View.OnClickListener backListener = new BackClickListener2(this);

    private void setupTitleBar() {
        this.setTitleOption(new TitleBarBuilder()
                .setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setTitle("我的爱车").setLeftClickListener(backListener).setRightText("返回").build());
    }

    /**
     * Reads the store through MyCarActivity.getAllCars. With at least one car, it shows the cars
     * and reveals addButton; otherwise it fetches from the server and leaves the display to
     * MyCarDataCallback.
     */
    private void loadCars() {
        List<MyCar> carTemp = MyCarActivity.getAllCars();
        if (carTemp.size() > 0) {

            showCars(convertToItems(carTemp));
            addButton.setVisibility(View.VISIBLE);
        } else {
            ApiService.getInstance().fetchMyCars(defaultId, new MyCarDataCallback(this, MyCarDataRsp.class));
        }
    }

    /**
     * Must run after setContentView; it registers this activity as the row click handler, so taps
     * reach onItemClick below.
     */
    private void initViews() {

        carListView = (ListView) this.findViewById(R.id.carList);
        addButton = (Button) this.findViewById(R.id.cars_addcar);
        carListView.setOnItemClickListener(this);
        addButton.setOnClickListener(new AddCarClickListener(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        context = this;
        setupTitleBar();
        // finish() only schedules the close, so return to skip the rest of onCreate.
        if (!hasCachedCars()) {
            openAddCarPage();
            finish();
            return;
        }

        // The layout is set only on this path, because the no-car path has already returned.
        setContentView(R.layout.fragment_mycar);
        initViews();
        loadCars();
    }

    /**
     * Reads the CarItem at the tapped position from the adapter, passes its id, pai, carname,
     * chejia and fadongji as extras whose keys match MyCarDetailActivity.initViews, then finishes
     * this list screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        CarItem carItem = (CarItem) carListView.getAdapter().getItem(position);

        Intent intent = new Intent();
        intent.setClass(context, MyCarDetailActivity.class);
        intent.putExtra("carid", carItem.getId());
        intent.putExtra("pai", carItem.getPai());
        intent.putExtra("carname", carItem.getCarname());
        intent.putExtra("chejia", carItem.getChejia());
        intent.putExtra("fadongji", carItem.getFadongji());
        startActivity(intent);
        context.finish();
    }
}
