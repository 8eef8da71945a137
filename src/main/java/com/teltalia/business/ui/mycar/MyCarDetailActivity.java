/*
 * Edit screen for one car: initViews fills four edit fields and carId from the extras that
 * MyCarMainActivity.onItemClick puts, and SaveDetailClickListener sends the edited values with
 * updateCar. UpdateCarCallback then calls reloadCar, whose LoadDetailCarCallback replaces the
 * local car table, and UpdateFinishRunnable closes the screen through the instance field. The
 * getFirst and getAllCars helpers read MyCarRepository directly, without the server fallback that
 * MyCarActivity uses.
 */
package com.teltalia.business.ui.mycar;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.MyCar;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.MyCarDataRsp;
import com.yx.ui.base.widgets.BaseActivity;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyCarDetailActivity extends CustomTitleActivity {

    private TextView textView;

    private Button saveButton;

    EditText paiEdit;

    EditText carnameEdit;

    EditText chejiaEdit;

    EditText fadongjiEdit;

    /**
     * Per-object, unlike MyCarActivity's static instance; onCreate sets it to this, and
     * UpdateFinishRunnable finishes the screen through it.
     */
    BaseActivity instance;

    /**
     * Assigned by showProgress when the save button is clicked, and dismissed by UpdateCarCallback
     * or UpdateFinishRunnable.
     */
    ProgressDialog progressDialog;

    private String defaultId = "0";

    /**
     * Replaced in initViews by the carid extra, which is null if the intent lacks that extra; it
     * is sent as the first argument of updateCar.
     */
    String carId = "";

    /**
     * Writes one MyCar built from the arguments with insertInTx, wrapped in a one-element list.
     */
    private void insertCar(String id, String pai, String carname, String chejia, String fadongji) {
        List<MyCar> cars = new ArrayList<MyCar>();
        MyCar newCar = new MyCar();
        newCar.setId(id);
        newCar.setPai(pai);
        newCar.setCarname(carname);
        newCar.setChejia(chejia);
        newCar.setFadongji(fadongji);
        cars.add(newCar);
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getMyCarDao().insertInTx(cars);
    }

    /**
     * Same non-cancelable spinner as MyCarActivity.showProgress; it must be shown before the
     * update request so the callbacks have a dialog to dismiss.
     */
    final void showProgress() {
        progressDialog = new ProgressDialog(getHostActivity());
        progressDialog.setMessage("请稍候...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    private void setupTitleBar() {
        this.setTitleOption(new TitleBarBuilder()
                .setTitle("我的爱车").build());
    }

    /**
     * Reads the intent extras pai, carname, chejia, fadongji and carid that
     * MyCarMainActivity.onItemClick writes, so these key names must match the ones used there.
     * fadongjiEdit is bound to the detail_engineEdit view.
     */
    private void initViews() {
        saveButton = (Button) this.findViewById(R.id.detail_save);
        paiEdit = (EditText) this.findViewById(R.id.detail_paiEdit);
        carnameEdit = (EditText) this.findViewById(R.id.detail_cheshenEdit);
        chejiaEdit = (EditText) this.findViewById(R.id.detail_chejiaEdit);
        fadongjiEdit = (EditText) this.findViewById(R.id.detail_engineEdit);
        paiEdit.setText(this.getIntent().getStringExtra("pai"));
        carnameEdit.setText(this.getIntent().getStringExtra("carname"));
        chejiaEdit.setText(this.getIntent().getStringExtra("chejia"));
        fadongjiEdit.setText(this.getIntent().getStringExtra("fadongji"));
        carId = this.getIntent().getStringExtra("carid");
        paiEdit.setOnClickListener(new DetailPaiClickListener(this));
        carnameEdit.setOnClickListener(new DetailCarnameClickListener(this));
        chejiaEdit.setOnClickListener(new DetailChejiaClickListener(this));
        fadongjiEdit.setOnClickListener(new DetailFadongjiClickListener(this));
        saveButton.setOnClickListener(new SaveDetailClickListener(this));
    }

    /**
     * Fetches the car list with defaultId; LoadDetailCarCallback handles the reply and stores it
     * without touching this screen's fields.
     */
    final void reloadCar() {
        ApiService.getInstance().fetchMyCars(defaultId, new LoadDetailCarCallback(this, MyCarDataRsp.class));
    }

    /**
     * Scratch list for the getFirst methods, cleared and refilled from the repository on every
     * call.
     */
    private List<MyCar> cachedCars = new ArrayList<MyCar>();

    /**
     * Returns element 0's pai from a fresh repository read. With no stored cars, get(0) throws
     * IndexOutOfBoundsException, because this method has no null return and no server fallback.
     */
    public String getFirstPai() {
        cachedCars.clear();
        cachedCars.addAll(MyCarRepository.getAllCars());
        return cachedCars.get(0).getPai();
    }

    /**
     * Returns a new list of the repository's cars, separate from cachedCars.
     */
    public List<MyCar> getAllCars() {
        List<MyCar> cars = new ArrayList<MyCar>();
        cars.clear();
        cars.addAll(MyCarRepository.getAllCars());
        return cars;
    }

    /**
     * Same as getFirstPai but returns carname; also throws when the store is empty.
     */
    public String getFirstCarname() {
        cachedCars.clear();
        cachedCars.addAll(MyCarRepository.getAllCars());
        return cachedCars.get(0).getCarname();
    }

    /**
     * Same as getFirstPai but returns fadongji; also throws when the store is empty.
     */
    public String getFirstFadongji() {
        cachedCars.clear();
        cachedCars.addAll(MyCarRepository.getAllCars());
        return cachedCars.get(0).getFadongji();
    }

    /**
     * Same as getFirstPai but returns chejia; also throws when the store is empty.
     */
    public String getFirstChejia() {
        cachedCars.clear();
        cachedCars.addAll(MyCarRepository.getAllCars());
        return cachedCars.get(0).getChejia();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instance must be set before any save so that UpdateFinishRunnable can finish this
        // screen.
        instance = this;
        setContentView(R.layout.fragment_mycar_detail);
        setupTitleBar();

        initViews();
    }

}
